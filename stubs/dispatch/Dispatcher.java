// Stand-in for an SDK dispatcher (renamed package): delivers a payload.
package dispatch;

public interface Dispatcher {
    void deliver(Payload payload);
}
