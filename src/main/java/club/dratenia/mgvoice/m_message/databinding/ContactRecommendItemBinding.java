/*
 * Binds the contact_recommend_item layout onto a caller-supplied parent and exposes five required
 * child views: an avatar, a country image, a follow button, a gender image and a name text.
 * inflate attaches the inflated views directly to parent and then binds the parent itself, so the
 * parent becomes the binding's root. bind looks up each child by ID in order and throws on the
 * first one that is absent.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMRecommendFollowButton;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ContactRecommendItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view is passed to bind, which after inflate
   * is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarBoxView avatar;

  @NonNull
  public final BaseImageView country;

  @NonNull
  public final IMRecommendFollowButton follow;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final BaseCoreTextView name;

  private ContactRecommendItemBinding(@NonNull View rootView, @NonNull AvatarBoxView avatar,
      @NonNull BaseImageView country, @NonNull IMRecommendFollowButton follow,
      @NonNull ImageView gender, @NonNull BaseCoreTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.country = country;
    this.follow = follow;
    this.gender = gender;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it is both the inflation target and the returned root. A
    // null fails with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. Its return
    // value is ignored because the binding is built on parent.
    inflater.inflate(R.layout.contact_recommend_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id tracks the current lookup. A missing gender view, for instance,
    // is reported only after avatar, country and follow have succeeded.
    missingId: {
      id = R.id.avatar;
      AvatarBoxView avatar = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.avatar, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.country;
      BaseImageView country = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.country, rootView);
      if (country == null) {
        break missingId;
      }

      id = R.id.follow;
      IMRecommendFollowButton follow = (IMRecommendFollowButton) WebViewUtils.findViewByIdRecursive(R.id.follow, rootView);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.gender, rootView);
      if (gender == null) {
        break missingId;
      }

      id = R.id.name;
      BaseCoreTextView name = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.name, rootView);
      if (name == null) {
        break missingId;
      }

      return new ContactRecommendItemBinding(rootView, avatar, country, follow, gender, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
