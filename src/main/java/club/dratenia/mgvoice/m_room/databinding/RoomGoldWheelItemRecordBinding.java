/*
 * Binds a record row whose LinearLayout root holds three text views for number, reward and time.
 * The inflate overloads end in bind, which searches the root for each view in a fixed order and
 * throws naming the first one missing.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  private RoomGoldWheelItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvReward, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; the parent only supplies layout params, and the addView below decides
    // attachment.
    View root = inflater.inflate(R.layout.room_gold_wheel_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelItemRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_num;
      // The search is scoped to this row's root, so tv_num here is independent of same-id views in
      // other layouts.
      TextView tvNum = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_reward, rootView);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_time, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new RoomGoldWheelItemRecordBinding((LinearLayout) rootView, tvNum, tvReward, tvTime);
    }
    // e.g. when only tv_time is absent, id was last set to tv_time and its resource name ends up
    // in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
