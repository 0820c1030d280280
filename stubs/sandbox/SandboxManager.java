// Stand-in for the Facebook SDK's privacy-sandbox manager (renamed package).
package sandbox;

public class SandboxManager {
    public static final SandboxManager INSTANCE = new SandboxManager();
    public static volatile boolean enabled;
    public static volatile attribution.AttributionClient client;
    public static volatile String triggerUrl;
}
