// Stand-in for media3 MediaSource as seen by the forwarding event listener: only its period id.
package source;
public final class SourceInfo {
    private SourceInfo() {}

    public static final class PeriodId {
        public final Object periodUid;
        public PeriodId(Object periodUid) { this.periodUid = periodUid; }
    }
}
