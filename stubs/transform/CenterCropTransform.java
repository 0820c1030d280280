// Stand-in for Glide's CenterCrop transformation (second name).
package transform;
public final class CenterCropTransform {
    public static final CenterCropTransform DEFAULT = new CenterCropTransform();
    private CenterCropTransform() {}
}
