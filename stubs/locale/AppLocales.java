// Stand-in for AndroidX LocaleListCompat.
package locale;
import android.os.LocaleList;

public final class AppLocales {
    public static final AppLocales empty = new AppLocales(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));
    public final PlatformLocaleList impl;
    public AppLocales(PlatformLocaleList impl) { this.impl = impl; }
}
