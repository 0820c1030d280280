// Stand-in for media3 Extractor (obfuscated name).
package N0;
public interface n_2 {}
