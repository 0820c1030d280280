// Stand-in for a media3 cue group: holds its cue list in c.
package k1;
import java.util.List;

public final class c_2 {
    public final List<?> c;
    public c_2(List<?> cues) { this.c = cues; }
}
