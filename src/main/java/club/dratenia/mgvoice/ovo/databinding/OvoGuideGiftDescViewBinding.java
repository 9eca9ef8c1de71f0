/*
 * Binds a small layout whose root is a ConstraintLayout and which has one required text view.
 * inflate builds the tree and delegates to bind, which fails with a NullPointerException naming
 * the id if that view is absent.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OvoGuideGiftDescViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ovoGuideTitle;

  private OvoGuideGiftDescViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ovoGuideTitle) {
    this.rootView = rootView;
    this.ovoGuideTitle = ovoGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoGuideGiftDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvoGuideGiftDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only sets layout params. Attaching is done by addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ovo_guide_gift_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvoGuideGiftDescViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break from this block always means ovo_guide_title was not found.
    missingId: {
      id = R.id.ovo_guide_title;
      TextView ovoGuideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ovoGuideTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OvoGuideGiftDescViewBinding((ConstraintLayout) rootView, ovoGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
