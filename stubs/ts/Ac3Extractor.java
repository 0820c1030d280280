// Stand-in for media3 Ac3Extractor.
package ts;
import extractor.Extractor;

public final class Ac3Extractor implements Extractor {}
