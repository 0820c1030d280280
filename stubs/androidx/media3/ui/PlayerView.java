// Stand-in for media3 PlayerView: shows a player; its controller is shown only when enabled (no video is rendered).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private final c_2 controller;
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) { this(context, null); }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new c_2(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike media3, this attaches no video surface or listener; it only hands the player to the
     * controller.
     */
    public void setPlayer(Player player) {
        this.player = player;
        controller.j0 = player;
        controller.o();
    }

    public Player getPlayer() { return player; }

    public void setUseController(boolean use) {
        useController = use;
        controller.setVisibility(use ? View.VISIBLE : View.GONE);
    }

    public boolean getUseController() { return useController; }
}
