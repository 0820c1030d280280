// Stand-in for media3 TimestampAdjuster: only the constructor the app calls.
package util;
public final class TimestampAdjuster {
    public TimestampAdjuster(long firstSampleTimestampUs) {}
}
