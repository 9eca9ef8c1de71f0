/*
 * Wraps the select friend layout, whose only bound view is its ConstraintLayout root; inflate
 * creates the tree and optionally attaches it, then bind checks the root and stores it.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

public final class FragmentSelelctFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSelelctFriendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelelctFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelelctFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if any, lends
    // layout params and receives the view through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selelct_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelelctFriendBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else rejects a null root, because casting null succeeds; this
    // check keeps getRoot from ever returning null, and its message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentSelelctFriendBinding((ConstraintLayout) rootView);
  }
}
