// Stand-in for media3 FragmentedMp4Extractor built with a subtitle parser factory and flags.
package h1;
import N0.n_2;

public final class f_2 implements n_2 {
    public final Object parserFactory;
    public final int flags;
    public f_2(Object parserFactory, int flags) { this.parserFactory = parserFactory; this.flags = flags; }
}
