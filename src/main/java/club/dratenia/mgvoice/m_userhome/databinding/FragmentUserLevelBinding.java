/*
 * Binds fragment_user_level, whose root is a FrameLayout, to typed fields for a header, an avatar,
 * level views, an experience view, a loading layout, a list and two spacers. inflate builds the
 * tree and delegates to bind. bind checks ten ids in a fixed order and either builds a binding
 * with every view present or throws, naming the first id it could not find.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.RoomUserLevelView;
import club.dratenia.mgvoice.m_userhome.level.widget.LevelExpView;

import app.webview.WebViewUtils;

public final class FragmentUserLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUserLevelHeader;

  @NonNull
  public final AvatarBoxView ivUserLevelAvatar;

  @NonNull
  public final LinearLayout llUserLevelContainer;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TorririxRecyclerView rvUserLevel;

  /**
   * Both Space views are required like the rest, so removing either from the layout makes bind
   * throw, even though a Space draws nothing.
   */
  @NonNull
  public final Space space0UserLevel;

  @NonNull
  public final Space space1UserLevel;

  @NonNull
  public final RoomUserLevelView tagLevelTextId;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final LevelExpView userLevelExp;

  /**
   * Private, so only bind creates instances, and only after all ten views were found.
   */
  private FragmentUserLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserLevelHeader, @NonNull AvatarBoxView ivUserLevelAvatar,
      @NonNull LinearLayout llUserLevelContainer, @NonNull LoadingLayout loadingLayout,
      @NonNull TorririxRecyclerView rvUserLevel, @NonNull Space space0UserLevel,
      @NonNull Space space1UserLevel, @NonNull RoomUserLevelView tagLevelTextId,
      @NonNull TextView tvUserLevel, @NonNull LevelExpView userLevelExp) {
    this.rootView = rootView;
    this.clUserLevelHeader = clUserLevelHeader;
    this.ivUserLevelAvatar = ivUserLevelAvatar;
    this.llUserLevelContainer = llUserLevelContainer;
    this.loadingLayout = loadingLayout;
    this.rvUserLevel = rvUserLevel;
    this.space0UserLevel = space0UserLevel;
    this.space1UserLevel = space1UserLevel;
    this.tagLevelTextId = tagLevelTextId;
    this.tvUserLevel = tvUserLevel;
    this.userLevelExp = userLevelExp;
  }

  /**
   * Returns the FrameLayout root that holds every bound child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to generate layout params. Attaching happens here, and a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_level, parent, false);
    // Adding the view manually keeps the layout root as the value handed to bind; letting the
    // inflater attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If loading_layout is absent, the search stops at the fourth lookup, so ids after it are never
   * checked and only loading_layout appears in the message.
   */
  @NonNull
  public static FragmentUserLevelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and leaves id holding the failed lookup for the message below.
    missingId: {
      id = R.id.cl_user_level_header;
      ConstraintLayout clUserLevelHeader = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clUserLevelHeader == null) {
        break missingId;
      }

      id = R.id.iv_user_level_avatar;
      AvatarBoxView ivUserLevelAvatar = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivUserLevelAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user_level_container;
      LinearLayout llUserLevelContainer = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llUserLevelContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = (LoadingLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_user_level;
      TorririxRecyclerView rvUserLevel = (TorririxRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvUserLevel == null) {
        break missingId;
      }

      id = R.id.space0_user_level;
      Space space0UserLevel = (Space) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (space0UserLevel == null) {
        break missingId;
      }

      id = R.id.space1_user_level;
      Space space1UserLevel = (Space) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (space1UserLevel == null) {
        break missingId;
      }

      id = R.id.tag_level_text_id;
      RoomUserLevelView tagLevelTextId = (RoomUserLevelView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tagLevelTextId == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.user_level_exp;
      LevelExpView userLevelExp = (LevelExpView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (userLevelExp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups passed. A layout with another root
      // type fails here with ClassCastException.
      return new FragmentUserLevelBinding((FrameLayout) rootView, clUserLevelHeader,
          ivUserLevelAvatar, llUserLevelContainer, loadingLayout, rvUserLevel, space0UserLevel,
          space1UserLevel, tagLevelTextId, tvUserLevel, userLevelExp);
    }
    // Turns the numeric id back into its "package:id/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
