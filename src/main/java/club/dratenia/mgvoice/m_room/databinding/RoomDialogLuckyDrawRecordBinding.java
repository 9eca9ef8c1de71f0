/*
 * Binds the lucky-draw record dialog layout, whose root is a ConstraintLayout. The inflate
 * overloads build the tree from R.layout.room_dialog_lucky_draw_record and pass its root to bind.
 * Bind needs four children: the back image, the header image, the header text and the
 * LuckyDrawRecordsView list. The first child that is not found stops bind with a
 * NullPointerException naming its resource id.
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
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsView;

import app.webview.WebViewUtils;

public final class RoomDialogLuckyDrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuckyDrawBack;

  @NonNull
  public final BaseImageView ivLuckyDrawHeadImg;

  /**
   * Typed as a TextView; bind assigns to it whatever view R.id.iv_lucky_draw_head_text resolves
   * to.
   */
  @NonNull
  public final TextView ivLuckyDrawHeadText;

  @NonNull
  public final LuckyDrawRecordsView records;

  private RoomDialogLuckyDrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLuckyDrawBack, @NonNull BaseImageView ivLuckyDrawHeadImg,
      @NonNull TextView ivLuckyDrawHeadText, @NonNull LuckyDrawRecordsView records) {
    this.rootView = rootView;
    this.ivLuckyDrawBack = ivLuckyDrawBack;
    this.ivLuckyDrawHeadImg = ivLuckyDrawHeadImg;
    this.ivLuckyDrawHeadText = ivLuckyDrawHeadText;
    this.records = records;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static RoomDialogLuckyDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. A true attachToParent adds the root to the
   * parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static RoomDialogLuckyDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_lucky_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order back, header image, header text, records. For example, a layout
   * lacking only R.id.records passes the first three checks and throws naming records.
   */
  @NonNull
  public static RoomDialogLuckyDrawRecordBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_lucky_draw_back;
      ImageView ivLuckyDrawBack = WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_back, rootView);
      if (ivLuckyDrawBack == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_head_img;
      BaseImageView ivLuckyDrawHeadImg = WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_head_img, rootView);
      if (ivLuckyDrawHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_head_text;
      TextView ivLuckyDrawHeadText = WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_head_text, rootView);
      if (ivLuckyDrawHeadText == null) {
        break missingId;
      }

      id = R.id.records;
      LuckyDrawRecordsView records = WebViewUtils.findViewByIdRecursive(R.id.records, rootView);
      if (records == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a missing child is reported
      // before a wrong root type would be.
      return new RoomDialogLuckyDrawRecordBinding((ConstraintLayout) rootView, ivLuckyDrawBack,
          ivLuckyDrawHeadImg, ivLuckyDrawHeadText, records);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
