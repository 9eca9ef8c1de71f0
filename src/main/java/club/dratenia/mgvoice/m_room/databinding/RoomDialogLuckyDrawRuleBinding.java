/*
 * Binds the room_dialog_lucky_draw_rule layout to typed fields: inflate builds the tree and passes
 * its root to bind, which looks up four child views by id and then either throws or returns a
 * binding that holds them. The private constructor is reached only from bind, so every public
 * field of an instance is non-null, and getRoot returns the root that bind received.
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
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

public final class RoomDialogLuckyDrawRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuckyDrawBack;

  @NonNull
  public final BaseImageView ivLuckyDrawHeadImg;

  @NonNull
  public final TextView ivLuckyDrawHeadText;

  @NonNull
  public final BaseCoreTextView tvRule;

  private RoomDialogLuckyDrawRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLuckyDrawBack, @NonNull BaseImageView ivLuckyDrawHeadImg,
      @NonNull TextView ivLuckyDrawHeadText, @NonNull BaseCoreTextView tvRule) {
    this.rootView = rootView;
    this.ivLuckyDrawBack = ivLuckyDrawBack;
    this.ivLuckyDrawHeadImg = ivLuckyDrawHeadImg;
    this.ivLuckyDrawHeadText = ivLuckyDrawHeadText;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogLuckyDrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogLuckyDrawRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root; the attach, if asked for, happens below.
    View root = inflater.inflate(R.layout.room_dialog_lucky_draw_rule, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate passes
      // null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogLuckyDrawRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so on an early exit it names the view that failed; with both
      // iv_lucky_draw_back and tv_rule absent, only iv_lucky_draw_back is reported because it is
      // checked first.
      id = R.id.iv_lucky_draw_back;
      ImageView ivLuckyDrawBack = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivLuckyDrawBack == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_head_img;
      BaseImageView ivLuckyDrawHeadImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivLuckyDrawHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_head_text;
      TextView ivLuckyDrawHeadText = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivLuckyDrawHeadText == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      BaseCoreTextView tvRule = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four views were found.
      return new RoomDialogLuckyDrawRuleBinding((ConstraintLayout) rootView, ivLuckyDrawBack,
          ivLuckyDrawHeadImg, ivLuckyDrawHeadText, tvRule);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/tv_rule or the
    // like after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
