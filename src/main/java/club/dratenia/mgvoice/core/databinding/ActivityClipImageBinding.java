/*
 * View binding for the clip-image layout. inflate() inflates the layout, optionally adds it to a
 * parent, then passes it to bind(). bind() looks up five required views with
 * WebViewUtils.findViewByIdRecursive. The first one that is missing aborts with a
 * NullPointerException naming its resource id; if all are found, it returns a binding holding the
 * typed references.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.clipview.CircleFrameView;
import club.dratenia.mgvoice.core.media.imagepicker.ui.clipview.ImageTouchView;
import club.dratenia.mgvoice.core.media.imagepicker.ui.clipview.RectFrameView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleFrameView circleFrameView;

  @NonNull
  public final ImageView ivBtnCancel;

  @NonNull
  public final ImageView ivBtnSure;

  @NonNull
  public final ImageTouchView ivClip;

  @NonNull
  public final RectFrameView rectFrameView;

  private ActivityClipImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleFrameView circleFrameView, @NonNull ImageView ivBtnCancel,
      @NonNull ImageView ivBtnSure, @NonNull ImageTouchView ivClip,
      @NonNull RectFrameView rectFrameView) {
    this.rootView = rootView;
    this.circleFrameView = circleFrameView;
    this.ivBtnCancel = ivBtnCancel;
    this.ivBtnSure = ivBtnSure;
    this.ivClip = ivClip;
    this.rectFrameView = rectFrameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is done by hand below. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and reaching the
    // error path with `id` still set to the failing view.
    missingId: {
      id = R.id.circle_frame_view;
      CircleFrameView circleFrameView = (CircleFrameView) WebViewUtils.findViewByIdRecursive(R.id.circle_frame_view, rootView);
      if (circleFrameView == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      ImageView ivBtnCancel = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_btn_cancel, rootView);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.iv_btn_sure;
      ImageView ivBtnSure = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_btn_sure, rootView);
      if (ivBtnSure == null) {
        break missingId;
      }

      id = R.id.iv_clip;
      ImageTouchView ivClip = (ImageTouchView) WebViewUtils.findViewByIdRecursive(R.id.iv_clip, rootView);
      if (ivClip == null) {
        break missingId;
      }

      id = R.id.rect_frame_view;
      RectFrameView rectFrameView = (RectFrameView) WebViewUtils.findViewByIdRecursive(R.id.rect_frame_view, rootView);
      if (rectFrameView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityClipImageBinding((RelativeLayout) rootView, circleFrameView, ivBtnCancel,
          ivBtnSure, ivClip, rectFrameView);
    }
    // Example: if iv_btn_sure is absent, `id` is R.id.iv_btn_sure when the break happens, so that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
