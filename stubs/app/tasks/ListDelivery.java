// Stand-in for an SDK list delivery (renamed into app.tasks): hands a loaded list to its receiver under a key.
package app.tasks;
import java.util.List;

public class ListDelivery {
    public final Receiver receiver;
    public final Object key;

    public ListDelivery(Receiver receiver, Object key) { this.receiver = receiver; this.key = key; }

    public interface Receiver {
        void deliver(Object key, List<Object> values);
    }
}
