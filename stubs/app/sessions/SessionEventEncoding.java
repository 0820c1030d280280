// Stand-in for Firebase Sessions SessionEvents.SESSION_EVENT_ENCODER: a session event as JSON text.
package app.sessions;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEventEncoding {
    public static final Encoder encoder = new Encoder();
    private SessionEventEncoding() {}

    public static final class Encoder {
        public String encode(SessionRecord r) {
            try {
                // Only four session fields; the library's event also carries application info.
                JSONObject data = new JSONObject().put("session_id", r.sessionId).put("first_session_id", r.firstSessionId)
                        .put("session_index", r.sessionIndex).put("event_timestamp_us", r.eventTimestampUs);
                return new JSONObject().put("event_type", "SESSION_START").put("session_data", data).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
