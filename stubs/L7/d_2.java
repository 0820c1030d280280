// Stand-in for kotlin's stackTraceToString (obfuscated name).
package L7;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class d_2 {
    private d_2() {}

    public static String b(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
