/*
 * Binds the goods-list screen layout to typed view references. The inflate overloads build the
 * tree from R.layout.activity_store_activity_goods_list and pass its root to bind. bind looks up
 * six child views by id and hands them to the private constructor, which stores them in final
 * fields. An instance exists only after every lookup has returned a view; the first absent id ends
 * bind with a NullPointerException that names it.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.webview.WebViewUtils;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityStoreActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final LinearLayout goodsTitleContainerId;

  @NonNull
  public final ImageView ivBackGoods;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TabLayout tabGoods;

  @NonNull
  public final ViewPager2 vpGoodsPager;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityStoreActivityGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endText, @NonNull LinearLayout goodsTitleContainerId,
      @NonNull ImageView ivBackGoods, @NonNull LoadingLayout loadingLayout,
      @NonNull TabLayout tabGoods, @NonNull ViewPager2 vpGoodsPager) {
    this.rootView = rootView;
    this.endText = endText;
    this.goodsTitleContainerId = goodsTitleContainerId;
    this.ivBackGoods = ivBackGoods;
    this.loadingLayout = loadingLayout;
    this.tabGoods = tabGoods;
    this.vpGoodsPager = vpGoodsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_store_activity_goods_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreActivityGoodsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup.
    // Lookups run in field order, so the first absent view is reported: if end_text is found but
    // goods_title_container_id is not, the message names goods_title_container_id.
    missingId: {
      id = R.id.end_text;
      TextView endText = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (endText == null) {
        break missingId;
      }

      id = R.id.goods_title_container_id;
      LinearLayout goodsTitleContainerId = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (goodsTitleContainerId == null) {
        break missingId;
      }

      id = R.id.iv_back_goods;
      ImageView ivBackGoods = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBackGoods == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tab_goods;
      TabLayout tabGoods = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabGoods == null) {
        break missingId;
      }

      id = R.id.vp_goods_pager;
      ViewPager2 vpGoodsPager = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vpGoodsPager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even after all six children were found.
      return new ActivityStoreActivityGoodsListBinding((ConstraintLayout) rootView, endText,
          goodsTitleContainerId, ivBackGoods, loadingLayout, tabGoods, vpGoodsPager);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
