// Stand-in for Facebook SDK internal (obfuscated) class R3.g_2: b() tells whether the app runs on an emulator, from the build properties.
package R3;

public class g_2 {
    public static boolean b() {
        String fp = android.os.Build.FINGERPRINT == null ? "" : android.os.Build.FINGERPRINT, model = android.os.Build.MODEL == null ? "" : android.os.Build.MODEL;
        return fp.startsWith("generic") || fp.startsWith("unknown") || model.contains("google_sdk") || model.contains("Emulator")
            || model.contains("Android SDK built for") || "google_sdk".equals(android.os.Build.PRODUCT) || String.valueOf(android.os.Build.MANUFACTURER).contains("Genymotion");
    }
}
