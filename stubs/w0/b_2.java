// Stand-in for media3 AnalyticsListener (obfuscated name) and its EventTime.
package w0;
public interface b_2 {
    final class a_2 {
        public final long realtimeMs;
        public a_2(long realtimeMs) { this.realtimeMs = realtimeMs; }
    }
}
