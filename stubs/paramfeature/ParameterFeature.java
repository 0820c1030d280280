// Stand-in for a Facebook SDK app-events parameter feature switch (renamed package).
package paramfeature;

public class ParameterFeature {
    public static volatile boolean enabled;
    public static final ParameterFeature instance = new ParameterFeature();
    public volatile boolean active;
    public void enable() { active = true; }
}
