/*
 * Wraps the dialog_room_red_packet_list layout in typed fields: a pager, two arrow images and two
 * plain views. inflate creates the tree and passes its root to bind. bind looks up the five views
 * in a fixed order and builds the binding only if all are found; otherwise it throws with the name
 * of the first absent id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogRoomRedPacketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Held as a plain View, so bind applies no cast and any view class in the layout fits; the same
   * holds for vCloseTop.
   */
  @NonNull
  public final View vCloseBottom;

  @NonNull
  public final View vCloseTop;

  /**
   * AndroidX ViewPager2; the cast in bind requires the layout to use exactly this class at
   * vp_redPacket.
   */
  @NonNull
  public final ViewPager2 vpRedPacket;

  private DialogRoomRedPacketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull View vCloseBottom,
      @NonNull View vCloseTop, @NonNull ViewPager2 vpRedPacket) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.vCloseBottom = vCloseBottom;
    this.vCloseTop = vCloseTop;
    this.vpRedPacket = vpRedPacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but without attaching, so the layout's own top
    // view reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_red_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRedPacketListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported: with both arrows absent, the error names
    // iv_leftArrow.
    missingId: {
      id = R.id.iv_leftArrow;
      ImageView ivLeftArrow = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_leftArrow, rootView);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_rightArrow;
      ImageView ivRightArrow = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_rightArrow, rootView);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.v_closeBottom;
      View vCloseBottom = WebViewUtils.findViewByIdRecursive(R.id.v_closeBottom, rootView);
      if (vCloseBottom == null) {
        break missingId;
      }

      id = R.id.v_closeTop;
      View vCloseTop = WebViewUtils.findViewByIdRecursive(R.id.v_closeTop, rootView);
      if (vCloseTop == null) {
        break missingId;
      }

      id = R.id.vp_redPacket;
      ViewPager2 vpRedPacket = (ViewPager2) WebViewUtils.findViewByIdRecursive(R.id.vp_redPacket, rootView);
      if (vpRedPacket == null) {
        break missingId;
      }

      // rootView is cast here, so a top element other than ConstraintLayout fails with
      // ClassCastException even after all lookups have passed.
      return new DialogRoomRedPacketListBinding((ConstraintLayout) rootView, ivLeftArrow,
          ivRightArrow, vCloseBottom, vCloseTop, vpRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
