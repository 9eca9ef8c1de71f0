/*
 * Wraps the inflated activity_setting_privacy layout so callers reach its nine child views through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * every required child in a fixed order and calls the private constructor only when all of them
 * are present. As a result the fields never hold null, and getRoot returns the same LinearLayout
 * that bind received.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout fItemsContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final CheckBox settingCheckBox;

  @NonNull
  public final LinearLayout settingNoblePrivacy;

  @NonNull
  public final SettingItem settingPrivacyStatus;

  @NonNull
  public final AppCompatTextView supportNameView;

  @NonNull
  public final SwitchCompat supportSwitchView;

  private ActivitySettingPrivacyBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout fItemsContainer, @NonNull View line1,
      @NonNull LoadingLayout loadingLayout, @NonNull CheckBox settingCheckBox,
      @NonNull LinearLayout settingNoblePrivacy, @NonNull SettingItem settingPrivacyStatus,
      @NonNull AppCompatTextView supportNameView, @NonNull SwitchCompat supportSwitchView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.fItemsContainer = fItemsContainer;
    this.line1 = line1;
    this.loadingLayout = loadingLayout;
    this.settingCheckBox = settingCheckBox;
    this.settingNoblePrivacy = settingNoblePrivacy;
    this.settingPrivacyStatus = settingPrivacyStatus;
    this.supportNameView = supportNameView;
    this.supportSwitchView = supportSwitchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // leaving attachment to the next step. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this labeled block
    // leaves id naming the first child that was not found, and later children are never searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.f_items_container;
      ConstraintLayout fItemsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fItemsContainer == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.setting_check_box;
      CheckBox settingCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingCheckBox == null) {
        break missingId;
      }

      id = R.id.setting_noble_privacy;
      LinearLayout settingNoblePrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingNoblePrivacy == null) {
        break missingId;
      }

      id = R.id.setting_privacy_status;
      SettingItem settingPrivacyStatus = (SettingItem) ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyStatus == null) {
        break missingId;
      }

      id = R.id.support_name_view;
      AppCompatTextView supportNameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (supportNameView == null) {
        break missingId;
      }

      id = R.id.support_switch_view;
      SwitchCompat supportSwitchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (supportSwitchView == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivitySettingPrivacyBinding((LinearLayout) rootView, dividerView, fItemsContainer,
          line1, loadingLayout, settingCheckBox, settingNoblePrivacy, settingPrivacyStatus,
          supportNameView, supportSwitchView);
    }
    // Example: if divider_view through loading_layout are found but setting_check_box is not, id
    // still holds R.id.setting_check_box, and the message ends with its full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
