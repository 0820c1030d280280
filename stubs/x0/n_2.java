// Stand-in for media3 PlaybackStatsListener-like tracker: elapsed time h0 and the owner whose O0 flag is raised.
package x0;
public final class n_2 {
    public long h0;
    public final Ref r;
    public n_2(Owner owner) { this.r = new Ref(owner); }

    public static final class Ref {
        public final Owner this$0;
        public Ref(Owner owner) { this.this$0 = owner; }
    }

    public static final class Owner {
        public boolean O0;
    }
}
