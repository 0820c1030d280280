// Stand-in for an SDK bridge (renamed package): takes payloads and flushes what it holds.
package bridge;
import payload.Payload;

public interface Bridge {
    void deliver(Payload payload);
    void flush();
}
