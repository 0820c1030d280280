// Stand-in for Facebook SDK internal (obfuscated) class Z3.g_2 (instrument report files): reports live under files/instrument; sending goes through com.facebook.f_2.
package Z3;

import android.content.Context;
import android.os.Bundle;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;

public class g_2 {
    public static File b() {
        Context c = com.facebook.e_2.a();
        File dir = c == null ? null : new File(c.getFilesDir(), "instrument");
        return dir != null && dir.exists() ? dir : null;
    }
    public static JSONObject e(String name) {
        File dir = b();
        if (dir == null || name == null) return null;
        try { return new JSONObject(new String(java.nio.file.Files.readAllBytes(new File(dir, name).toPath()), "UTF-8")); } catch (Exception e) { return null; }
    }
    public static void f(String key, JSONArray reports, com.facebook.f_2.b_2 callback) {
        Bundle params = new Bundle();
        params.putString(key, reports.toString());
        new com.facebook.f_2(null, com.facebook.e_2.b() + "/instruments", params, F3.u_2.POST, callback, 32).d();
    }
}
