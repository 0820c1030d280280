/*
 * Packs string, map and logging helpers into one class with many small callback implementations,
 * selected by an int type fixed in the constructor. apply, e and invoke switch on type, and the
 * other interface methods ignore it. read parses a three-field JSON object into a
 * ContextLazyProvider and rejects objects that lack any field. extract classifies the device form
 * factor from declared system features.
 */
package media.drm;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;

import app.dispatch.HelperDispatcher;

import arch.Function;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;
import android.util.Log;

import com.applovin.impl.v4_2;
import com.facebook.internal.z_2;
import com.google.gson.internal.ObjectConstructor;
import com.mbridge.msdk.foundation.tools.o0_2;

import common.Player;

import crash.ExceptionReporter;

import functions.Converter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import json.JsonParsers;

import kotlin.jvm.functions.Function1;

import metadata.FrameDecoder;

import metrics.MetricsManager;
import metrics.MetricsTask;

import numbers.UnsignedShort;

import observe.Subject;

import platform.ContextValues;

import reports.ContextLazyProvider;

import suggestions.FeatureStarter;

import util.Clock;
import util.ListenerSet;

public final class Strings implements DrmSessionManager.ReleasableReference,
        Subject.Notifier, ContextValues.ContextProvider,
        Function, com.facebook.internal.j_2.a_2, ObjectConstructor,
        JsonParsers.ObjectReader, FrameDecoder.FramePredicate, Converter, ListenerSet.Event {

    /**
     * The short is wrapped as UnsignedShort before the call, so the function receives the unsigned
     * view of the value.
     */
    public static Object invokeWithShort(short value, Function1 function) {
        return function.invoke(new UnsignedShort(value));
    }

    /**
     * The char goes last, after both strings: ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char suffix, String first, String second) {
        return new StringBuilder(first).append(second).append(suffix).toString();
    }

    /**
     * The int comes first: (3, "px") gives "3px".
     */
    public static String concatIntString(int number, String text) {
        return number + text;
    }

    public static String concatStringInt(String text, int number) {
        return new StringBuilder(text).append(number).toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending: (1, 2, "[", ",",
     * "]") builds "[1,2]".
     */
    public static StringBuilder buildWithInts(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Copying first means later changes to the source map do not show through, and the view
     * rejects writes with UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void logWarning(int number, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(number).toString());
    }

    /**
     * Values are boxed to Integer; if both keys are equal, the second put overwrites the first.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void logConcat(String first, String second, String tag) {
        o0_2.b(tag, new StringBuilder(first).append(second).toString());
    }

    @Override
    public boolean evaluate(int startPosition, int ch1, int ch2, int ch3, int ch4) {
        // Returns true when ch1 to ch3 match one of two fixed three-code sequences and either ch4
        // completes that sequence or startPosition is 2, so a match at position 2 needs only three
        // codes.
        return (ch1 == 67 && ch2 == 79 && ch3 == 77 && (ch4 == 77 || startPosition == 2))
                || (ch1 == 77 && ch2 == 76 && ch3 == 76 && (ch4 == 84 || startPosition == 2));
    }

    @Override
    public Object apply(Object input) {
        // Type 5 delegates; any other type builds an AnalyticsCollector, so its input must be a
        // Clock or a ClassCastException follows.
        switch (type) {
            case 5:
                return com.applovin.impl.sdk.ad.b_2.G((v4_2) input);
            default:
                return new AnalyticsCollector((Clock) input);
        }
    }

    @Override
    public String extract(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in a fixed order and the first match wins: a device declaring both
        // television and watch reports "tv", and one declaring none of them reports "".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        } else {
            return "";
        }
    }

    @Override
    public void dispatch(Subject.Observer observer, Subject subject, boolean flag) {
        // Always reports a refresh; the flag is not consulted.
        observer.onRefreshed(subject);
    }

    @Override
    public Object construct() {
        // Gives Gson a sorted map that is safe for concurrent use; it rejects null keys and null
        // values.
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Expects the reader to sit at the start of an object, and leaves it just past that
        // object's end.
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Forces a NullPointerException on a null name before the string switch.
            nextName.getClass();
            switch (nextName) {
                // A repeated key keeps its last value, and any unknown key is skipped whole by
                // skipValue.
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;

                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;

                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;


                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The message lists every missing field, in the order arch, libraryName, buildId, each
        // with a leading space.
        if (arch == null || libraryName == null || buildId == null) {
            StringBuilder sb = new StringBuilder();
            if (arch == null) {
                sb.append(" arch");
            }
            if (libraryName == null) {
                sb.append(" libraryName");
            }
            if (buildId == null) {
                sb.append(" buildId");
            }
            throw new IllegalStateException(HelperDispatcher.prependTo(sb, "Missing required properties:"));
        }
        return new ContextLazyProvider(arch, libraryName, buildId);
    }

    @Override
    public void e(boolean enabled) {
        // Only a true argument does anything: type 6 submits a metrics task, and every other type
        // starts FeatureStarter.
        switch (this.type) {
            case 6:
                if (enabled) {
                    MetricsManager manager = MetricsManager.INSTANCE;
                    // The task is not submitted when the reporter has disabled MetricsManager.
                    if (!ExceptionReporter.isDisabled(MetricsManager.class)) {
                        try {
                            try {
                                // The inner catch absorbs an Exception thrown while submitting, so
                                // only other Throwables reach the reporter.
                                com.facebook.e_2.c().execute(new MetricsTask(0));
                            } catch (Exception e) {
                                z_2 utility = z_2.a;
                                com.facebook.e_2 sdk = com.facebook.e_2.a;
                            }
                        } catch (Throwable th) {
                            ExceptionReporter.handle(MetricsManager.class, th);
                        }
                    }
                }
                return;

            default:
                if (enabled) {
                    FeatureStarter.start();
                }
                return;
        }
    }

    @Override
    public void invoke(Object parameter) {
        // Type 19 signals the first rendered frame; the other branches only dereference the
        // listener, so a null argument throws NullPointerException.
        switch (type) {
            case 19:
                ((Player.Listener) parameter).onRenderedFirstFrame();
                break;

            case 21:
                ((AnalyticsListener) parameter).getClass();
                break;

            case 22:
                ((AnalyticsListener) parameter).getClass();
                break;

            case 23:
                ((AnalyticsListener) parameter).getClass();
                break;
            default:
                ((AnalyticsListener) parameter).getClass();
                break;
        }
    }

    /**
     * Branch selector for apply, e and invoke; 5, 6 and 19 pick named cases, and any other value
     * falls to each switch's default.
     */
    public final int type;

    public Strings(int type) {
        this.type = type;
    }

    /**
     * Records only type code 23; the other arguments are not kept.
     */
    public Strings(int count, long value, AnalyticsListener.EventTime eventTime) {
        this.type = 23;
    }

    /**
     * Records only type code 22.
     */
    public Strings(AnalyticsListener.EventTime eventTime, int value) {
        this.type = 22;
    }

    /**
     * Takes the type code from its last argument.
     */
    public Strings(AnalyticsListener.EventTime eventTime, String name, int type) {
        this.type = type;
    }

    /**
     * Does nothing, which makes the shared NOOP reference harmless to release repeatedly.
     */
    @Override
    public void release() {
    }
}
