// Stand-in for a media3 format-specific extractor; it only has to exist as an extractor.
package mediaformat;
import extractor.Extractor;

public final class FormatExtractor implements Extractor {}
