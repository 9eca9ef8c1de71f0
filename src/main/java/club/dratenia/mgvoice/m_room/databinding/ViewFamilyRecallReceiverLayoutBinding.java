/*
 * Binds the views of view_family_recall_receiver_layout, whose contents are inflated straight into
 * a caller's parent rather than under a root of their own. inflate adds the layout's children to
 * the given parent and then runs bind on that parent, so the parent becomes the binding's root.
 * bind can also be called on any view that already holds these children. It throws
 * NullPointerException naming the first required ID it cannot find, checked in field order.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ViewFamilyRecallReceiverLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * The found view must be an AvatarBoxView or a subclass, or the cast in bind throws
   * ClassCastException; the same holds for the BaseImageView and BaseCoreTextView fields.
   */
  @NonNull
  public final AvatarBoxView avatarViewFamily;

  @NonNull
  public final ConstraintLayout clFamilyExpand;

  @NonNull
  public final FrameLayout flFamilyRecallClose;

  @NonNull
  public final FrameLayout flFamilyRecallExpand;

  @NonNull
  public final FrameLayout flFamilyRecallFold;

  @NonNull
  public final ImageView ivFamilyRecallClose;

  @NonNull
  public final ImageView ivFamilyRecallExpand;

  @NonNull
  public final ImageView ivFamilyRecallFold;

  @NonNull
  public final BaseImageView ivGoFamily;

  @NonNull
  public final LinearLayout llFamilyFold;

  @NonNull
  public final Space space1Family;

  @NonNull
  public final BaseCoreTextView tvFamilyRecallFoldTitle;

  @NonNull
  public final TextView tvFamilyTitle;

  @NonNull
  public final TextView tvRecallInfoFamily;

  @NonNull
  public final TextView tvRoomDescFamily;

  @NonNull
  public final TextView tvUserNameFamily;

  /**
   * Stores the views as given; instances come only from bind, so none of the fields can be null.
   */
  private ViewFamilyRecallReceiverLayoutBinding(@NonNull View rootView,
      @NonNull AvatarBoxView avatarViewFamily, @NonNull ConstraintLayout clFamilyExpand,
      @NonNull FrameLayout flFamilyRecallClose, @NonNull FrameLayout flFamilyRecallExpand,
      @NonNull FrameLayout flFamilyRecallFold, @NonNull ImageView ivFamilyRecallClose,
      @NonNull ImageView ivFamilyRecallExpand, @NonNull ImageView ivFamilyRecallFold,
      @NonNull BaseImageView ivGoFamily, @NonNull LinearLayout llFamilyFold,
      @NonNull Space space1Family, @NonNull BaseCoreTextView tvFamilyRecallFoldTitle,
      @NonNull TextView tvFamilyTitle, @NonNull TextView tvRecallInfoFamily,
      @NonNull TextView tvRoomDescFamily, @NonNull TextView tvUserNameFamily) {
    this.rootView = rootView;
    this.avatarViewFamily = avatarViewFamily;
    this.clFamilyExpand = clFamilyExpand;
    this.flFamilyRecallClose = flFamilyRecallClose;
    this.flFamilyRecallExpand = flFamilyRecallExpand;
    this.flFamilyRecallFold = flFamilyRecallFold;
    this.ivFamilyRecallClose = ivFamilyRecallClose;
    this.ivFamilyRecallExpand = ivFamilyRecallExpand;
    this.ivFamilyRecallFold = ivFamilyRecallFold;
    this.ivGoFamily = ivGoFamily;
    this.llFamilyFold = llFamilyFold;
    this.space1Family = space1Family;
    this.tvFamilyRecallFoldTitle = tvFamilyRecallFoldTitle;
    this.tvFamilyTitle = tvFamilyTitle;
    this.tvRecallInfoFamily = tvRecallInfoFamily;
    this.tvRoomDescFamily = tvRoomDescFamily;
    this.tvUserNameFamily = tvUserNameFamily;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout is inflated into the parent instead of
   * under its own root.
   */
  @NonNull
  public static ViewFamilyRecallReceiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent; its return value is ignored and
    // parent is passed to bind directly.
    inflater.inflate(R.layout.view_family_recall_receiver_layout, parent);
    // Binding the parent makes getRoot return the caller's container, and every lookup starts from
    // that container rather than from the inflated children.
    return bind(parent);
  }

  @NonNull
  public static ViewFamilyRecallReceiverLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the throw after the labeled block can name the one that failed.
    int id;
    missingId: {
      id = R.id.avatar_view_family;
      // Cast before the null check, so a wrong view class gives ClassCastException rather than the
      // missing-view message.
      AvatarBoxView avatarViewFamily = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (avatarViewFamily == null) {
        break missingId;
      }

      id = R.id.cl_family_expand;
      ConstraintLayout clFamilyExpand = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clFamilyExpand == null) {
        break missingId;
      }

      id = R.id.fl_family_recall_close;
      FrameLayout flFamilyRecallClose = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (flFamilyRecallClose == null) {
        break missingId;
      }

      id = R.id.fl_family_recall_expand;
      FrameLayout flFamilyRecallExpand = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (flFamilyRecallExpand == null) {
        break missingId;
      }

      id = R.id.fl_family_recall_fold;
      FrameLayout flFamilyRecallFold = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (flFamilyRecallFold == null) {
        break missingId;
      }

      id = R.id.iv_family_recall_close;
      ImageView ivFamilyRecallClose = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivFamilyRecallClose == null) {
        break missingId;
      }

      id = R.id.iv_family_recall_expand;
      ImageView ivFamilyRecallExpand = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivFamilyRecallExpand == null) {
        break missingId;
      }

      id = R.id.iv_family_recall_fold;
      ImageView ivFamilyRecallFold = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivFamilyRecallFold == null) {
        break missingId;
      }

      id = R.id.iv_go_family;
      BaseImageView ivGoFamily = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGoFamily == null) {
        break missingId;
      }

      id = R.id.ll_family_fold;
      LinearLayout llFamilyFold = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llFamilyFold == null) {
        break missingId;
      }

      // Must be a Space; only the cast and the null check are applied, as for every other field.
      id = R.id.space1_family;
      Space space1Family = (Space) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (space1Family == null) {
        break missingId;
      }

      id = R.id.tv_family_recall_fold_title;
      BaseCoreTextView tvFamilyRecallFoldTitle = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvFamilyRecallFoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_family_title;
      TextView tvFamilyTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvFamilyTitle == null) {
        break missingId;
      }

      id = R.id.tv_recall_info_family;
      TextView tvRecallInfoFamily = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRecallInfoFamily == null) {
        break missingId;
      }

      id = R.id.tv_room_desc_family;
      TextView tvRoomDescFamily = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRoomDescFamily == null) {
        break missingId;
      }

      id = R.id.tv_user_name_family;
      TextView tvUserNameFamily = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvUserNameFamily == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View is accepted as root, unlike the ConstraintLayout
      // roots of the other layouts.
      return new ViewFamilyRecallReceiverLayoutBinding(rootView, avatarViewFamily, clFamilyExpand,
          flFamilyRecallClose, flFamilyRecallExpand, flFamilyRecallFold, ivFamilyRecallClose,
          ivFamilyRecallExpand, ivFamilyRecallFold, ivGoFamily, llFamilyFold, space1Family,
          tvFamilyRecallFoldTitle, tvFamilyTitle, tvRecallInfoFamily, tvRoomDescFamily,
          tvUserNameFamily);
    }
    // Reached only through a break; the resource name of the failed ID makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
