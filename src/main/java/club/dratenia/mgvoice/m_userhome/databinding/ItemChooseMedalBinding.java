/*
 * Wraps item_choose_medal, whose root view is itself the badge view, so bind does no id lookup and
 * only checks and casts the root.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

/**
 * 个人主页勋章的ITEM 布局
 */
public final class ItemChooseMedalBinding implements ViewBinding {
  @NonNull
  private final UserBadgesView rootView;

  /**
   * The same object as the root view; both fields refer to a single UserBadgesView.
   */
  @NonNull
  public final UserBadgesView medalView;

  private ItemChooseMedalBinding(@NonNull UserBadgesView rootView,
      @NonNull UserBadgesView medalView) {
    this.rootView = rootView;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public UserBadgesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent only after inflating, so bind always receives the medal view itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMedalBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a UserBadgesView, otherwise this cast throws ClassCastException.
    UserBadgesView medalView = (UserBadgesView) rootView;

    return new ItemChooseMedalBinding((UserBadgesView) rootView, medalView);
  }
}
