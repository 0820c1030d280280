// Stand-in for media3 ExtractorsFactory (obfuscated name).
package N0;
public interface r_2 {
    n_2[] createExtractors();
}
