// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.C_2: only the members the app calls.
package com.facebook.internal;

import android.os.Bundle;

public class C_2 {
    public void cancel() {}
    public interface c_2 {
        void e(Bundle values, sdkerrors.SdkException error);
    }
}
