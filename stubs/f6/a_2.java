// Stand-in for Crashlytics' report JSON encoder (obfuscated name): a holds the encoder, a(report) gives the JSON text.
package f6;
import e6.f0_2;
import org.json.JSONObject;

public final class a_2 {
    public static final a_2 a = new a_2();
    private a_2() {}

    public String a(f0_2 report) { return new JSONObject(report.fields).toString(); }
}
