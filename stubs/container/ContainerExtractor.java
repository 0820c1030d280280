// Stand-in for a media3 container extractor (MP4-like); it only has to exist as an extractor.
package container;
import extractor.Extractor;

public final class ContainerExtractor implements Extractor {}
