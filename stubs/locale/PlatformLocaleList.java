// Stand-in for AndroidX LocaleListPlatformWrapper.
package locale;
import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList localeList;
    public PlatformLocaleList(LocaleList localeList) { this.localeList = localeList; }
}
