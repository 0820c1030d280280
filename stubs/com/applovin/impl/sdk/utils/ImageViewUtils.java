// Stand-in for AppLovin MAX SDK class com.applovin.impl.sdk.utils.ImageViewUtils: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) { if (view != null) view.setImageBitmap(bitmap); }
    public static void c(Uri uri, ImageView view) { if (view != null) view.setImageURI(uri); }
    public static void f(Uri uri, ImageView view) { if (view != null) view.setImageURI(uri); }
    public static void g(com.applovin.impl.sdk.k_2 sdk, Bitmap bitmap, ImageView view) { b(view, bitmap); }
}
