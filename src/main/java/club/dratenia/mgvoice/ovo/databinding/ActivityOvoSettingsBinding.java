/*
 * Binds the activity_ovo_settings layout: a LinearLayout root with a container, an EmptyView and
 * two SettingItem rows. bind looks up the four views in order and throws as soon as one is
 * missing, naming that id.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.EmptyView;

import app.webview.WebViewUtils;

public final class ActivityOvoSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flOvoSettingsContainer;

  @NonNull
  public final EmptyView ovoEmptyView;

  @NonNull
  public final SettingItem settingItemAllowVideoCall;

  @NonNull
  public final SettingItem settingItemVideoCallPrice;

  /**
   * The constructor is private, so instances come only from bind, which checks every view first.
   */
  private ActivityOvoSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flOvoSettingsContainer, @NonNull EmptyView ovoEmptyView,
      @NonNull SettingItem settingItemAllowVideoCall,
      @NonNull SettingItem settingItemVideoCallPrice) {
    this.rootView = rootView;
    this.flOvoSettingsContainer = flOvoSettingsContainer;
    this.ovoEmptyView = ovoEmptyView;
    this.settingItemAllowVideoCall = settingItemAllowVideoCall;
    this.settingItemVideoCallPrice = settingItemVideoCallPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent only when asked; true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ovo_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvoSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before the lookup, so when a lookup returns null and breaks out, id still
    // names the view that was not found.
    missingId: {
      id = R.id.fl_ovo_settings_container;
      // Views are found through WebViewUtils.findViewByIdRecursive, called with the id first and
      // the root second.
      LinearLayout flOvoSettingsContainer = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (flOvoSettingsContainer == null) {
        // Breaking here skips the remaining lookups and goes straight to the exception below.
        break missingId;
      }

      id = R.id.ovo_empty_view;
      EmptyView ovoEmptyView = (EmptyView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ovoEmptyView == null) {
        break missingId;
      }

      id = R.id.setting_item_allow_video_call;
      SettingItem settingItemAllowVideoCall = (SettingItem) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (settingItemAllowVideoCall == null) {
        break missingId;
      }

      id = R.id.setting_item_video_call_price;
      SettingItem settingItemVideoCallPrice = (SettingItem) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (settingItemVideoCallPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout here.
      return new ActivityOvoSettingsBinding((LinearLayout) rootView, flOvoSettingsContainer, ovoEmptyView, settingItemAllowVideoCall, settingItemVideoCallPrice);
    }
    // For example, if ovo_empty_view is absent, id holds R.id.ovo_empty_view, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
