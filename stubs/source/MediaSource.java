// Stand-in for media3 MediaSource: only its period id.
package source;
public interface MediaSource {
    final class PeriodId {
        public final Object periodUid;
        public PeriodId(Object periodUid) { this.periodUid = periodUid; }
    }
}
