// Stand-in for media3 ExtractorsFactory.
package extractor;
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
