// Stand-in for media3 MediaCodecUtil: only its scoring callback type.
package C0;
public final class q_2 {
    private q_2() {}

    public interface a_2 {
        Object apply(Object input);
    }
}
