// Stand-in for AndroidX AppLocalesStorageHelper.readLocales: the locales attribute of AppCompat's locales record file, or "".
package storage;
import android.content.Context;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocaleStorage {
    private static final String FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";
    private LocaleStorage() {}

    public static String readLocales(Context context) {
        File f = context.getFileStreamPath(FILE);
        if (!f.exists()) return "";
        try {
            String xml = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            // Matched by regex, so XML entities stay escaped, unlike AndroidX's parsed read.
            Matcher m = Pattern.compile("application_locales=\"([^\"]*)\"").matcher(xml);
            return m.find() ? m.group(1) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
