// Stand-in for media3 Extractor: a marker for the extractors the factories hand out.
package extractor;
public interface Extractor {}
