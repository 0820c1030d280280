// Stand-in for media3 Timeline: periods looked up by uid.
package app.media.common;
import java.util.HashMap;
import java.util.Map;

public class MediaTimeline {
    public static final MediaTimeline EMPTY = new MediaTimeline();
    public final Map<Object, Long> periodOffsets = new HashMap<>();

    public boolean isEmpty() { return periodOffsets.isEmpty(); }

    /** Fills period with the data of the period with this uid; an unknown uid throws. */
    public Period getPeriod(Object uid, Period period) {
        Long offset = periodOffsets.get(uid);
        if (offset == null) throw new IllegalArgumentException("Unknown period " + uid);
        period.uid = uid;
        period.offsetUs = offset;
        return period;
    }

    public static final class Period {
        public Object uid;
        public long offsetUs;
    }
}
