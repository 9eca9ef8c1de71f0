/*
 * Binds the my-goods screen layout to typed references for a back image, a title container, a tab
 * bar and a ViewPager2. Callers get an instance through inflate, which builds
 * R.layout.activity_store_my_goods and passes its root to bind, or by calling bind on an existing
 * root. bind resolves four ids in order and only then calls the private constructor. If any id is
 * absent, bind throws a NullPointerException that carries that id's resource name.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityStoreMyGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackMyGoods;

  @NonNull
  public final LinearLayout myGoodsTitleContainerId;

  @NonNull
  public final TabLayout tabMyGoods;

  @NonNull
  public final ViewPager2 vpMyGoods;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ActivityStoreMyGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackMyGoods, @NonNull LinearLayout myGoodsTitleContainerId,
      @NonNull TabLayout tabMyGoods, @NonNull ViewPager2 vpMyGoods) {
    this.rootView = rootView;
    this.ivBackMyGoods = ivBackMyGoods;
    this.myGoodsTitleContainerId = myGoodsTitleContainerId;
    this.tabMyGoods = tabMyGoods;
    this.vpMyGoods = vpMyGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the manual addView below covers it, and root stays the
    // layout root either way.
    View root = inflater.inflate(R.layout.activity_store_my_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreMyGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id unchanged. For example, a layout lacking tab_my_goods
    // fails the third check, and id still holds R.id.tab_my_goods when the message is built.
    missingId: {
      id = R.id.iv_back_my_goods;
      ImageView ivBackMyGoods = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBackMyGoods == null) {
        break missingId;
      }

      id = R.id.my_goods_title_container_id;
      LinearLayout myGoodsTitleContainerId = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (myGoodsTitleContainerId == null) {
        break missingId;
      }

      id = R.id.tab_my_goods;
      TabLayout tabMyGoods = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabMyGoods == null) {
        break missingId;
      }

      id = R.id.vp_my_goods;
      ViewPager2 vpMyGoods = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vpMyGoods == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type.
      return new ActivityStoreMyGoodsBinding((ConstraintLayout) rootView, ivBackMyGoods,
          myGoodsTitleContainerId, tabMyGoods, vpMyGoods);
    }
    // The name comes from the same Resources that inflated the view, so the id resolves to its
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
