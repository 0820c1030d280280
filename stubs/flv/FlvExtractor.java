// Stand-in for media3 FlvExtractor.
package flv;
import extractor.Extractor;

public final class FlvExtractor implements Extractor {}
