// Stand-in for Glide's RequestOptions factory methods.
package imageoptions;
import imagecache.ImageCacheStrategy;
import imagetransform.CenterCropTransform;

/**
 * Only two of Glide's factories are imitated, and both yield the same center-crop options.
 */
public final class RequestOptionsHelper {
    private RequestOptionsHelper() {}
    public static ImageRequestOptions centerCrop() { return new ImageRequestOptions(true, ImageCacheStrategy.DEFAULT); }
    /**
     * t is ignored here, whereas Glide applies the transformation it is given.
     */
    public static ImageRequestOptions transform(CenterCropTransform t) { return new ImageRequestOptions(true, ImageCacheStrategy.DEFAULT); }
}
