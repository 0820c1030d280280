// Stand-in for AndroidX ActivityResult: the result code and data an activity returned.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult extends a_2 {
    public ActivityResult(int resultCode, Intent data) { super(resultCode, data); }

    public int getResultCode() { return a; }
    public Intent getData() { return b; }

    @Override public String toString() { return "ActivityResult{resultCode=" + a + ", data=" + b + "}"; }
}
