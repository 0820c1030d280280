// Stand-in for a media3 extractor (obfuscated name).
package u1;
import N0.n_2;

public final class y_2 implements n_2 {
    public y_2() {}
}
