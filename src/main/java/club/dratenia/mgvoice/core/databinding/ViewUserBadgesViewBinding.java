/*
 * Binds the three badge child views of the badge layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserBadgesImageView;
import club.dratenia.mgvoice.core.widget.UserBadgesLottieView;
import club.dratenia.mgvoice.core.widget.UserBadgesSvgaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUserBadgesViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final UserBadgesImageView badgeImage;

  public final UserBadgesLottieView badgeLottie;

  public final UserBadgesSvgaView badgeSvga;

  private ViewUserBadgesViewBinding(FrameLayout rootView,
      UserBadgesImageView badgeImage, UserBadgesLottieView badgeLottie,
      UserBadgesSvgaView badgeSvga) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeLottie = badgeLottie;
    this.badgeSvga = badgeSvga;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewUserBadgesViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewUserBadgesViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the binding's root is always
    // the layout's own root and never the parent; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_user_badges_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewUserBadgesViewBinding bind(View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Lookups run in the order image, Lottie, SVGA. The first null breaks out before construction,
    // leaving id set to that missing view.
    missingId: {
      id = R.id.badge_image;
      UserBadgesImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_lottie;
      UserBadgesLottieView badgeLottie = ViewBindings.findChildViewById(rootView, id);
      if (badgeLottie == null) {
        break missingId;
      }

      id = R.id.badge_svga;
      UserBadgesSvgaView badgeSvga = ViewBindings.findChildViewById(rootView, id);
      if (badgeSvga == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ViewUserBadgesViewBinding((FrameLayout) rootView, badgeImage, badgeLottie,
          badgeSvga);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
