// Stand-in for media3 CryptoConfig: a marker for decoder crypto configuration.
package decoder;
public interface CryptoConfig {}
