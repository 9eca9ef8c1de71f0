/*
 * Binds activity_family_setting, a layout with a LinearLayout root and three ItemInfoView rows.
 * bind resolves them in field order (announce, avatar, name) and throws a NullPointerException
 * naming the first id that comes back null. Otherwise it builds the binding through the private
 * constructor.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ItemInfoView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityFamilySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share the ItemInfoView type, so the constructor parameters and the call in
   * bind must keep the same order; a swap would compile but mislabel the rows.
   */
  @NonNull
  public final ItemInfoView infoItemAnnounce;

  @NonNull
  public final ItemInfoView infoItemAvatar;

  @NonNull
  public final ItemInfoView infoItemName;

  private ActivityFamilySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInfoView infoItemAnnounce, @NonNull ItemInfoView infoItemAvatar,
      @NonNull ItemInfoView infoItemName) {
    this.rootView = rootView;
    this.infoItemAnnounce = infoItemAnnounce;
    this.infoItemAvatar = infoItemAvatar;
    this.infoItemName = infoItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_family_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block ends with a return, so the throw after it runs only when a lookup breaks out.
    missingId: {
      id = R.id.info_item_announce;
      ItemInfoView infoItemAnnounce = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.info_item_announce, rootView);
      if (infoItemAnnounce == null) {
        break missingId;
      }

      id = R.id.info_item_avatar;
      ItemInfoView infoItemAvatar = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.info_item_avatar, rootView);
      if (infoItemAvatar == null) {
        break missingId;
      }

      id = R.id.info_item_name;
      ItemInfoView infoItemName = (ItemInfoView) WebViewUtils.findViewByIdRecursive(R.id.info_item_name, rootView);
      if (infoItemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three rows are found; a root of another
      // class fails here with ClassCastException.
      return new ActivityFamilySettingBinding((LinearLayout) rootView, infoItemAnnounce,
          infoItemAvatar, infoItemName);
    }
    // id still holds the failing lookup's value, so a missing info_item_name gives a name ending
    // in id/info_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
