/*
 * Wraps the gift receiver popup layout, whose root is itself a RecyclerView. The inflate overloads
 * pass that root to bind, which does no child lookups and stores the root twice.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

public final class PopupWindowGiftReceiverSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final RecyclerView rvGiftReceiverPopupWindow;

  private PopupWindowGiftReceiverSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvGiftReceiverPopupWindow) {
    this.rootView = rootView;
    this.rvGiftReceiverPopupWindow = rvGiftReceiverPopupWindow;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGiftReceiverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGiftReceiverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RecyclerView root as the returned view; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_gift_receiver_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGiftReceiverSelectBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView gets past this check and fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvGiftReceiverPopupWindow = (RecyclerView) rootView;

    return new PopupWindowGiftReceiverSelectBinding((RecyclerView) rootView,
        rvGiftReceiverPopupWindow);
  }
}
