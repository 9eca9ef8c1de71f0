/*
 * Gives the profile edit screen layout typed fields for its background picker, background label
 * and seven ItemInfoView rows. Both inflate overloads inflate R.layout.activity_user_info_edit and
 * hand the root to bind. bind looks up the nine ids in alphabetical order of their names and
 * builds the instance only after all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ItemInfoView;
import club.dratenia.mgvoice.core.widget.selectphoto.SyncUploadPhotoView;

import app.webview.WebViewUtils;

/**
 * All fields are final and assigned only by the private constructor, which only bind calls.
 */
public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncUploadPhotoView userInfoBgSelectView;

  @NonNull
  public final TextView userInfoBgText;

  @NonNull
  public final ItemInfoView userInfoItemAutoGreet;

  @NonNull
  public final ItemInfoView userInfoItemAvatar;

  @NonNull
  public final ItemInfoView userInfoItemBirthday;

  @NonNull
  public final ItemInfoView userInfoItemCountry;

  @NonNull
  public final ItemInfoView userInfoItemGender;

  @NonNull
  public final ItemInfoView userInfoItemName;

  @NonNull
  public final ItemInfoView userInfoItemSignature;

  /**
   * The seven ItemInfoView parameters share one type, so the argument order in bind must match
   * this list exactly, or fields would point at the wrong rows without any compile error.
   */
  private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull SyncUploadPhotoView userInfoBgSelectView, @NonNull TextView userInfoBgText,
      @NonNull ItemInfoView userInfoItemAutoGreet, @NonNull ItemInfoView userInfoItemAvatar,
      @NonNull ItemInfoView userInfoItemBirthday, @NonNull ItemInfoView userInfoItemCountry,
      @NonNull ItemInfoView userInfoItemGender, @NonNull ItemInfoView userInfoItemName,
      @NonNull ItemInfoView userInfoItemSignature) {
    this.rootView = rootView;
    this.userInfoBgSelectView = userInfoBgSelectView;
    this.userInfoBgText = userInfoBgText;
    this.userInfoItemAutoGreet = userInfoItemAutoGreet;
    this.userInfoItemAvatar = userInfoItemAvatar;
    this.userInfoItemBirthday = userInfoItemBirthday;
    this.userInfoItemCountry = userInfoItemCountry;
    this.userInfoItemGender = userInfoItemGender;
    this.userInfoItemName = userInfoItemName;
    this.userInfoItemSignature = userInfoItemSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, while parent still
    // supplies its layout params. bind then receives the layout root, not the container.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the final cast, and each found view must match its
   * cast type or a ClassCastException replaces the NullPointerException.
   */
  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.user_info_bg_select_view;
      SyncUploadPhotoView userInfoBgSelectView = (SyncUploadPhotoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_bg_select_view, rootView);
      if (userInfoBgSelectView == null) {
        // Leaves the labeled block at the first missing view, so later ids are not checked and
        // only this one is reported.
        break missingId;
      }

      id = R.id.user_info_bg_text;
      TextView userInfoBgText = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_info_bg_text, rootView);
      if (userInfoBgText == null) {
        break missingId;
      }

      id = R.id.user_info_item_auto_greet;
      ItemInfoView userInfoItemAutoGreet = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_auto_greet, rootView);
      if (userInfoItemAutoGreet == null) {
        break missingId;
      }

      id = R.id.user_info_item_avatar;
      ItemInfoView userInfoItemAvatar = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_avatar, rootView);
      if (userInfoItemAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_item_birthday;
      ItemInfoView userInfoItemBirthday = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_birthday, rootView);
      if (userInfoItemBirthday == null) {
        break missingId;
      }

      id = R.id.user_info_item_country;
      ItemInfoView userInfoItemCountry = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_country, rootView);
      if (userInfoItemCountry == null) {
        break missingId;
      }

      id = R.id.user_info_item_gender;
      ItemInfoView userInfoItemGender = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_gender, rootView);
      if (userInfoItemGender == null) {
        break missingId;
      }

      id = R.id.user_info_item_name;
      ItemInfoView userInfoItemName = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_name, rootView);
      if (userInfoItemName == null) {
        break missingId;
      }

      id = R.id.user_info_item_signature;
      ItemInfoView userInfoItemSignature = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.user_info_item_signature, rootView);
      if (userInfoItemSignature == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every looked-up field passed its null
      // check.
      return new ActivityUserInfoEditBinding((LinearLayout) rootView, userInfoBgSelectView,
          userInfoBgText, userInfoItemAutoGreet, userInfoItemAvatar, userInfoItemBirthday,
          userInfoItemCountry, userInfoItemGender, userInfoItemName, userInfoItemSignature);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view, for example ending in ":id/user_info_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
