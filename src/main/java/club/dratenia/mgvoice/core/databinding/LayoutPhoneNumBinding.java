/*
 * Binds the layout_phone_num layout, whose LinearLayout root also fills the countryCodeContainer
 * field. bind looks up five children by id: an ImageView, an inner LinearLayout, a BaseImageView,
 * a TextView and an EditText. It takes the root as it is, with no lookup. Both inflate overloads
 * end in bind.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPhoneNumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView clear;

  public final LinearLayout countryCodeArea;

  public final LinearLayout countryCodeContainer;

  public final BaseImageView countryCodeImage;

  public final TextView countryCodeText;

  public final EditText phone;

  /**
   * bind passes the same object for rootView and countryCodeContainer, so getRoot() and
   * countryCodeContainer return the identical reference.
   */
  private LayoutPhoneNumBinding(LinearLayout rootView, ImageView clear,
      LinearLayout countryCodeArea, LinearLayout countryCodeContainer,
      BaseImageView countryCodeImage, TextView countryCodeText,
      EditText phone) {
    this.rootView = rootView;
    this.clear = clear;
    this.countryCodeArea = countryCodeArea;
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeImage = countryCodeImage;
    this.countryCodeText = countryCodeText;
    this.phone = phone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPhoneNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPhoneNumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPhoneNumBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.countryCodeArea;
      LinearLayout countryCodeArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeArea == null) {
        break missingId;
      }

      // The root view itself is the country code container.
      LinearLayout countryCodeContainer = (LinearLayout) rootView;

      // The container has no null check because it is the root itself. The root is cast before
      // this lookup, so a root that is not a LinearLayout throws ClassCastException even if this
      // or later ids are missing.
      id = R.id.countryCodeImage;
      BaseImageView countryCodeImage = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeImage == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      TextView countryCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The container is passed twice, once as the root and once as its own field.
      return new LayoutPhoneNumBinding(countryCodeContainer, clear, countryCodeArea,
          countryCodeContainer, countryCodeImage, countryCodeText, phone);
    }
    // Example: a layout with no R.id.phone passes the four earlier checks and reports the phone id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
