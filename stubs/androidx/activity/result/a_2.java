// Stand-in for AndroidX ActivityResult (obfuscated form): the result code and data an activity returned.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    /** The result code, e.g. Activity.RESULT_OK. */
    public final int a;
    /** The returned data, or null. */
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        a = resultCode;
        b = data;
    }
}
