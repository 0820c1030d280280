// Stand-in for media3's scoring function (obfuscated name).
package r0;
public interface i_2 {
    int c(Object item);
}
