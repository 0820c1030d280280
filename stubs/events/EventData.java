// Stand-in for Firebase Event: a type and a payload.
package events;
public final class EventData {
    public final Class<?> type;
    public final Object payload;
    public EventData(Class<?> type, Object payload) { this.type = type; this.payload = payload; }
}
