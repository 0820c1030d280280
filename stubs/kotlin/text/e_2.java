// Stand-in for an obfuscated kotlin.text helper: b(i) gives the i-th item (e.g. a match group).
package kotlin.text;
public interface e_2 {
    Object b(int index);
}
