/*
 * Binds the daily-task toast layout, whose children are inflated straight into a caller-supplied
 * parent. inflate attaches the layout's children to parent, then binds parent itself as the root.
 * bind resolves four ids in order: bean image, close image, bean count and get text. It builds the
 * binding only when all four are found; otherwise it throws a NullPointerException naming the
 * first absent id. Unlike the other bindings, there is no parentless inflate, and getRoot returns
 * whatever view was passed to bind.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

public final class StoreLayoutDailyTaskToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseImageView ivBeanImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BaseCoreTextView tvBeanNum;

  @NonNull
  public final SimpleShapeTextView tvGet;

  /**
   * rootView is a plain View because the root is the caller's container rather than a view from
   * this layout.
   */
  private StoreLayoutDailyTaskToastBinding(@NonNull View rootView,
      @NonNull BaseImageView ivBeanImage, @NonNull ImageView ivClose,
      @NonNull BaseCoreTextView tvBeanNum, @NonNull SimpleShapeTextView tvGet) {
    this.rootView = rootView;
    this.ivBeanImage = ivBeanImage;
    this.ivClose = ivClose;
    this.tvBeanNum = tvBeanNum;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutDailyTaskToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's children have no root of their own to live in. A
    // null parent fails here with the message "parent" rather than deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // not needed, because bind searches parent.
    inflater.inflate(R.layout.store_layout_daily_task_toast, parent);
    // The binding's root becomes parent, so getRoot returns the caller's container, not a view
    // created by this layout.
    return bind(parent);
  }

  @NonNull
  public static StoreLayoutDailyTaskToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups search under rootView. If iv_bean_image and iv_close are found but tv_bean_num is
    // not, the break leaves id at R.id.tv_bean_num.
    missingId: {
      id = R.id.iv_bean_image;
      BaseImageView ivBeanImage = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBeanImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bean_num;
      BaseCoreTextView tvBeanNum = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvBeanNum == null) {
        break missingId;
      }

      id = R.id.tv_get;
      SimpleShapeTextView tvGet = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvGet == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view type can serve as the root here.
      return new StoreLayoutDailyTaskToastBinding(rootView, ivBeanImage, ivClose, tvBeanNum, tvGet);
    }
    // Resolves the failed id through the root's Resources, giving a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
