/*
 * Binds a reward result cell whose ConstraintLayout root is exposed twice, privately for getRoot
 * and publicly as container, alongside a border image, a reward image and number and price texts.
 * The inflate overloads inflate the cell layout, optionally add it to a parent, and bind the root;
 * bind searches the root for the four children in order and throws naming the first missing one.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelItemResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than searching for an id, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  private RoomGoldWheelItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBorder,
      @NonNull ImageView ivReward, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.container = container;
    this.ivBorder = ivBorder;
    this.ivReward = ivReward;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps resolve layout params here; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.room_gold_wheel_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelItemResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_border;
      ImageView ivBorder = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_border, rootView);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_reward, rootView);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_price, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      return new RoomGoldWheelItemResultBinding((ConstraintLayout) rootView, container, ivBorder,
          ivReward, tvNum, tvPrice);
    }
    // Every break follows an id assignment, so id names exactly the failed lookup; e.g. a missing
    // tv_price after three successes reports tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
