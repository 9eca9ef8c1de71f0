/*
 * Binds the lucky-draw result layout in a different way: it has no standalone inflate. The layout
 * is inflated straight into a caller-supplied parent, and that parent becomes the binding's root,
 * typed as a plain View. Bind then requires nine children under it: the button row, the coin row,
 * the two draw buttons, the item container, the single-result image and container, the result list
 * and the coin text. If any is not found, bind throws a NullPointerException naming the first
 * missing id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

public final class RoomDialogLuckyDrawResultBinding implements ViewBinding {
  /**
   * A plain View because it is whatever view was passed to inflate or bind. No cast is made, so a
   * root of any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final LinearLayout coin;

  @NonNull
  public final SimpleShapeTextView drawMore;

  @NonNull
  public final SimpleShapeTextView drawTen;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final BaseImageView ivOneResult;

  @NonNull
  public final RecyclerView listResult;

  @NonNull
  public final ConstraintLayout oneResultContainer;

  @NonNull
  public final BaseCoreTextView tvCoin;

  private RoomDialogLuckyDrawResultBinding(@NonNull View rootView, @NonNull LinearLayout btns,
      @NonNull LinearLayout coin, @NonNull SimpleShapeTextView drawMore,
      @NonNull SimpleShapeTextView drawTen, @NonNull FrameLayout itemContainer,
      @NonNull BaseImageView ivOneResult, @NonNull RecyclerView listResult,
      @NonNull ConstraintLayout oneResultContainer, @NonNull BaseCoreTextView tvCoin) {
    this.rootView = rootView;
    this.btns = btns;
    this.coin = coin;
    this.drawMore = drawMore;
    this.drawTen = drawTen;
    this.itemContainer = itemContainer;
    this.ivOneResult = ivOneResult;
    this.listResult = listResult;
    this.oneResultContainer = oneResultContainer;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it has no attach flag: LayoutInflater.inflate(resource, root)
   * with a non-null root always adds the inflated content to that root. The returned view is
   * ignored and the parent itself is bound, so the child lookups search the parent.
   */
  @NonNull
  public static RoomDialogLuckyDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails here with the message "parent" instead of inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.room_dialog_lucky_draw_result, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order btns, coin, draw_more, draw_ten, item_container, iv_one_result,
   * list_result, one_result_container, tv_coin. With both draw_ten and tv_coin absent, the message
   * names draw_ten.
   */
  @NonNull
  public static RoomDialogLuckyDrawResultBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btns;
      LinearLayout btns = WebViewUtils.findViewByIdRecursive(R.id.btns, rootView);
      if (btns == null) {
        break missingId;
      }

      id = R.id.coin;
      LinearLayout coin = WebViewUtils.findViewByIdRecursive(R.id.coin, rootView);
      if (coin == null) {
        break missingId;
      }

      id = R.id.draw_more;
      SimpleShapeTextView drawMore = WebViewUtils.findViewByIdRecursive(R.id.draw_more, rootView);
      if (drawMore == null) {
        break missingId;
      }

      id = R.id.draw_ten;
      SimpleShapeTextView drawTen = WebViewUtils.findViewByIdRecursive(R.id.draw_ten, rootView);
      if (drawTen == null) {
        break missingId;
      }

      id = R.id.item_container;
      FrameLayout itemContainer = WebViewUtils.findViewByIdRecursive(R.id.item_container, rootView);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_one_result;
      BaseImageView ivOneResult = WebViewUtils.findViewByIdRecursive(R.id.iv_one_result, rootView);
      if (ivOneResult == null) {
        break missingId;
      }

      id = R.id.list_result;
      RecyclerView listResult = WebViewUtils.findViewByIdRecursive(R.id.list_result, rootView);
      if (listResult == null) {
        break missingId;
      }

      id = R.id.one_result_container;
      ConstraintLayout oneResultContainer = WebViewUtils.findViewByIdRecursive(R.id.one_result_container, rootView);
      if (oneResultContainer == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      BaseCoreTextView tvCoin = WebViewUtils.findViewByIdRecursive(R.id.tv_coin, rootView);
      if (tvCoin == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so the only requirement on the root is that the
      // nine children are found under it.
      return new RoomDialogLuckyDrawResultBinding(rootView, btns, coin, drawMore, drawTen,
          itemContainer, ivOneResult, listResult, oneResultContainer, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
