/*
 * Holds typed references to the seven child views of the user card layout, so callers need no
 * findViewById. The static factories are the only way to build an instance. inflate adds the
 * layout's views to a parent and binds that parent, while bind looks up each required child under
 * a given root and fails as soon as one is absent. The view passed to bind becomes the binding's
 * root.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.GenderAndAgeView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.FollowButton;

import androidx.viewbinding.ViewBindings;

public final class CardUserBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the parent itself, not a newly
   * created layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseImageView userCardAvatar;

  @NonNull
  public final FollowButton userCardFollow;

  @NonNull
  public final GenderAndAgeView userCardGa;

  @NonNull
  public final BaseCoreTextView userCardLocation;

  @NonNull
  public final AppCompatImageView userCardLocationIcon;

  @NonNull
  public final BaseCoreTextView userCardName;

  @NonNull
  public final BaseCoreTextView userIntroduction;

  /**
   * Private, because instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CardUserBinding(@NonNull View rootView, @NonNull BaseImageView userCardAvatar,
      @NonNull FollowButton userCardFollow, @NonNull GenderAndAgeView userCardGa,
      @NonNull BaseCoreTextView userCardLocation,
      @NonNull AppCompatImageView userCardLocationIcon, @NonNull BaseCoreTextView userCardName,
      @NonNull BaseCoreTextView userIntroduction) {
    this.rootView = rootView;
    this.userCardAvatar = userCardAvatar;
    this.userCardFollow = userCardFollow;
    this.userCardGa = userCardGa;
    this.userCardLocation = userCardLocation;
    this.userCardLocationIcon = userCardLocationIcon;
    this.userCardName = userCardName;
    this.userIntroduction = userIntroduction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, so a parent is required; a null one fails here
    // with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, and parent is what gets
    // bound and later returned by getRoot.
    inflater.inflate(R.layout.card_user, parent);
    return bind(parent);
  }

  @NonNull
  public static CardUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still holds
    // the view that was missing.
    missingId: {
      id = R.id.user_card_avatar;
      // The cast assumes the layout declares this view type; a different type raises
      // ClassCastException instead of the missing-view error.
      BaseImageView userCardAvatar = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (userCardAvatar == null) {
        break missingId;
      }

      id = R.id.user_card_follow;
      FollowButton userCardFollow = (FollowButton) ViewBindings.findChildViewById(rootView, id);
      if (userCardFollow == null) {
        break missingId;
      }

      id = R.id.user_card_ga;
      GenderAndAgeView userCardGa = (GenderAndAgeView) ViewBindings.findChildViewById(rootView, id);
      if (userCardGa == null) {
        break missingId;
      }

      id = R.id.user_card_location;
      BaseCoreTextView userCardLocation = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (userCardLocation == null) {
        break missingId;
      }

      id = R.id.user_card_location_icon;
      AppCompatImageView userCardLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userCardLocationIcon == null) {
        break missingId;
      }

      id = R.id.user_card_name;
      BaseCoreTextView userCardName = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (userCardName == null) {
        break missingId;
      }

      id = R.id.user_introduction;
      BaseCoreTextView userIntroduction = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (userIntroduction == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, in the order they are declared.
      return new CardUserBinding(rootView, userCardAvatar, userCardFollow, userCardGa,
          userCardLocation, userCardLocationIcon, userCardName, userIntroduction);
    }
    // Example: if user_card_location is absent, the first three lookups pass, the fourth breaks
    // with id = R.id.user_card_location, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
