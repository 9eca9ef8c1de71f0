/*
 * Gives typed access to four views of the room_recommend_position_item layout: an extra image, two
 * AutoPauseLottieView views named icon and newFlag, and a title text. inflate places the layout's
 * views into the caller's parent and binds that parent as the root. bind looks up each view in
 * turn and either builds the binding or throws an error that names the first id it could not find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

public final class RoomRecommendPositionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseImageView extra;

  @NonNull
  public final AutoPauseLottieView icon;

  @NonNull
  public final AutoPauseLottieView newFlag;

  @NonNull
  public final BaseCoreTextView title;

  private RoomRecommendPositionItemBinding(@NonNull View rootView, @NonNull BaseImageView extra,
      @NonNull AutoPauseLottieView icon, @NonNull AutoPauseLottieView newFlag,
      @NonNull BaseCoreTextView title) {
    this.rootView = rootView;
    this.extra = extra;
    this.icon = icon;
    this.newFlag = newFlag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecommendPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because this binding has no root other than parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.room_recommend_position_item, parent);
    // Binding parent rather than the return value of inflate makes getRoot return parent, which
    // may hold other children besides this layout's views.
    return RoomRecommendPositionItemBinding.bind(parent);
  }

  @NonNull
  public static RoomRecommendPositionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds that view's id.
    missingId: {
      id = R.id.extra;
      BaseImageView extra = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.extra, rootView);
      if (extra == null) {
        break missingId;
      }

      id = R.id.icon;
      AutoPauseLottieView icon = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.new_flag;
      AutoPauseLottieView newFlag = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(R.id.new_flag, rootView);
      if (newFlag == null) {
        break missingId;
      }

      id = R.id.title;
      BaseCoreTextView title = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field of the new binding is null.
      return new RoomRecommendPositionItemBinding(rootView, extra, icon, newFlag, title);
    }
    // Example: if extra, icon and new_flag are found but title is not, the message ends with the
    // resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
