// Stand-in for Facebook SDK internal (obfuscated) class d4.b_2: only the members the app calls.
package d4;

import java.io.File;
import java.util.List;

public class b_2 implements com.facebook.f_2.b_2 {
    private final List<a_2> reports;
    public b_2(List<a_2> reports) { this.reports = reports; }
    @Override public void a(com.facebook.j_2 response) {
        File dir = Z3.g_2.b();
        if (dir == null || response == null || response.b == null || !response.b.optBoolean("success")) return;
        for (a_2 r : reports) new File(dir, r.a).delete();
    }
}
