/*
 * Binds the views of the dialog_family_member_info layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload turns the layout into a view tree and
 * hands its root to bind. bind finds each required child by id, casts it to its declared type and
 * passes all of them, with the root, to the private constructor. bind either returns a binding
 * with every field set or throws, so a caller never sees a partly filled binding. The binding
 * holds view references only and does no work after construction.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class DialogFamilyMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfoWarp;

  @NonNull
  public final ProgressBar emptyViewProgress;

  @NonNull
  public final ImageView ivKickFamilyMember;

  @NonNull
  public final ImageView ivSetFamilyManager;

  /**
   * Typed as plain View because its lookup in bind has no cast, so any view class carrying this id
   * is accepted.
   */
  @NonNull
  public final View lineFamilyMemberInfo;

  @NonNull
  public final TagViewRecyclerView tagViewRecycler;

  @NonNull
  public final TextView tvKickFamilyMember;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvMemberMonCharm;

  @NonNull
  public final TextView tvMemberMonCharmDesc;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberTodayCharm;

  @NonNull
  public final TextView tvMemberTodayCharmDesc;

  @NonNull
  public final TextView tvMemberTotalCharm;

  @NonNull
  public final TextView tvMemberTotalCharmDesc;

  @NonNull
  public final TextView tvSetFamilyManager;

  @NonNull
  public final AvatarBoxView userInfoAvatar;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null; the
   * constructor itself only stores references and checks nothing.
   */
  private DialogFamilyMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfoWarp, @NonNull ProgressBar emptyViewProgress,
      @NonNull ImageView ivKickFamilyMember, @NonNull ImageView ivSetFamilyManager,
      @NonNull View lineFamilyMemberInfo, @NonNull TagViewRecyclerView tagViewRecycler,
      @NonNull TextView tvKickFamilyMember, @NonNull TextView tvMemberId,
      @NonNull TextView tvMemberMonCharm, @NonNull TextView tvMemberMonCharmDesc,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberTodayCharm,
      @NonNull TextView tvMemberTodayCharmDesc, @NonNull TextView tvMemberTotalCharm,
      @NonNull TextView tvMemberTotalCharmDesc, @NonNull TextView tvSetFamilyManager,
      @NonNull AvatarBoxView userInfoAvatar, @NonNull ConstraintLayout userInfoContainer) {
    this.rootView = rootView;
    this.clUserInfoWarp = clUserInfoWarp;
    this.emptyViewProgress = emptyViewProgress;
    this.ivKickFamilyMember = ivKickFamilyMember;
    this.ivSetFamilyManager = ivSetFamilyManager;
    this.lineFamilyMemberInfo = lineFamilyMemberInfo;
    this.tagViewRecycler = tagViewRecycler;
    this.tvKickFamilyMember = tvKickFamilyMember;
    this.tvMemberId = tvMemberId;
    this.tvMemberMonCharm = tvMemberMonCharm;
    this.tvMemberMonCharmDesc = tvMemberMonCharmDesc;
    this.tvMemberName = tvMemberName;
    this.tvMemberTodayCharm = tvMemberTodayCharm;
    this.tvMemberTodayCharmDesc = tvMemberTodayCharmDesc;
    this.tvMemberTotalCharm = tvMemberTotalCharm;
    this.tvMemberTotalCharmDesc = tvMemberTotalCharmDesc;
    this.tvSetFamilyManager = tvSetFamilyManager;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters generated from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout parameters for the root, while false
    // stops it from attaching; attaching is left to the next step so the inflater returns the
    // layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_family_member_info, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a search fails the break leaves the
    // failing id in this variable for the error message.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the throw, giving
    // one shared failure path for all lookups.
    missingId: {
      id = R.id.cl_user_info_warp;
      // findChildViewById searches below the root; a null result means no view in the tree has
      // this id, and a view of another class with this id would throw ClassCastException at the
      // cast.
      ConstraintLayout clUserInfoWarp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUserInfoWarp == null) {
        break missingId;
      }

      id = R.id.empty_view_progress;
      ProgressBar emptyViewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewProgress == null) {
        break missingId;
      }

      id = R.id.iv_kick_family_member;
      ImageView ivKickFamilyMember = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKickFamilyMember == null) {
        break missingId;
      }

      id = R.id.iv_set_family_manager;
      ImageView ivSetFamilyManager = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetFamilyManager == null) {
        break missingId;
      }

      id = R.id.line_family_member_info;
      View lineFamilyMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineFamilyMemberInfo == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler;
      TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagViewRecycler == null) {
        break missingId;
      }

      id = R.id.tv_kick_family_member;
      TextView tvKickFamilyMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKickFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_member_id;
      TextView tvMemberId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberId == null) {
        break missingId;
      }

      id = R.id.tv_member_mon_charm;
      TextView tvMemberMonCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMonCharm == null) {
        break missingId;
      }

      id = R.id.tv_member_mon_charm_desc;
      TextView tvMemberMonCharmDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMonCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_today_charm;
      TextView tvMemberTodayCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTodayCharm == null) {
        break missingId;
      }

      id = R.id.tv_member_today_charm_desc;
      TextView tvMemberTodayCharmDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTodayCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_total_charm;
      TextView tvMemberTotalCharm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTotalCharm == null) {
        break missingId;
      }

      id = R.id.tv_member_total_charm_desc;
      TextView tvMemberTotalCharmDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTotalCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_set_family_manager;
      TextView tvSetFamilyManager = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetFamilyManager == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      AvatarBoxView userInfoAvatar = (AvatarBoxView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout, so binding
      // a root of another class throws ClassCastException here.
      return new DialogFamilyMemberInfoBinding((ConstraintLayout) rootView, clUserInfoWarp,
          emptyViewProgress, ivKickFamilyMember, ivSetFamilyManager, lineFamilyMemberInfo,
          tagViewRecycler, tvKickFamilyMember, tvMemberId, tvMemberMonCharm, tvMemberMonCharmDesc,
          tvMemberName, tvMemberTodayCharm, tvMemberTodayCharmDesc, tvMemberTotalCharm,
          tvMemberTotalCharmDesc, tvSetFamilyManager, userInfoAvatar, userInfoContainer);
    }
    // Turns the numeric id into its full resource name, so a missing tv_member_name shows up with
    // id/tv_member_name in the message; lookups run in a fixed order, so only the first missing
    // view is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
