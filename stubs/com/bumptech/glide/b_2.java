// Stand-in for Glide's singleton (obfuscated name): b gets it, c gives a request manager for a context.
package com.bumptech.glide;
import android.content.Context;

public final class b_2 {
    private static b_2 instance;
    private b_2() {}

    public static synchronized b_2 b(Context context) {
        if (instance == null) instance = new b_2();
        return instance;
    }

    public Glide c(Context context) { return new Glide(this, context); }
}
