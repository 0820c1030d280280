/*
 * Bundles many unrelated callback implementations into one class whose int type, fixed at
 * construction, chooses the branch that apply and invoke take, while the other interface methods
 * ignore it. apply either unwraps a holder, reads backend event rows from a database cursor,
 * delegates, or wraps a track item's value in a list. The static helpers build strings and maps or
 * log a composed message and need no instance.
 */
package app.ui;

import analytics.AnalyticsListener;

import arch.Function;

import attribution.AttributionClient;

import collect.ImmutableList;
import collect.ProductList;

import common.ValueHolder;

import components.ComponentContainer;
import components.ComponentFactory;

import concurrent.FutureAdapter;

import crash.ExceptionReporter;

import encoding.PriorityMapping;

import events.Priority;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import functions.Converter;

import inject.Provider;

import observe.Subject;

import persistence.Store;

import platform.ContextValues;

import sandbox.SandboxManager;

import subtitle.Parser;

import tracks.TrackItem;

import transport.BackendContext;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.bytedance.sdk.openadsdk.cl.MY.IlO;
import com.google.android.gms.internal.ads.zzea;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ts.PayloadReaderFactory;
import ts.TsExtractor;

import util.ListenerSet;
import util.Logger;
import util.TimestampAdjuster;

public final class MultiHandler
        implements Converter,
        Store.Function,
        Subject.Notifier,
        ContextValues.ContextProvider,
        FutureAdapter.Resolver,
        Function,
        com.facebook.internal.j_2.a_2,
        ObjectConstructor,
        ComponentFactory,
        ExtractorsFactory,
        ListenerSet.Event {

    /**
     * Branch selector: apply has cases for 2, 3 and 9 and sends any other value to its default,
     * while invoke lists 17, 18 and 19.
     */
    public final int type;

    public MultiHandler(int type) { this.type = type; }

    public static IlO createBuilder(String packageName) {
        IlO builder = new IlO();
        builder.MY(packageName);
        return builder;
    }

    /**
     * The fragment goes through StringBuilder.append(Object), so its toString is used and a null
     * fragment becomes the text null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }
    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Unlike Collections.singletonMap, the result is a mutable HashMap that the caller may keep
     * adding to.
     */
    public static HashMap singletonMap(Class key, Provider value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
    /**
     * Single get and put calls are locked by the wrapper, but callers that iterate the map must
     * synchronize on it themselves.
     */
    public static Map synchronizedHashMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * A null str prints as null through String.valueOf, but prefix must be non-null because concat
     * is called on it.
     */
    public static void logTagged(String str, String prefix, String tag) {
        zzea.zzf(tag, prefix.concat(String.valueOf(str)));
    }

    public static void logWithTag(String message, String separator, String tag) {
        Logger.log(tag, new StringBuilder(message).append(separator).toString());
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Reports the app's declared minimum SDK level as text, so 21 becomes "21", or an empty
        // string when no ApplicationInfo is available.
        return appInfo != null ? String.valueOf(appInfo.minSdkVersion) : "";
    }

    @Override
    public Object apply(Object input) {
        switch (type) {
            case 2:
                return ((ValueHolder) input).content;
            case 3:
                // Case 3 turns each remaining cursor row into a BackendContext: the name comes
                // from column 1, a priority code from column 2 and optional Base64 extras from
                // column 3, and an empty cursor yields an empty list.
                ArrayList events = new ArrayList();
                // Reading starts at the cursor's current position, and the cursor is not closed
                // here, so the caller keeps ownership of it.
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    // A row with no backend name aborts the whole read with NullPointerException,
                    // and rows already collected are discarded.
                    if (backendName == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    Priority priority = PriorityMapping.fromCode(cursor.getInt(2));
                    String base64 = cursor.getString(3);
                    byte[] decodedBytes = base64 == null ? null : Base64.decode(base64, 0);
                    events.add(new BackendContext(backendName, decodedBytes, priority));
                }
                return events;
            case 9:
                return q2_2.w((v4_2) input);
            default:
                // Every type not listed above expects a TrackItem and returns a one-element
                // immutable list of its value.
                return ImmutableList.of(((TrackItem) input).value);
        }
    }

    @Override
    public void dispatch(Subject.Observer observer, Subject subject, boolean flag) {
        observer.onChanged(subject);
    }

    @Override
    public Object construct() {
        // Gives Gson a fresh empty ArrayList for each collection it fills.
        return new ArrayList();
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new one-element array holding a fresh transport stream extractor,
        // with a timestamp adjuster starting at 0, so callers never share an extractor.
        Parser.Factory parserFactory = Parser.Factory.DEFAULT;
        TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
        ImmutableList.ListItr emptyIterator = ImmutableList.EMPTY_ITERATOR;
        PayloadReaderFactory payloadReaderFactory = new PayloadReaderFactory(ProductList.EMPTY);
        Extractor extractor = new TsExtractor(1, parserFactory, timestampAdjuster, payloadReaderFactory);
        return new Extractor[]{extractor};
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        return androidx.work.c_2.a(completer);
    }

    @Override
    public void e(boolean enabled) {
        if (enabled) {
            SandboxManager manager = SandboxManager.INSTANCE;
            // Setup is skipped when the reporter has disabled SandboxManager, and enabled=false
            // changes nothing.
            if (!ExceptionReporter.isDisabled(SandboxManager.class)) {
                try {
                    // The flag is set before the client is built, so if the client constructor
                    // throws, enabled stays true while client and triggerUrl keep their earlier
                    // values.
                    SandboxManager.enabled = true;
                    SandboxManager.client = new AttributionClient(com.facebook.e_2.a());
                    SandboxManager.triggerUrl = "https://www." + com.facebook.e_2.s + "/privacy_sandbox/mobile/register/trigger";
                } catch (Throwable th) {
                    // Any Throwable raised during setup goes to the reporter and does not reach
                    // the caller.
                    ExceptionReporter.handle(SandboxManager.class, th);
                }
            }
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.a(componentContainer);
    }

    @Override
    public void invoke(Object target) {
        AnalyticsListener eventListener = (AnalyticsListener) target;
        // Every branch only dereferences the listener, so a null target throws
        // NullPointerException and any other target is left untouched.
        switch (type) {
            case 17:
                eventListener.getClass();
                break;
            case 18:
                eventListener.getClass();
                break;
            case 19:
                eventListener.getClass();
                break;
            default:
                eventListener.getClass();
                break;
        }
    }

    /**
     * Records only type code 17; the event time and the value are not stored.
     */
    public MultiHandler(AnalyticsListener.EventTime eventTime, int value) {
        this.type = 17;
    }

    /**
     * Records only type code 18.
     */
    public MultiHandler(AnalyticsListener.EventTime eventTime, long value) {
        this.type = 18;
    }

    /**
     * Takes the type code from its last argument; the event time and payload are not kept.
     */
    public MultiHandler(AnalyticsListener.EventTime eventTime, Object payload, int type) {
        this.type = type;
    }

}
