// Stand-in for a GuideView-style showcase: dims the screen over the activity and shows a title next to the target view until dismissed.
package showcase;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import showcasestyle.ShowcaseAutoMode;
import showcasestyle.ShowcaseShape;
import showcasestyle.ShowcaseTarget;

public class ShowcaseView extends FrameLayout {
    public ShowcaseAutoMode autoMode = ShowcaseAutoMode.auto;
    public ShowcaseTarget target = ShowcaseTarget.targetView;
    /**
     * Ignored in this stub, which draws no pointer; GuideView draws the chosen pointer toward the
     * target.
     */
    public ShowcaseShape shape = ShowcaseShape.circle;
    protected final Activity activity;
    protected final View targetView;
    private final TextView titleView;

    public ShowcaseView(Activity activity, View targetView) {
        super(activity);
        this.activity = activity;
        this.targetView = targetView;
        // The whole overlay is one flat dim; GuideView leaves the target highlighted through it.
        setBackgroundColor(0x99000000);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0xCC333333);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) { titleView.setText(title); }

    /** How taps dismiss the showcase. */
    protected boolean dismissOnTargetOnly() { return target == ShowcaseTarget.targetView; }

    /** Adds the overlay to the activity's content view; the title goes below the target unless centred. */
    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (autoMode != ShowcaseAutoMode.center && targetView != null) {
            Rect r = targetRect();
            LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.topMargin = r.bottom;
            titleView.setLayoutParams(lp);
        }
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    private Rect targetRect() {
        Rect r = new Rect();
        if (targetView != null) {
            int[] at = new int[2];
            int[] me = new int[2];
            targetView.getLocationOnScreen(at);
            getLocationOnScreen(me);
            r.set(at[0] - me[0], at[1] - me[1], at[0] - me[0] + targetView.getWidth(), at[1] - me[1] + targetView.getHeight());
        }
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Outside and anywhere both dismiss on any tap here; GuideView's outside type
            // dismisses only on taps outside the message.
            if (!dismissOnTargetOnly() || targetRect().contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
