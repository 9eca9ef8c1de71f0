/*
 * Binds activity_family_members. bind looks up the join button, its background view, an included
 * guild-member row and a content container, stopping at the first null lookup with a
 * NullPointerException that names the id. The included row is wrapped by
 * ItemFamilyGuildMembersItemBinding.bind before the last lookup runs, and the wrapper is stored
 * instead of the raw view. Both inflate overloads build the tree from the layout and finish in
 * bind.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityFamilyMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinIn;

  @NonNull
  public final View btnJoinInBg;

  /**
   * To reach the included row's own view, call getRoot() on this nested binding.
   */
  @NonNull
  public final ItemFamilyGuildMembersItemBinding familyGuildMembersItemBottom;

  @NonNull
  public final FrameLayout familyMembersContent;

  private ActivityFamilyMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoinIn, @NonNull View btnJoinInBg,
      @NonNull ItemFamilyGuildMembersItemBinding familyGuildMembersItemBottom,
      @NonNull FrameLayout familyMembersContent) {
    this.rootView = rootView;
    this.btnJoinIn = btnJoinIn;
    this.btnJoinInBg = btnJoinInBg;
    this.familyGuildMembersItemBottom = familyGuildMembersItemBottom;
    this.familyMembersContent = familyMembersContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block ends by returning the binding, so the throw below runs only after a break for a
    // missing view.
    missingId: {
      id = R.id.btn_join_in;
      Button btnJoinIn = (Button) WebViewUtils.findViewByIdRecursive(R.id.btn_join_in, rootView);
      if (btnJoinIn == null) {
        break missingId;
      }

      id = R.id.btn_join_in_bg;
      View btnJoinInBg = WebViewUtils.findViewByIdRecursive(R.id.btn_join_in_bg, rootView);
      if (btnJoinInBg == null) {
        break missingId;
      }

      id = R.id.family_guild_members_item_bottom;
      View familyGuildMembersItemBottom = WebViewUtils.findViewByIdRecursive(R.id.family_guild_members_item_bottom, rootView);
      if (familyGuildMembersItemBottom == null) {
        break missingId;
      }
      // The nested row is wrapped before family_members_content is checked, so the nested bind
      // runs even when the container turns out to be missing.
      ItemFamilyGuildMembersItemBinding binding_familyGuildMembersItemBottom = ItemFamilyGuildMembersItemBinding.bind(familyGuildMembersItemBottom);

      id = R.id.family_members_content;
      FrameLayout familyMembersContent = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.family_members_content, rootView);
      if (familyMembersContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a root of
      // another class fails here with ClassCastException.
      return new ActivityFamilyMembersBinding((ConstraintLayout) rootView, btnJoinIn, btnJoinInBg,
          binding_familyGuildMembersItemBottom, familyMembersContent);
    }
    // id holds the last id assigned before the break, so a missing family_members_content gives a
    // name ending in id/family_members_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
