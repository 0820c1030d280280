// Stand-in for AndroidX DialogFragment: a fragment whose view is shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0, STYLE_NO_TITLE = 1;

    private int mStyle = STYLE_NORMAL;
    private int mTheme;
    private boolean mDismissed = true;
    private boolean mViewDestroyed;
    private Dialog mDialog;

    /** Style and theme of the dialog made later; STYLE_NO_TITLE drops its title bar. */
    public void setStyle(int style, int theme) {
        mStyle = style;
        if (theme != 0) mTheme = theme;
    }

    public Dialog getDialog() { return mDialog; }

    /** Adds this fragment to the manager; its view then appears in a shown dialog. */
    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** As show, but the fragment is added before this returns. */
    public void showNow(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commitNow();
    }

    /**
     * dismiss and dismissAllowingStateLoss behave alike in this stub. In AndroidX, dismiss commits
     * with a state check and throws once the host's state is saved.
     */
    public void dismiss() { dismissInternal(); }
    public void dismissAllowingStateLoss() { dismissInternal(); }

    private void dismissInternal() {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        if (mManager != null) {
            FragmentManager fm = mManager;
            // As with a real commit, the removal runs on the main looper once the caller returns, so the
            // caller may still reach its activity right after dismissing.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> fm.beginTransaction().remove(this).commit());
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(requireContext(), mTheme); }

    @Override public void onCancel(DialogInterface dialog) {}

    /** The dialog closed (by the user or by dismiss): the fragment goes away with it. */
    @Override public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) dismissInternal();
    }

    @Override void performCreateView() {
        if (mContainerId != 0) {
            super.performCreateView();
            return;
        }
        mViewDestroyed = false;
        mDismissed = false;
        mDialog = onCreateDialog(null);
        if (mStyle != STYLE_NORMAL) mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        mView = onCreateView(LayoutInflater.from(mDialog.getContext()), null, null);
        if (mView != null) {
            mDialog.setContentView(mView);
            onViewCreated(mView, null);
        }
    }

    @Override public void onStart() {
        if (mDialog != null && !mDismissed) mDialog.show();
    }

    @Override public void onStop() {
        if (mDialog != null) mDialog.hide();
    }

    @Override void performDestroyView() {
        if (mDialog == null) {
            super.performDestroyView();
            return;
        }
        onDestroyView();
        mViewDestroyed = true;
        mDialog.setOnDismissListener(null);
        mDialog.dismiss();
        mDialog = null;
        mView = null;
    }
}
