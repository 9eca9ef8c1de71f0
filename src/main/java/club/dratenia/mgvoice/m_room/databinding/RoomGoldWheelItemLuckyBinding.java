/*
 * Binds the views of one lucky-list row whose root is a LinearLayout, keeping an avatar, a rank
 * image and two text views in final public fields. Both inflate overloads inflate the row layout,
 * optionally add it to a parent, and pass the root to bind, which callers may also use on an
 * existing root. bind looks each child up under that root in a fixed order and either returns a
 * binding with every field set or throws.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelItemLuckyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView ivLuckyAvatar;

  @NonNull
  public final ImageView ivLuckyRank;

  @NonNull
  public final TextView tvLuckyName;

  @NonNull
  public final TextView tvLuckyTimes;

  private RoomGoldWheelItemLuckyBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAvatarView ivLuckyAvatar, @NonNull ImageView ivLuckyRank,
      @NonNull TextView tvLuckyName, @NonNull TextView tvLuckyTimes) {
    this.rootView = rootView;
    this.ivLuckyAvatar = ivLuckyAvatar;
    this.ivLuckyRank = ivLuckyRank;
    this.tvLuckyName = tvLuckyName;
    this.tvLuckyTimes = tvLuckyTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelItemLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no ViewGroup to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelItemLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater resolve layout params; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.room_gold_wheel_item_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelItemLuckyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lucky_avatar;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // before the null check is reached.
      CommonAvatarView ivLuckyAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_avatar, rootView);
      if (ivLuckyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_lucky_rank;
      ImageView ivLuckyRank = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_rank, rootView);
      if (ivLuckyRank == null) {
        break missingId;
      }

      id = R.id.tv_lucky_name;
      TextView tvLuckyName = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_name, rootView);
      if (tvLuckyName == null) {
        break missingId;
      }

      id = R.id.tv_lucky_times;
      TextView tvLuckyTimes = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_times, rootView);
      if (tvLuckyTimes == null) {
        break missingId;
      }

      return new RoomGoldWheelItemLuckyBinding((LinearLayout) rootView, ivLuckyAvatar, ivLuckyRank,
          tvLuckyName, tvLuckyTimes);
    }
    // id holds the lookup that failed first; e.g. with both iv_lucky_rank and tv_lucky_name
    // absent, the block was left at iv_lucky_rank, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
