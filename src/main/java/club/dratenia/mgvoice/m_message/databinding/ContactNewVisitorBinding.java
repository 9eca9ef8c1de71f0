/*
 * Wraps the contact_new_visitor layout, whose root is itself a NewVisitorView, so the binding
 * holds only that root and performs no child lookups.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.ui.widget.NewVisitorView;

import androidx.viewbinding.ViewBinding;

public final class ContactNewVisitorBinding implements ViewBinding {
  @NonNull
  private final NewVisitorView rootView;

  private ContactNewVisitorBinding(@NonNull NewVisitorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewVisitorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNewVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_new_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNewVisitorBinding bind(@NonNull View rootView) {
    // A null is rejected explicitly, since casting null would succeed and produce a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ContactNewVisitorBinding((NewVisitorView) rootView);
  }
}
