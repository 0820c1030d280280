// Stand-in for an obfuscated Consumer type.
package J_2;
public interface f_2 {
    void accept(Object value);
}
