// Stand-in for Glide's DiskCacheStrategy.
package imagecache;
public enum ImageCacheStrategy { DEFAULT, NONE, ALL }
