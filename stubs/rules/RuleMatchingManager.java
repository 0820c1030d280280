// Stand-in for a Facebook SDK rule matching manager (renamed package): rules come from fetched app settings, which never arrive here.
package rules;

public class RuleMatchingManager {
    public static volatile boolean enabled;
    public static void loadRules() {}
}
