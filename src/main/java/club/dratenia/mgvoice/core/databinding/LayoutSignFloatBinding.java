/*
 * Binds the layout_sign_float layout, rooted in a ConstraintLayout, and exposes its v_redDot view.
 * inflate always inflates detached and attaches by hand when asked, then bind checks for the
 * single required child.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSignFloatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View vRedDot;

  private LayoutSignFloatBinding(ConstraintLayout rootView, View vRedDot) {
    this.rootView = rootView;
    this.vRedDot = vRedDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSignFloatBinding inflate(LayoutInflater inflater) {
    // Shorthand with no parent, so nothing is attached and the returned root stands alone.
    return inflate(inflater, null, false);
  }

  public static LayoutSignFloatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sign_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSignFloatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.v_redDot;
      // vRedDot is typed as a plain View, so any view class carrying this ID passes the lookup.
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Requires the passed view to be a ConstraintLayout; any other root fails with
      // ClassCastException before a binding is built.
      return new LayoutSignFloatBinding((ConstraintLayout) rootView, vRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
