// Stand-in for media3 Subtitle: cues by time.
package k1;
import java.util.List;

public interface h_2 {
    int getNextEventTimeIndex(long timeUs);
    int getEventTimeCount();
    long getEventTime(int index);
    List<?> getCues(long timeUs);
}
