// Stand-in for media3 PlayerControlView (obfuscated form): the controls over a player, with a settings popup listing submenus.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends FrameLayout {
    /** The player controlled, or null. */
    public Player j0;
    /** Whether the full-screen button shows the full-screen state. */
    public boolean k0;
    /** The settings menu: speed and audio track rows. */
    public final SettingsAdapter f;
    /** The submenus the settings rows open. */
    public final RecyclerView.Adapter g, i;
    /** The list shown in the popup. */
    private final RecyclerView settingsView;
    /** The settings popup. */
    public final PopupWindow k;
    /** The settings button the popup opens at, or null. */
    public View z;

    public c_2(Context context) { this(context, null); }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new SettingsAdapter(new String[]{"Speed", "Audio"}, new String[]{"1x", "Auto"});
        g = new TextAdapter(new String[]{"0.5x", "1x", "1.5x", "2x"});
        i = new TextAdapter(new String[]{"Auto"});
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsView.setAdapter(f);
        k = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the popup with this adapter's rows at the anchor. */
    public void d(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        k.dismiss();
        k.showAsDropDown(anchor);
    }

    /** Sets the full-screen state. */
    public void k(boolean fullScreen) {
        k0 = fullScreen;
        invalidate();
    }

    /** Brings every control up to date with the player. */
    public void o() {
        f.notifyDataSetChanged();
        invalidate();
    }

    /** Rows of a text list. */
    static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String[] texts;

        TextAdapter(String[] texts) { this.texts = texts; }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { ((TextView) holder.itemView).setText(texts[position]); }

        @Override public int getItemCount() { return texts.length; }
    }

    /** The settings rows: a name and its current value (j). */
    public final class SettingsAdapter extends RecyclerView.Adapter<f_2> {
        final String[] names;
        /** The current value text of each row. */
        public final String[] j;

        SettingsAdapter(String[] names, String[] values) {
            this.names = names;
            j = values;
        }

        @Override public f_2 onCreateViewHolder(ViewGroup parent, int viewType) { return new f_2(c_2.this, new TextView(parent.getContext())); }

        @Override public void onBindViewHolder(f_2 holder, int position) { ((TextView) holder.itemView).setText(names[position] + ": " + j[position]); }

        @Override public int getItemCount() { return names.length; }
    }

    /** A settings row; a click opens its submenu. */
    public static final class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        public f_2(c_2 view, View itemView) {
            super(itemView);
            this$0 = view;
        }
    }

    /** Click handler of a text-track row. */
    public static final class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 view) { this$0$ = view; }
    }

    /** Click handler of the "off" text-track row. */
    public static final class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 view) { this$0$ = view; }
    }
}
