// Stand-in for the showcase library's builder-style view (second name): same overlay, with its own setting names.
package D8;
import android.app.Activity;
import android.view.View;
import E8.ShowcaseDismissType;
import E8.ShowcaseGravity;
import E8.ShowcasePointerType;
import showcase.ShowcaseView;
import showcasestyle.ShowcaseAutoMode;

public class ShowcaseViewHolder extends ShowcaseView {
    public ShowcaseGravity arrowPosition = ShowcaseGravity.auto;
    public ShowcaseDismissType targetMode = ShowcaseDismissType.targetView;
    public ShowcasePointerType skipMode = ShowcasePointerType.circle;

    public ShowcaseViewHolder(Activity activity, View targetView) { super(activity, targetView); }

    @Override protected boolean dismissOnTargetOnly() { return targetMode == ShowcaseDismissType.targetView; }

    @Override public void show() {
        autoMode = arrowPosition == ShowcaseGravity.center ? ShowcaseAutoMode.center : ShowcaseAutoMode.auto;
        super.show();
    }
}
