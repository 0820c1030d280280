// Stand-in for CrashlyticsReport Thread: name, importance and frames.
package model;
import java.util.List;

public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final List<?> frames;
    public ThreadInfo(String name, int importance, List<?> frames) { this.name = name; this.importance = importance; this.frames = frames; }
}
