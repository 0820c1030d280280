// Stand-in for a Facebook SDK event-rule manager (renamed package): rules come from fetched app settings, which never arrive here.
package eventrules;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRuleManager {
    public static final List<Object> primaryRules = new CopyOnWriteArrayList<>();
    public static final List<Object> secondaryRules = new CopyOnWriteArrayList<>();
    public static volatile boolean enabled;
    public static void refresh() {}
}
