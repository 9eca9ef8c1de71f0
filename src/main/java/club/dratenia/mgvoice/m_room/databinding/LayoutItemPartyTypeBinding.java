/*
 * Binds the layout_item_party_type resource, whose FrameLayout root holds a single
 * AppCompatCheckBox; inflate builds the view tree and bind checks for the checkbox before building
 * the holder.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemPartyTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout checkLayout;

  private LayoutItemPartyTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout checkLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPartyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPartyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the item's own root
    // rather than parent; attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_party_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPartyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's descendants, so the view
      // standing for the whole item is taken from rootView directly.
      FrameLayout checkLayout = (FrameLayout) rootView;

      return new LayoutItemPartyTypeBinding((FrameLayout) rootView, checkBox, checkLayout);
    }
    // Only the check_box lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
