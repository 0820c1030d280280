// Stand-in for the admob adapter library's logger (renamed package).
package logging;

import android.util.Log;

public class AdapterLogger {
    public static void log(String message) { Log.d("AdmobAdapter", message); }
}
