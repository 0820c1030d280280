// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.f_2 (GraphRequest): no Facebook service here, so a request ends with an empty response (no JSON body).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    public final b_2 callback;
    public f_2(Object accessToken, String path, Bundle parameters, F3.u_2 method, b_2 callback, int flags) {
        this.callback = callback;
    }
    public com.facebook.j_2 c() { return new com.facebook.j_2(this, null); }
    public void d() {
        com.facebook.j_2 response = c();
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.a(response));
    }
    public interface b_2 {
        void a(com.facebook.j_2 response);
    }
    public static class e_2 {
        public void b() {}
    }
}
