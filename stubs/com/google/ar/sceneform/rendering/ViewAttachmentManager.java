// Stand-in for Sceneform ViewAttachmentManager: a frame for renderable views, added to a window beside the anchor view.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class ViewAttachmentManager {
    /** The view whose window hosts the frame. */
    public final View a;
    public final WindowManager b;
    public final WindowManager.LayoutParams c;
    /** The frame that holds the renderable views. */
    public final FrameLayout d;

    public ViewAttachmentManager(Context context, View anchor) {
        a = anchor;
        b = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        c = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        d = new FrameLayout(context);
    }
}
