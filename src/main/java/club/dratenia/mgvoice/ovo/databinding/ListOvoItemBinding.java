/*
 * Gives typed, non-null references to the six child views of a row layout whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which builds the row and then calls
 * bind, or from bind on a row that already exists. Either way every field is resolved once, when
 * the binding is built, and never changes. bind fails fast with a NullPointerException that names
 * the first view id it cannot find.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ListOvoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final BaseImageView countryIcon;

  @NonNull
  public final BaseCoreTextView countryText;

  @NonNull
  public final BaseImageView image;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final BaseCoreTextView tvUserName;

  private ListOvoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callIcon,
      @NonNull BaseImageView countryIcon, @NonNull BaseCoreTextView countryText,
      @NonNull BaseImageView image, @NonNull AppCompatTextView state,
      @NonNull BaseCoreTextView tvUserName) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.countryIcon = countryIcon;
    this.countryText = countryText;
    this.image = image;
    this.state = state;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOvoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOvoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The row is attached by addView below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.list_ovo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOvoItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    missingId: {
      id = R.id.call_icon;
      // findChildViewById searches under rootView. A view found with the wrong class throws
      // ClassCastException here instead of breaking out of the block.
      ImageView callIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.country_icon;
      BaseImageView countryIcon = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_text;
      BaseCoreTextView countryText = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.image;
      BaseImageView image = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      BaseCoreTextView tvUserName = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires the row's top view to be
      // a ConstraintLayout.
      return new ListOvoItemBinding((ConstraintLayout) rootView, callIcon, countryIcon,
          countryText, image, state, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a row
    // missing only the state view gives a message ending in id/state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
