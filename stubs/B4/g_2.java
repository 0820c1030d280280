// Stand-in for an obfuscated one-argument function type.
package B4;
public interface g_2 {
    Object apply(Object input);
}
