/*
 * Binds the notice edit screen layout: a ConstraintLayout root with a TitleBar, two
 * SettingsEditText inputs and four AppCompatTextView views. The inflate overloads create the tree
 * and pass its root to bind. bind looks up all seven children by id in the order listed and throws
 * naming the first one missing. Nothing else is held beyond these final references.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class RoomActivityNoticeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.annoucement_desc; the field name follows that id's spelling.
   */
  @NonNull
  public final AppCompatTextView annoucementDesc;

  /**
   * descEdit and titleEdit are both cast to SettingsEditText, so the layout must use that class
   * for both ids or bind throws ClassCastException.
   */
  @NonNull
  public final SettingsEditText descEdit;

  @NonNull
  public final AppCompatTextView descTextCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView titleDesc;

  @NonNull
  public final SettingsEditText titleEdit;

  @NonNull
  public final AppCompatTextView titleTextCount;

  /**
   * Private; reached only from bind after every lookup passed its null check.
   */
  private RoomActivityNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView annoucementDesc, @NonNull SettingsEditText descEdit,
      @NonNull AppCompatTextView descTextCount, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView titleDesc, @NonNull SettingsEditText titleEdit,
      @NonNull AppCompatTextView titleTextCount) {
    this.rootView = rootView;
    this.annoucementDesc = annoucementDesc;
    this.descEdit = descEdit;
    this.descTextCount = descTextCount;
    this.titleBar = titleBar;
    this.titleDesc = titleDesc;
    this.titleEdit = titleEdit;
    this.titleTextCount = titleTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root rather than the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.room_activity_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the code after the block reports the first absent view.
    missingId: {
      id = R.id.annoucement_desc;
      AppCompatTextView annoucementDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (annoucementDesc == null) {
        break missingId;
      }

      id = R.id.desc_edit;
      // A view with this id of another class throws ClassCastException before the null check runs.
      SettingsEditText descEdit = (SettingsEditText) ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.desc_text_count;
      AppCompatTextView descTextCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descTextCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_desc;
      AppCompatTextView titleDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_edit;
      SettingsEditText titleEdit = (SettingsEditText) ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_text_count;
      AppCompatTextView titleTextCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven children were found.
      return new RoomActivityNoticeEditBinding((ConstraintLayout) rootView, annoucementDesc,
          descEdit, descTextCount, titleBar, titleDesc, titleEdit, titleTextCount);
    }
    // Example: if the first five lookups succeed and title_edit is absent, id holds
    // R.id.title_edit, title_text_count is never searched, and the message ends with title_edit's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
