// Stand-in for Firebase EventBus: handlers per event.
package dispatch;
import events.EventData;

public final class EventDispatcher {
    public interface Handler {
        void handle(EventData event);
    }
}
