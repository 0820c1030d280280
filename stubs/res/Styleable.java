// Stand-in for ConstraintLayout's MotionHelper styleable: the app's onHide and onShow attributes, looked up by name (0 when not defined).
package res;
import android.app.Application;

public final class Styleable {
    public static final int[] progressHelper = attrs("onHide", "onShow");
    private Styleable() {}

    private static int[] attrs(String... names) {
        Application app = android.app.ActivityThread.currentApplication();
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = app == null ? 0 : app.getResources().getIdentifier(names[i], "attr", app.getPackageName());
        }
        return ids;
    }
}
