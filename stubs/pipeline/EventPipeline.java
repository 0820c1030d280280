// Stand-in for an SDK event pipeline (renamed package): its sender of work specs.
package pipeline;
import work.WorkSpec;

public class EventPipeline {
    public final Sender sender;
    public EventPipeline(Sender sender) { this.sender = sender; }

    public interface Sender {
        void send(WorkSpec spec, int code);
    }
}
