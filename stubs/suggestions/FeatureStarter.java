// Stand-in for a Facebook SDK feature starter (renamed package).
package suggestions;

public class FeatureStarter {
    public static volatile boolean started;
    public static void start() { started = true; }
}
