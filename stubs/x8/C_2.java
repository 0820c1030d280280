// Stand-in for kotlinx.serialization's JsonTreeReader (obfuscated name): reads the next primitive, array or object from its lexer a.
package x8;
import org.json.JSONException;

public final class C_2 {
    public final I_2 a;
    public C_2(I_2 lexer) { this.a = lexer; }

    private w8.h_2 next() {
        try {
            return new w8.h_2(a.tokener.nextValue());
        } catch (JSONException e) {
            return I_2.n(a, e.getMessage(), 0, 6);
        }
    }

    /** A primitive (string or literal). */
    public w8.h_2 d(boolean isString) { return next(); }

    /** An array. */
    public w8.h_2 c() { return next(); }

    /** An object. */
    public Object a(kotlin.DeepRecursiveScope<?, ?> scope) { return next(); }
}
