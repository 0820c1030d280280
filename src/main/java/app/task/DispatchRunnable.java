/*
 * Holds up to four objects and a kind code for a deferred call to one of six static methods. Each
 * typed constructor fixes its kind (0 to 3) and places its arguments in the slots in the order the
 * matching branch of run reads them. The generic constructor takes the kind from the caller and
 * serves kind 4 and the default branch. The slots are typed Object, so a wrong slot assignment
 * surfaces only as a ClassCastException when run executes.
 */
package app.task;

import android.app.Activity;

import com.applovin.impl.a1_2;
import com.applovin.impl.adview.a_2;
import com.applovin.impl.i_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.inmobi.media.S7_2;

import java.util.Map;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(int kind, String name, Object first, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = name;
        this.third = third;
        this.fourth = fourth;
    }

    public DispatchRunnable(a1_2 view, a_2 ad, Activity activity, String errorMessage) {
        this.kind = 1;
        this.first = view;
        this.third = ad;
        this.fourth = activity;
        this.second = errorMessage;
    }

    /**
     * For kind 0 the privacy string goes into first, not fourth, because run passes first as the
     * last argument.
     */
    public DispatchRunnable(String screenName, S7_2 notificationManager, JSONObject data, String privacy) {
        this.kind = 0;
        this.second = screenName;
        this.third = notificationManager;
        this.fourth = data;
        this.first = privacy;
    }

    /**
     * Kind 2 stores the web view and callback in third and fourth and the two strings in second
     * and first, matching the argument order used in run.
     */
    public DispatchRunnable(i_2 webView, i_2.b_2 callback, String url, String screenshotPath) {
        this.kind = 2;
        this.third = webView;
        this.fourth = callback;
        this.second = url;
        this.first = screenshotPath;
    }

    public DispatchRunnable(h_2 request, MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity) {
        this.kind = 3;
        this.second = request;
        this.first = parameters;
        this.third = adFormat;
        this.fourth = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                S7_2.a((String) this.second, (S7_2) this.third, (JSONObject) this.fourth, (String) this.first);
                break;
            case 1:
                a1_2.b((a1_2) this.first, (a_2) this.third, (Activity) this.fourth, (String) this.second);
                break;
            case 2:
                i_2.a((i_2) this.third, (i_2.b_2) this.fourth, (String) this.second, (String) this.first);
                break;
            case 3:
                h_2.g((h_2) this.second, (MaxAdapterResponseParameters) this.first, (MaxAdFormat) this.third, (Activity) this.fourth);
                break;
            // Kind 4 expects both third and fourth to be Maps; the generic constructor puts its
            // name argument into second.
            case 4:
                EventServiceImpl.b((EventServiceImpl) this.first, (String) this.second, (Map) this.third, (Map) this.fourth);
                break;
            default:
                z1_2.a((z1_2) this.first, (String) this.second, (y1_2) this.third, (JSONObject) this.fourth);
                break;
        }
    }
}
