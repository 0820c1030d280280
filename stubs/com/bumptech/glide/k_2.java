// Stand-in for Glide's RequestBuilder: loads a resource id, file path, File, Uri, Bitmap or Drawable into an ImageView, decoding files with BitmapFactory.
package com.bumptech.glide;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import java.io.File;
import java.io.InputStream;
import imageoptions.ImageRequestOptions;

public class k_2<T> {
    private final Context context;
    private Object model;
    private ImageRequestOptions options = ImageRequestOptions.defaultOptions();

    public k_2(b_2 glide, Glide requestManager, Class<T> type, Context context) { this.context = context; }

    public k_2<T> load(Object model) { this.model = model; return this; }

    public k_2<T> apply(ImageRequestOptions o) { options = options.merge(o); return this; }

    /**
     * Decodes at once on the calling thread with no caching, unlike Glide, which loads in the
     * background and caches; an unreadable source clears the image.
     */
    public ImageView into(ImageView view) {
        if (options.centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object m = model;
        if (m instanceof Integer) view.setImageResource((Integer) m);
        else if (m instanceof Drawable) view.setImageDrawable((Drawable) m);
        else if (m instanceof Bitmap) view.setImageBitmap((Bitmap) m);
        else if (m instanceof String) view.setImageBitmap(BitmapFactory.decodeFile((String) m));
        else if (m instanceof File) view.setImageBitmap(BitmapFactory.decodeFile(((File) m).getPath()));
        else if (m instanceof Uri) view.setImageBitmap(decode((Uri) m));
        else view.setImageDrawable(null);
        return view;
    }


    private Bitmap decode(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
