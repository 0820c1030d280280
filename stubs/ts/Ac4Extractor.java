// Stand-in for media3 Ac4Extractor.
package ts;
import extractor.Extractor;

public final class Ac4Extractor implements Extractor {}
