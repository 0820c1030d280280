// Stand-in for Glide's entry point and RequestManager: starts a request bound to a context.
package com.bumptech.glide;
import android.content.Context;
import android.graphics.drawable.Drawable;

public class Glide {
    /** a: the Glide instance; b: the context requests load with. */
    public final b_2 a;
    public final Context b;

    public Glide(b_2 glide, Context context) { this.a = glide; this.b = context; }

    public static Glide with(Context context) { return b_2.b(context).c(context); }

    public k_2<Drawable> asDrawable() { return new k_2<>(a, this, Drawable.class, b); }

    public k_2<Drawable> load(Object model) { return asDrawable().load(model); }
}
