// Stand-in for the Facebook SDK's restrictive data manager (renamed package): loads event and parameter rules from the settings JSON.
package restrictions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class RestrictionManager {
    public static final RestrictionManager INSTANCE = new RestrictionManager();
    public static volatile boolean enabled;
    public static final List<String> eventRules = new CopyOnWriteArrayList<>();
    public static final List<String> parameterRules = new CopyOnWriteArrayList<>();
    public void loadRules(String settings) {
        if (settings == null || settings.isEmpty()) return;
        try {
            JSONObject json = new JSONObject(settings);
            eventRules.clear(); parameterRules.clear();
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String event = it.next();
                JSONObject rule = json.optJSONObject(event);
                if (rule == null) continue;
                if (rule.has("is_deprecated_event")) eventRules.add(event);
                // Only the event name is kept; the Facebook SDK also keeps each event's restricted
                // parameter names and their types.
                if (rule.has("restrictive_param")) parameterRules.add(event);
            }
        } catch (org.json.JSONException ignored) {}
    }
}
