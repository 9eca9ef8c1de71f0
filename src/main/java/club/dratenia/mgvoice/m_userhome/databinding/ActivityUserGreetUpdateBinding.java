/*
 * Binds the activity_user_greet_update layout, whose root is a LinearLayout, to a
 * SettingsEditText, a TitleBar and a count label. inflate passes the built tree to bind, which
 * resolves the three children in order and constructs the binding only when all are present,
 * otherwise throwing with the first missing id's name.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.TitleBar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityUserGreetUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsEditText etGreetTxtEdit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvGreetTxtEditCount;

  /**
   * Private; bind is its only caller, after each child has been found.
   */
  private ActivityUserGreetUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsEditText etGreetTxtEdit, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvGreetTxtEditCount) {
    this.rootView = rootView;
    this.etGreetTxtEdit = etGreetTxtEdit;
    this.titleBar = titleBar;
    this.tvGreetTxtEditCount = tvGreetTxtEditCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGreetUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGreetUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_greet_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGreetUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it on the missing child and skips the
      // lookups after it.
      id = R.id.et_greet_txt_edit;
      SettingsEditText etGreetTxtEdit = (SettingsEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGreetTxtEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_greet_txt_edit_count;
      AppCompatTextView tvGreetTxtEditCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGreetTxtEditCount == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only after
      // all three children are found.
      return new ActivityUserGreetUpdateBinding((LinearLayout) rootView, etGreetTxtEdit, titleBar,
          tvGreetTxtEditCount);
    }
    // Example: if et_greet_txt_edit and title_bar exist but tv_greet_txt_edit_count does not, id
    // is that third id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
