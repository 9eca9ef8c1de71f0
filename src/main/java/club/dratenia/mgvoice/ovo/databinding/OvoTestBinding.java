/*
 * Binds a layout whose root is a ConstraintLayout and which has two required views, an image and a
 * text view. Callers either inflate it, optionally attaching to a parent, or bind an existing
 * tree. bind looks up the image first, so when both views are missing the error names the image
 * id.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OvoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView ivOvoFreeCountdown;

  @NonNull
  public final AppCompatTextView tvOvoFreeCountdown;

  private OvoTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView ivOvoFreeCountdown, @NonNull AppCompatTextView tvOvoFreeCountdown) {
    this.rootView = rootView;
    this.ivOvoFreeCountdown = ivOvoFreeCountdown;
    this.tvOvoFreeCountdown = tvOvoFreeCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ovo_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvoTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ovo_free_countdown;
      BaseImageView ivOvoFreeCountdown = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOvoFreeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_ovo_free_countdown;
      // Reached only after the image lookup succeeded. A failure here leaves id at
      // tv_ovo_free_countdown for the message.
      AppCompatTextView tvOvoFreeCountdown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvoFreeCountdown == null) {
        break missingId;
      }

      return new OvoTestBinding((ConstraintLayout) rootView, ivOvoFreeCountdown,
          tvOvoFreeCountdown);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
