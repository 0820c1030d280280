// Stand-in for kotlinx.serialization's JSON lexer (obfuscated name): r() peeks the next token class, n(...) fails with a message.
package x8;
import org.json.JSONException;
import org.json.JSONTokener;

public final class I_2 {
    public final String source;
    public final JSONTokener tokener;

    public I_2(String source) {
        this.source = source;
        this.tokener = new JSONTokener(source);
    }

    /** Token class of the next value: 6 object, 8 array, 1 string, 0 other literal, 10 end. */
    public byte r() {
        try {
            char c = tokener.nextClean();
            if (c != 0) tokener.back();
            switch (c) {
                case '{': return 6;
                case '[': return 8;
                case '"': return 1;
                case 0: return 10;
                // Commas, colons and closers give 0 here, unlike kotlinx.
                default: return 0;
            }
        } catch (JSONException e) {
            return 127;
        }
    }

    public static w8.h_2 n(I_2 lexer, String message, int position, int mask) {
        throw new IllegalArgumentException(message + " at " + lexer.tokener);
    }
}
