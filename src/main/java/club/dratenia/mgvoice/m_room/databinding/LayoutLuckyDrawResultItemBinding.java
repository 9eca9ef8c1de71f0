/*
 * Binds the layout_lucky_draw_result_item resource: a ConstraintLayout root with one
 * BaseImageView, which bind finds after either inflate overload has built the tree.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutLuckyDrawResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView image;

  private LayoutLuckyDrawResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyDrawResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyDrawResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater so bind always receives
    // the item's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_lucky_draw_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyDrawResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      BaseImageView image = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutLuckyDrawResultItemBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
