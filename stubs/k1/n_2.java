// Stand-in for media3 SubtitleParser: only the factory that parses nothing.
package k1;
public final class n_2 {
    private n_2() {}

    public interface a_2 {
        a_2 a = new a_2() {};
    }
}
