// Stand-in for Glide's RequestOptions: center crop and cache strategy.
package imageoptions;
import imagecache.ImageCacheStrategy;

/**
 * In merge, a DEFAULT cache strategy in other never overrides, unlike Glide's apply, which tracks
 * which fields were explicitly set.
 */
public final class ImageRequestOptions {
    public final boolean centerCrop;
    public final ImageCacheStrategy cacheStrategy;

    public ImageRequestOptions(boolean centerCrop, ImageCacheStrategy cacheStrategy) { this.centerCrop = centerCrop; this.cacheStrategy = cacheStrategy; }

    public static ImageRequestOptions defaultOptions() { return new ImageRequestOptions(false, ImageCacheStrategy.DEFAULT); }

    public static ImageRequestOptions withCacheStrategy(ImageCacheStrategy strategy) { return new ImageRequestOptions(false, strategy); }

    /** These options with other's settings applied on top. */
    public ImageRequestOptions merge(ImageRequestOptions other) {
        return new ImageRequestOptions(centerCrop || other.centerCrop, other.cacheStrategy != ImageCacheStrategy.DEFAULT ? other.cacheStrategy : cacheStrategy);
    }
}
