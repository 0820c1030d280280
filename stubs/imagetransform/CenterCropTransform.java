// Stand-in for Glide's CenterCrop transformation.
package imagetransform;
public final class CenterCropTransform {
    public static final CenterCropTransform INSTANCE = new CenterCropTransform();
    private CenterCropTransform() {}
}
