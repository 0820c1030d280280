// Stand-in for media3 DefaultMediaSourceFactory: pairs an extractors factory with a data source factory.
package d0;
import I6.s_2;
import a0.b_2;

public final class e_2 {
    public final b_2 extractorsFactory;
    public final s_2 dataSourceFactory;
    private e_2(b_2 extractorsFactory, s_2 dataSourceFactory) { this.extractorsFactory = extractorsFactory; this.dataSourceFactory = dataSourceFactory; }

    public static e_2 a(b_2 extractorsFactory, s_2 dataSourceFactory) { return new e_2(extractorsFactory, dataSourceFactory); }
}
