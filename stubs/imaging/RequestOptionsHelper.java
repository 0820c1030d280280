// Stand-in for Glide's RequestOptions factory methods (second name).
package imaging;
import imageoptions.ImageRequestOptions;
import transform.CenterCropTransform;

public final class RequestOptionsHelper {
    private RequestOptionsHelper() {}
    public static ImageRequestOptions defaultOptions() { return ImageRequestOptions.defaultOptions(); }
    /**
     * t is ignored here, whereas Glide applies the transformation it is given.
     */
    public static ImageRequestOptions forTransform(CenterCropTransform t) { return new ImageRequestOptions(true, imagecache.ImageCacheStrategy.DEFAULT); }
}
