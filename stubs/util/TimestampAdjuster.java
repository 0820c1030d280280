// Stand-in for media3 TimestampAdjuster: shifts sample timestamps by a fixed offset.
package util;
public final class TimestampAdjuster {
    public final long firstSampleTimestampUs;
    public TimestampAdjuster(long firstSampleTimestampUs) { this.firstSampleTimestampUs = firstSampleTimestampUs; }
    public long adjustSampleTimestamp(long timeUs) { return timeUs + firstSampleTimestampUs; }
}
