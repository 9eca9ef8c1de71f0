/*
 * Binds the activity_setting layout, a LinearLayout root holding eleven SettingItem rows, each
 * exposed as a final field. Both inflate methods route through bind. bind resolves the rows one at
 * a time in the order shown, stops at the first row that is absent and throws an exception naming
 * its id. A binding therefore exists only when all eleven rows are present, and getRoot returns
 * the LinearLayout for the caller to display.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given root to LinearLayout, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem settingItemAbout;

  @NonNull
  public final SettingItem settingItemAccount;

  @NonNull
  public final SettingItem settingItemBlackList;

  @NonNull
  public final SettingItem settingItemClean;

  @NonNull
  public final SettingItem settingItemCleanGame;

  @NonNull
  public final SettingItem settingItemCleanGift;

  @NonNull
  public final SettingItem settingItemFeed;

  @NonNull
  public final SettingItem settingItemMessage;

  @NonNull
  public final SettingItem settingItemOvo;

  @NonNull
  public final SettingItem settingItemPrivacy;

  @NonNull
  public final SettingItem settingItemSignOut;

  /**
   * Private; bind calls it only after every SettingItem lookup has returned a view, so each field
   * is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItem settingItemAbout, @NonNull SettingItem settingItemAccount,
      @NonNull SettingItem settingItemBlackList, @NonNull SettingItem settingItemClean,
      @NonNull SettingItem settingItemCleanGame, @NonNull SettingItem settingItemCleanGift,
      @NonNull SettingItem settingItemFeed, @NonNull SettingItem settingItemMessage,
      @NonNull SettingItem settingItemOvo, @NonNull SettingItem settingItemPrivacy,
      @NonNull SettingItem settingItemSignOut) {
    this.rootView = rootView;
    this.settingItemAbout = settingItemAbout;
    this.settingItemAccount = settingItemAccount;
    this.settingItemBlackList = settingItemBlackList;
    this.settingItemClean = settingItemClean;
    this.settingItemCleanGame = settingItemCleanGame;
    this.settingItemCleanGift = settingItemCleanGift;
    this.settingItemFeed = settingItemFeed;
    this.settingItemMessage = settingItemMessage;
    this.settingItemOvo = settingItemOvo;
    this.settingItemPrivacy = settingItemPrivacy;
    this.settingItemSignOut = settingItemSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching; the caller adds the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view rather than the parent; attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for; a null result breaks to the
    // throw after the block, so the message names the first row missing in this order, for example
    // setting_item_about ahead of setting_item_account.
    missingId: {
      id = R.id.setting_item_about;
      // findChildViewById searches below the root and returns null when no view has this id; a
      // view with this id that is not a SettingItem causes ClassCastException instead.
      SettingItem settingItemAbout = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_about);
      if (settingItemAbout == null) {
        break missingId;
      }

      id = R.id.setting_item_account;
      SettingItem settingItemAccount = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_account);
      if (settingItemAccount == null) {
        break missingId;
      }

      id = R.id.setting_item_black_list;
      SettingItem settingItemBlackList = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_black_list);
      if (settingItemBlackList == null) {
        break missingId;
      }

      id = R.id.setting_item_clean;
      SettingItem settingItemClean = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_clean);
      if (settingItemClean == null) {
        break missingId;
      }

      id = R.id.setting_item_clean_game;
      SettingItem settingItemCleanGame = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_clean_game);
      if (settingItemCleanGame == null) {
        break missingId;
      }

      id = R.id.setting_item_clean_gift;
      SettingItem settingItemCleanGift = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_clean_gift);
      if (settingItemCleanGift == null) {
        break missingId;
      }

      id = R.id.setting_item_feed;
      SettingItem settingItemFeed = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_feed);
      if (settingItemFeed == null) {
        break missingId;
      }

      id = R.id.setting_item_message;
      SettingItem settingItemMessage = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_message);
      if (settingItemMessage == null) {
        break missingId;
      }

      id = R.id.setting_item_ovo;
      SettingItem settingItemOvo = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_ovo);
      if (settingItemOvo == null) {
        break missingId;
      }

      id = R.id.setting_item_privacy;
      SettingItem settingItemPrivacy = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_privacy);
      if (settingItemPrivacy == null) {
        break missingId;
      }

      // The last lookup; getting past it means all eleven rows exist.
      id = R.id.setting_item_sign_out;
      SettingItem settingItemSignOut = (SettingItem) ViewBindings.findChildViewById(rootView, R.id.setting_item_sign_out);
      if (settingItemSignOut == null) {
        break missingId;
      }

      // The root cast comes last; a layout whose top view is not a LinearLayout fails here with
      // ClassCastException, even though every row was found.
      return new ActivitySettingBinding((LinearLayout) rootView, settingItemAbout,
          settingItemAccount, settingItemBlackList, settingItemClean, settingItemCleanGame,
          settingItemCleanGift, settingItemFeed, settingItemMessage, settingItemOvo,
          settingItemPrivacy, settingItemSignOut);
    }
    // getResourceName gives the full name, for example package:id/setting_item_sign_out, so the
    // message identifies the row without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing row is reported as NullPointerException instead of a binding with null fields, so
    // callers never need their own null checks on these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
