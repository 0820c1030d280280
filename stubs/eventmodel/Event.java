// Stand-in for Firebase components' Event (renamed package): a typed payload.
package eventmodel;

public class Event {
    public final Class<?> type;
    public final Object payload;
    public Event(Class<?> type, Object payload) { this.type = type; this.payload = payload; }
}
