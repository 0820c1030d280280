// Stand-in for an obfuscated one-argument function type.
package H5;
public interface d_2 {
    Object apply(Object input);
}
