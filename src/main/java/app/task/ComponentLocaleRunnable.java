/*
 * Runs one of two startup tasks for a context. Kind 0 forwards the context to a static call. Any
 * other kind, on API 33 (TIRAMISU) and later, makes sure the app-locales metadata holder service
 * is enabled, first restoring locales saved by LocaleStorage into the platform locale manager when
 * the platform reports none. Once the component is enabled, later runs find it enabled and skip
 * that work. Every non-zero run ends by setting ActivityDelegate.frameworkSyncChecked.
 */
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import collection.CompactSet;
import collection.IndexIterator;

import com.inmobi.media.Tc;

import delegate.ActivityDelegate;

import java.lang.ref.WeakReference;

import locale.AppLocales;
import locale.PlatformLocaleList;

import storage.LocaleStorage;

public final class ComponentLocaleRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ComponentLocaleRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Tc.d(this.context);
                return;
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 the platform has no per-app locale manager, so the whole branch is
                // skipped and only the flag is set.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    // Checking the enabled state first makes the migration one-shot: once the
                    // component is enabled, locales already held by the platform are never
                    // overwritten from storage.
                    if (packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        AppLocales locales;
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            // Locale service of the first live delegate that still has a context
                            Object localeManager = null;
                            CompactSet<WeakReference<ActivityDelegate>> delegates = ActivityDelegate.activeDelegates;
                            IndexIterator iterator = delegates.new ElementIterator();
                            while (iterator.hasNext()) {
                                // Delegates are held weakly, so entries whose activity was
                                // collected return null and are skipped.
                                ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = delegate.getContext();
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList localeList = ActivityDelegate.LocaleManagers.getApplicationLocales(localeManager);
                                locales = new AppLocales(new PlatformLocaleList(localeList));
                            } else {
                                locales = AppLocales.empty;
                            }
                        } else {
                            locales = ActivityDelegate.requestedLocales;
                            if (locales == null) {
                                locales = AppLocales.empty;
                            }
                        }
                        // Only an empty platform list triggers a restore, so locales already
                        // chosen through the system stay in place; for example a list of [fr]
                        // skips the storage read entirely.
                        if (locales.impl.localeList.isEmpty()) {
                            String languageTags = LocaleStorage.readLocales(context);
                            Object systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            if (systemService != null) {
                                ActivityDelegate.LocaleManagers.setApplicationLocales(systemService, ActivityDelegate.LocaleLists.fromLanguageTags(languageTags));
                            }
                        }
                        // DONT_KILL_APP: enabling the component does not restart the process.
                        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every non-zero run, including below API 33 or when the component was
                // already enabled, so the flag records that the check happened.
                ActivityDelegate.frameworkSyncChecked = true;
                return;
        }
    }
}
