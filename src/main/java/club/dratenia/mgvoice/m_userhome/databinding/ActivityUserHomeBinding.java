/*
 * Gives the user home screen layout typed fields, one per view that carries an id, so callers
 * reach its widgets without repeated lookups. Both inflate overloads inflate
 * R.layout.activity_user_home and pass the root to bind. bind resolves every id in a fixed order
 * and casts each result to its widget type. Each included sub-layout is wrapped in its own binding
 * class through that class's bind. Only when every lookup succeeds does bind call the private
 * constructor, so each looked-up field of a built instance has passed a null check. The first id
 * that cannot be found ends the lookups and is reported by name in a NullPointerException.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.BaseBanner;
import club.dratenia.mgvoice.core.widget.GradientTextView;
import club.dratenia.mgvoice.core.widget.ShowIDTextView;
import club.dratenia.mgvoice.core.widget.SuperSupporterView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;
import club.dratenia.mgvoice.core.widget.UserBadgesView;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;

import app.webview.WebViewUtils;

/**
 * All fields are final and set once by the private constructor, so the view references never
 * change after bind returns.
 */
public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomOperateContainer;

  @NonNull
  public final ImageView changeId;

  @NonNull
  public final ImageView changeUserTitle;

  @NonNull
  public final ConstraintLayout clUserTitle;

  @NonNull
  public final AvatarBoxView cpUserHomeIcon;

  /**
   * Holds a binding for an included sub-layout rather than a bare view, and its own fields reach
   * the views inside that include. The other i-prefixed fields and the three userhomeItem fields
   * follow the same pattern.
   */
  @NonNull
  public final LayoutProfileRelationBinding iProfileRelation;

  @NonNull
  public final LayoutUserHomeBadgesBinding iUserHomeBadges;

  @NonNull
  public final LayoutUserHomeCpBinding iUserHomeCP;

  @NonNull
  public final LayoutUserHomeFamilyBinding iUserHomeFamily;

  @NonNull
  public final LayoutUserHomeRevGiftBinding iUserHomeRevGift;

  @NonNull
  public final LayoutUserHomeVehicleBinding iUserHomeVehicle;

  @NonNull
  public final BaseImageView imgRoomIconId;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final RecyclerView rvUserTitle;

  @NonNull
  public final RecyclerView rvWearingMedals;

  @NonNull
  public final SuperSupporterView superSupporterView;

  @NonNull
  public final TagViewRecyclerView tagViewRecycler;

  @NonNull
  public final TagViewRecyclerView tagViewRecyclerAge;

  @NonNull
  public final TagViewRecyclerView tagViewRecyclerBeauty;

  @NonNull
  public final RelativeLayout topOperateContainer;

  @NonNull
  public final TextView tvUserTitleLabel;

  @NonNull
  public final UserBadgesView ubvGameMedal;

  @NonNull
  public final ImageView userHomeBack;

  @NonNull
  public final BaseBanner userHomeBgView;

  @NonNull
  public final LinearLayout userHomeContentContainer;

  @NonNull
  public final TextView userHomeDesc;

  @NonNull
  public final AvatarBoxView userHomeIcon;

  @NonNull
  public final TextView userHomeInRoom;

  @NonNull
  public final LinearLayout userHomeInRoomContainer;

  @NonNull
  public final TextView userHomeJoinedRoomMore;

  @NonNull
  public final TextView userHomeLocation;

  @NonNull
  public final ImageView userHomeMoreOperate;

  @NonNull
  public final GradientTextView userHomeName;

  @NonNull
  public final NestedScrollView userHomeScrollview;

  @NonNull
  public final ShowIDTextView userHomeUserid;

  /**
   * Typed as plain View with no widget subtype, so bind stores whatever view carries this id
   * without a cast.
   */
  @NonNull
  public final View userHomeViewHoldPlcae;

  @NonNull
  public final CommonDynamicImageView userTitleView;

  @NonNull
  public final UserhomeItemFollowBinding userhomeItemFollowLayout;

  @NonNull
  public final UserhomeItemMessageBinding userhomeItemMessageLayout;

  @NonNull
  public final UserhomeItemVideoCallBinding userhomeItemVideoCallLayout;

  @NonNull
  public final View vChangeUserTitle;

  /**
   * Private, so instances come only from bind after each looked-up argument has passed its null
   * check. Parameter order must match the argument list at the end of bind, because many
   * parameters share a type (three TagViewRecyclerView, several TextView and ImageView, two
   * AvatarBoxView), so a swapped pair would still compile and silently point fields at the wrong
   * views.
   */
  private ActivityUserHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomOperateContainer, @NonNull ImageView changeId,
      @NonNull ImageView changeUserTitle, @NonNull ConstraintLayout clUserTitle,
      @NonNull AvatarBoxView cpUserHomeIcon, @NonNull LayoutProfileRelationBinding iProfileRelation,
      @NonNull LayoutUserHomeBadgesBinding iUserHomeBadges,
      @NonNull LayoutUserHomeCpBinding iUserHomeCP,
      @NonNull LayoutUserHomeFamilyBinding iUserHomeFamily,
      @NonNull LayoutUserHomeRevGiftBinding iUserHomeRevGift,
      @NonNull LayoutUserHomeVehicleBinding iUserHomeVehicle,
      @NonNull BaseImageView imgRoomIconId, @NonNull ImageView ivAdmin,
      @NonNull RecyclerView rvUserTitle, @NonNull RecyclerView rvWearingMedals,
      @NonNull SuperSupporterView superSupporterView,
      @NonNull TagViewRecyclerView tagViewRecycler,
      @NonNull TagViewRecyclerView tagViewRecyclerAge,
      @NonNull TagViewRecyclerView tagViewRecyclerBeauty,
      @NonNull RelativeLayout topOperateContainer, @NonNull TextView tvUserTitleLabel,
      @NonNull UserBadgesView ubvGameMedal, @NonNull ImageView userHomeBack,
      @NonNull BaseBanner userHomeBgView, @NonNull LinearLayout userHomeContentContainer,
      @NonNull TextView userHomeDesc, @NonNull AvatarBoxView userHomeIcon,
      @NonNull TextView userHomeInRoom, @NonNull LinearLayout userHomeInRoomContainer,
      @NonNull TextView userHomeJoinedRoomMore, @NonNull TextView userHomeLocation,
      @NonNull ImageView userHomeMoreOperate, @NonNull GradientTextView userHomeName,
      @NonNull NestedScrollView userHomeScrollview, @NonNull ShowIDTextView userHomeUserid,
      @NonNull View userHomeViewHoldPlcae, @NonNull CommonDynamicImageView userTitleView,
      @NonNull UserhomeItemFollowBinding userhomeItemFollowLayout,
      @NonNull UserhomeItemMessageBinding userhomeItemMessageLayout,
      @NonNull UserhomeItemVideoCallBinding userhomeItemVideoCallLayout,
      @NonNull View vChangeUserTitle) {
    // Plain field assignment only; no view is touched, configured or listened to here.
    this.rootView = rootView;
    this.bottomOperateContainer = bottomOperateContainer;
    this.changeId = changeId;
    this.changeUserTitle = changeUserTitle;
    this.clUserTitle = clUserTitle;
    this.cpUserHomeIcon = cpUserHomeIcon;
    this.iProfileRelation = iProfileRelation;
    this.iUserHomeBadges = iUserHomeBadges;
    this.iUserHomeCP = iUserHomeCP;
    this.iUserHomeFamily = iUserHomeFamily;
    this.iUserHomeRevGift = iUserHomeRevGift;
    this.iUserHomeVehicle = iUserHomeVehicle;
    this.imgRoomIconId = imgRoomIconId;
    this.ivAdmin = ivAdmin;
    this.rvUserTitle = rvUserTitle;
    this.rvWearingMedals = rvWearingMedals;
    this.superSupporterView = superSupporterView;
    this.tagViewRecycler = tagViewRecycler;
    this.tagViewRecyclerAge = tagViewRecyclerAge;
    this.tagViewRecyclerBeauty = tagViewRecyclerBeauty;
    this.topOperateContainer = topOperateContainer;
    this.tvUserTitleLabel = tvUserTitleLabel;
    this.ubvGameMedal = ubvGameMedal;
    this.userHomeBack = userHomeBack;
    this.userHomeBgView = userHomeBgView;
    this.userHomeContentContainer = userHomeContentContainer;
    this.userHomeDesc = userHomeDesc;
    this.userHomeIcon = userHomeIcon;
    this.userHomeInRoom = userHomeInRoom;
    this.userHomeInRoomContainer = userHomeInRoomContainer;
    this.userHomeJoinedRoomMore = userHomeJoinedRoomMore;
    this.userHomeLocation = userHomeLocation;
    this.userHomeMoreOperate = userHomeMoreOperate;
    this.userHomeName = userHomeName;
    this.userHomeScrollview = userHomeScrollview;
    this.userHomeUserid = userHomeUserid;
    this.userHomeViewHoldPlcae = userHomeViewHoldPlcae;
    this.userTitleView = userTitleView;
    this.userhomeItemFollowLayout = userhomeItemFollowLayout;
    this.userhomeItemMessageLayout = userhomeItemMessageLayout;
    this.userhomeItemVideoCallLayout = userhomeItemVideoCallLayout;
    this.vChangeUserTitle = vChangeUserTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, which holds because
   * bind already cast the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent to build the root's
    // layout params while leaving it unattached. The call therefore returns the layout's own root
    // rather than parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      // Attaching as a separate step keeps root pointing at the layout root, and addView keeps the
      // layout params the inflater already set on it.
      parent.addView(root);
    }
    // bind runs on both paths, so a missing id throws even after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root from either inflate or a view inflated elsewhere. The root must be a
   * RelativeLayout because of the cast in the final constructor call. Each view found must also
   * match its cast type, or a ClassCastException is raised instead of the NullPointerException
   * below.
   */
  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: any break skips the return and falls through to the exception code after the
    // block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.bottom_operate_container;
      // Every lookup passes the id and the root to WebViewUtils.findViewByIdRecursive, and a null
      // result is treated as an absent view. The lookups run in alphabetical order of their id
      // names, from bottom_operate_container to v_changeUserTitle, and that order decides which id
      // is reported when several are missing.
      ConstraintLayout bottomOperateContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.bottom_operate_container, rootView);
      if (bottomOperateContainer == null) {
        // Stops at the first missing view, so later ids are never checked. If, for example, both
        // change_id and iv_admin are absent, only change_id is reported.
        break missingId;
      }

      id = R.id.change_id;
      ImageView changeId = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.change_id, rootView);
      if (changeId == null) {
        break missingId;
      }

      id = R.id.change_userTitle;
      ImageView changeUserTitle = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.change_userTitle, rootView);
      if (changeUserTitle == null) {
        break missingId;
      }

      id = R.id.cl_userTitle;
      ConstraintLayout clUserTitle = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_userTitle, rootView);
      if (clUserTitle == null) {
        break missingId;
      }

      id = R.id.cp_user_home_icon;
      AvatarBoxView cpUserHomeIcon = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.cp_user_home_icon, rootView);
      if (cpUserHomeIcon == null) {
        break missingId;
      }

      id = R.id.i_profileRelation;
      // Included layouts are fetched as plain View, since the type of their root is left to the
      // sub-binding to handle.
      View iProfileRelation = WebViewUtils.findViewByIdRecursive(R.id.i_profileRelation, rootView);
      if (iProfileRelation == null) {
        break missingId;
      }
      // The include's root is handed to that layout's binding class, which resolves the views
      // inside it. This happens before the remaining lookups in this method continue.
      LayoutProfileRelationBinding bindingIProfileRelation = LayoutProfileRelationBinding.bind(iProfileRelation);

      id = R.id.i_userHomeBadges;
      View iUserHomeBadges = WebViewUtils.findViewByIdRecursive(R.id.i_userHomeBadges, rootView);
      if (iUserHomeBadges == null) {
        break missingId;
      }
      LayoutUserHomeBadgesBinding bindingIUserHomeBadges = LayoutUserHomeBadgesBinding.bind(iUserHomeBadges);

      id = R.id.i_userHomeCP;
      View iUserHomeCP = WebViewUtils.findViewByIdRecursive(R.id.i_userHomeCP, rootView);
      if (iUserHomeCP == null) {
        break missingId;
      }
      LayoutUserHomeCpBinding bindingIUserHomeCP = LayoutUserHomeCpBinding.bind(iUserHomeCP);

      id = R.id.i_userHomeFamily;
      View iUserHomeFamily = WebViewUtils.findViewByIdRecursive(R.id.i_userHomeFamily, rootView);
      if (iUserHomeFamily == null) {
        break missingId;
      }
      LayoutUserHomeFamilyBinding bindingIUserHomeFamily = LayoutUserHomeFamilyBinding.bind(iUserHomeFamily);

      id = R.id.i_userHomeRevGift;
      View iUserHomeRevGift = WebViewUtils.findViewByIdRecursive(R.id.i_userHomeRevGift, rootView);
      if (iUserHomeRevGift == null) {
        break missingId;
      }
      LayoutUserHomeRevGiftBinding bindingIUserHomeRevGift = LayoutUserHomeRevGiftBinding.bind(iUserHomeRevGift);

      id = R.id.i_userHomeVehicle;
      View iUserHomeVehicle = WebViewUtils.findViewByIdRecursive(R.id.i_userHomeVehicle, rootView);
      if (iUserHomeVehicle == null) {
        break missingId;
      }
      LayoutUserHomeVehicleBinding bindingIUserHomeVehicle = LayoutUserHomeVehicleBinding.bind(iUserHomeVehicle);

      id = R.id.img_room_icon_id;
      // Cast to the project widget BaseImageView rather than ImageView, so the layout must declare
      // that type under this id for the cast to succeed.
      BaseImageView imgRoomIconId = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.img_room_icon_id, rootView);
      if (imgRoomIconId == null) {
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_admin, rootView);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.rv_userTitle;
      RecyclerView rvUserTitle = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_userTitle, rootView);
      if (rvUserTitle == null) {
        break missingId;
      }

      id = R.id.rv_wearingMedals;
      RecyclerView rvWearingMedals = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_wearingMedals, rootView);
      if (rvWearingMedals == null) {
        break missingId;
      }

      id = R.id.super_supporter_view;
      SuperSupporterView superSupporterView = (SuperSupporterView) WebViewUtils.findViewByIdRecursive(R.id.super_supporter_view, rootView);
      if (superSupporterView == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler;
      TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler, rootView);
      if (tagViewRecycler == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler_age;
      TagViewRecyclerView tagViewRecyclerAge = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler_age, rootView);
      if (tagViewRecyclerAge == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler_beauty;
      TagViewRecyclerView tagViewRecyclerBeauty = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler_beauty, rootView);
      if (tagViewRecyclerBeauty == null) {
        break missingId;
      }

      id = R.id.top_operate_container;
      RelativeLayout topOperateContainer = (RelativeLayout) WebViewUtils.findViewByIdRecursive(R.id.top_operate_container, rootView);
      if (topOperateContainer == null) {
        break missingId;
      }

      id = R.id.tv_userTitleLabel;
      TextView tvUserTitleLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_userTitleLabel, rootView);
      if (tvUserTitleLabel == null) {
        break missingId;
      }

      id = R.id.ubv_gameMedal;
      UserBadgesView ubvGameMedal = (UserBadgesView) WebViewUtils.findViewByIdRecursive(R.id.ubv_gameMedal, rootView);
      if (ubvGameMedal == null) {
        break missingId;
      }

      id = R.id.user_home_back;
      ImageView userHomeBack = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.user_home_back, rootView);
      if (userHomeBack == null) {
        break missingId;
      }

      id = R.id.user_home_bg_view;
      BaseBanner userHomeBgView = (BaseBanner) WebViewUtils.findViewByIdRecursive(R.id.user_home_bg_view, rootView);
      if (userHomeBgView == null) {
        break missingId;
      }

      id = R.id.user_home_content_container;
      LinearLayout userHomeContentContainer = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.user_home_content_container, rootView);
      if (userHomeContentContainer == null) {
        break missingId;
      }

      id = R.id.user_home_desc;
      TextView userHomeDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_desc, rootView);
      if (userHomeDesc == null) {
        break missingId;
      }

      id = R.id.user_home_icon;
      AvatarBoxView userHomeIcon = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.user_home_icon, rootView);
      if (userHomeIcon == null) {
        break missingId;
      }

      id = R.id.user_home_in_room;
      TextView userHomeInRoom = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_in_room, rootView);
      if (userHomeInRoom == null) {
        break missingId;
      }

      id = R.id.user_home_in_room_container;
      LinearLayout userHomeInRoomContainer = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.user_home_in_room_container, rootView);
      if (userHomeInRoomContainer == null) {
        break missingId;
      }

      id = R.id.user_home_joined_room_more;
      TextView userHomeJoinedRoomMore = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_joined_room_more, rootView);
      if (userHomeJoinedRoomMore == null) {
        break missingId;
      }

      id = R.id.user_home_location;
      TextView userHomeLocation = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_location, rootView);
      if (userHomeLocation == null) {
        break missingId;
      }

      id = R.id.user_home_more_operate;
      ImageView userHomeMoreOperate = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.user_home_more_operate, rootView);
      if (userHomeMoreOperate == null) {
        break missingId;
      }

      id = R.id.user_home_name;
      GradientTextView userHomeName = (GradientTextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_name, rootView);
      if (userHomeName == null) {
        break missingId;
      }

      id = R.id.user_home_scrollview;
      NestedScrollView userHomeScrollview = (NestedScrollView) WebViewUtils.findViewByIdRecursive(R.id.user_home_scrollview, rootView);
      if (userHomeScrollview == null) {
        break missingId;
      }

      id = R.id.user_home_userid;
      ShowIDTextView userHomeUserid = (ShowIDTextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_userid, rootView);
      if (userHomeUserid == null) {
        break missingId;
      }

      id = R.id.user_home_view_hold_plcae;
      // Plain View lookup with no cast, so any widget type under this id is accepted.
      View userHomeViewHoldPlcae = WebViewUtils.findViewByIdRecursive(R.id.user_home_view_hold_plcae, rootView);
      if (userHomeViewHoldPlcae == null) {
        break missingId;
      }

      id = R.id.user_title_view;
      CommonDynamicImageView userTitleView = (CommonDynamicImageView) WebViewUtils.findViewByIdRecursive(R.id.user_title_view, rootView);
      if (userTitleView == null) {
        break missingId;
      }

      id = R.id.userhome_item_follow_layout;
      View userhomeItemFollowLayout = WebViewUtils.findViewByIdRecursive(R.id.userhome_item_follow_layout, rootView);
      if (userhomeItemFollowLayout == null) {
        break missingId;
      }
      UserhomeItemFollowBinding bindingUserhomeItemFollowLayout = UserhomeItemFollowBinding.bind(userhomeItemFollowLayout);

      id = R.id.userhome_item_message_layout;
      View userhomeItemMessageLayout = WebViewUtils.findViewByIdRecursive(R.id.userhome_item_message_layout, rootView);
      if (userhomeItemMessageLayout == null) {
        break missingId;
      }
      UserhomeItemMessageBinding bindingUserhomeItemMessageLayout = UserhomeItemMessageBinding.bind(userhomeItemMessageLayout);

      id = R.id.userhome_item_video_call_layout;
      View userhomeItemVideoCallLayout = WebViewUtils.findViewByIdRecursive(R.id.userhome_item_video_call_layout, rootView);
      if (userhomeItemVideoCallLayout == null) {
        break missingId;
      }
      UserhomeItemVideoCallBinding bindingUserhomeItemVideoCallLayout = UserhomeItemVideoCallBinding.bind(userhomeItemVideoCallLayout);

      id = R.id.v_changeUserTitle;
      View vChangeUserTitle = WebViewUtils.findViewByIdRecursive(R.id.v_changeUserTitle, rootView);
      if (vChangeUserTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView here is the
      // single point where a root that is not a RelativeLayout fails.
      return new ActivityUserHomeBinding((RelativeLayout) rootView, bottomOperateContainer,
          changeId, changeUserTitle, clUserTitle, cpUserHomeIcon, bindingIProfileRelation,
          bindingIUserHomeBadges, bindingIUserHomeCP, bindingIUserHomeFamily,
          bindingIUserHomeRevGift, bindingIUserHomeVehicle, imgRoomIconId, ivAdmin, rvUserTitle,
          rvWearingMedals, superSupporterView, tagViewRecycler, tagViewRecyclerAge,
          tagViewRecyclerBeauty, topOperateContainer, tvUserTitleLabel, ubvGameMedal, userHomeBack,
          userHomeBgView, userHomeContentContainer, userHomeDesc, userHomeIcon, userHomeInRoom,
          userHomeInRoomContainer, userHomeJoinedRoomMore, userHomeLocation, userHomeMoreOperate,
          userHomeName, userHomeScrollview, userHomeUserid, userHomeViewHoldPlcae, userTitleView,
          bindingUserhomeItemFollowLayout, bindingUserhomeItemMessageLayout,
          bindingUserhomeItemVideoCallLayout, vChangeUserTitle);
    }
    // getResourceName returns the full package:type/entry form. A missing change_id, for example,
    // yields a message ending in ":id/change_id" rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither bind nor the inflate overloads declare it, and
    // callers see a runtime failure naming the layout's first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
