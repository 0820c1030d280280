/*
 * Holds typed references to the capture viewer's views. inflate builds the layout and hands its
 * root to bind. bind finds nine child views by id and either wraps them with the root or throws,
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.view.ViewFinder;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the capture viewer (activity_show_capture.xml).
 */
public final class ActivityShowCaptureBinding {
  /**
   * The layout's outer view, returned by getRoot. bind casts the given root to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout layoutOverlay;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvFileName;

  public ActivityShowCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TextView btnBack, @NonNull TextView btnDelete,
      @NonNull TextView btnDownload, @NonNull ImageView btnSave, @NonNull TextView btnShare,
      @NonNull FrameLayout layoutOverlay, @NonNull PhotoView photoView,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.layoutOverlay = layoutOverlay;
    this.photoView = photoView;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, never to attach, so the root is added by
    // hand below when asked.
    View root = inflater.inflate(R.layout.activity_show_capture, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCaptureBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the failing id. Only a
    // complete set reaches the return.
    missingId: {
      id = R.id.banner_view;
      // A null result counts as a missing view. A found view of a different type fails on the cast
      // instead.
      FrameLayout bannerView = (FrameLayout) ViewFinder.find(id, rootView);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewFinder.find(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewFinder.find(id, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = (TextView) ViewFinder.find(id, rootView);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = (ImageView) ViewFinder.find(id, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = (TextView) ViewFinder.find(id, rootView);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      FrameLayout layoutOverlay = (FrameLayout) ViewFinder.find(id, rootView);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewFinder.find(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) ViewFinder.find(id, rootView);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root itself is cast, not looked up.
      return new ActivityShowCaptureBinding((ConstraintLayout) rootView, bannerView, btnBack,
          btnDelete, btnDownload, btnSave, btnShare, layoutOverlay, photoView, tvFileName);
    }
    // getResourceName gives the id's full name as package:type/entry, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
