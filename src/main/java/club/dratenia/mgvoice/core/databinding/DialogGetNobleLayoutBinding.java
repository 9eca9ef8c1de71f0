/*
 * View binding for the get-noble dialog, whose layout root is itself the GetNobleView. inflate()
 * inflates and optionally attaches the layout, then bind() casts the root. Both the root field and
 * getNobleVview refer to that one object.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.GetNobleView;

import androidx.viewbinding.ViewBinding;

public final class DialogGetNobleLayoutBinding implements ViewBinding {
  @NonNull
  private final GetNobleView rootView;

  @NonNull
  public final GetNobleView getNobleVview;

  private DialogGetNobleLayoutBinding(@NonNull GetNobleView rootView,
      @NonNull GetNobleView getNobleVview) {
    this.rootView = rootView;
    this.getNobleVview = getNobleVview;
  }

  @Override
  @NonNull
  public GetNobleView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetNobleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetNobleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_noble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetNobleLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup to report a missing id, so a null root is rejected directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself throws ClassCastException if the layout root is not a GetNobleView.
    GetNobleView getNobleVview = (GetNobleView) rootView;

    return new DialogGetNobleLayoutBinding((GetNobleView) rootView, getNobleVview);
  }
}
