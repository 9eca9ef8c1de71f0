/*
 * Binds the share-room tips popup layout: a FrameLayout root with an ImageView and a TextView.
 * inflate builds the tree and hands its root to bind. bind resolves the two children by id, arrow
 * first, then returns the binding or throws naming the missing one.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class PopupWindowShareRoomTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTipsArrowRight;

  @NonNull
  public final TextView tvTipsRight;

  private PopupWindowShareRoomTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTipsArrowRight, @NonNull TextView tvTipsRight) {
    this.rootView = rootView;
    this.ivTipsArrowRight = ivTipsArrowRight;
    this.tvTipsRight = tvTipsRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowShareRoomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater builds no layout params for the root; whoever shows the view must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowShareRoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_window_share_room_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowShareRoomTipsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failed lookup, which the lines after the
    // block turn into a resource name.
    missingId: {
      id = R.id.iv_tips_arrow_right;
      ImageView ivTipsArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipsArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_tips_right;
      TextView tvTipsRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRight == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after both children were found.
      return new PopupWindowShareRoomTipsBinding((FrameLayout) rootView, ivTipsArrowRight,
          tvTipsRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
