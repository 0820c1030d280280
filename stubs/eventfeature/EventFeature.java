// Stand-in for a Facebook SDK app-events feature switch (renamed package).
package eventfeature;

public class EventFeature {
    public static volatile boolean enabled;
    public static final EventFeature instance = new EventFeature();
    public volatile boolean active;
    public void enable() { active = true; }
}
