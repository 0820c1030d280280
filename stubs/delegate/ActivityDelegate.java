// Stand-in for AppCompatDelegate: the live delegates, the requested app locales and the LocaleManager calls.
package delegate;
import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;
import java.lang.ref.WeakReference;
import collection.CompactSet;
import locale.AppLocales;

/**
 * Delegates join activeDelegates without a lock when constructed and never leave, whereas
 * AppCompatDelegate adds them under a lock and removes them on destroy.
 */
public class ActivityDelegate {
    public static final CompactSet<WeakReference<ActivityDelegate>> activeDelegates = new CompactSet<>();
    public static AppLocales requestedLocales;
    public static boolean frameworkSyncChecked;

    private final Context context;
    public ActivityDelegate(Context context) {
        this.context = context;
        activeDelegates.add(new WeakReference<>(this));
    }

    public Context getContext() { return context; }

    public static final class LocaleManagers {
        private LocaleManagers() {}
        public static LocaleList getApplicationLocales(Object localeManager) { return ((LocaleManager) localeManager).getApplicationLocales(); }
        public static void setApplicationLocales(Object localeManager, LocaleList locales) { ((LocaleManager) localeManager).setApplicationLocales(locales); }
    }

    public static final class LocaleLists {
        private LocaleLists() {}
        public static LocaleList fromLanguageTags(String tags) { return LocaleList.forLanguageTags(tags); }
    }
}
