// Stand-in for a Facebook SDK metrics manager (renamed package): used as a singleton and crash-shield key.
package metrics;

public class MetricsManager {
    public static final MetricsManager INSTANCE = new MetricsManager();
}
