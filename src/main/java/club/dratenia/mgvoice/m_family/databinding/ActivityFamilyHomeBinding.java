/*
 * Binds the activity_family_home layout. Both inflate overloads build the view tree from that
 * layout and then delegate to bind. bind resolves seven child ids in field order, casts each to
 * its declared type and passes them to the private constructor. A null lookup for any id ends the
 * sequence with a NullPointerException naming that id, so no instance exists with an unset field.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityFamilyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinIn;

  @NonNull
  public final ImageView ivFamilyHomeBack;

  /**
   * Typed as the base RecyclerView, so the cast in bind accepts any subclass declared under this
   * id.
   */
  @NonNull
  public final RecyclerView rvFamilyHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userHomeMoreOperate;

  /**
   * viewBtmBg and viewHeadTop are plain Views, so bind does no cast for them.
   */
  @NonNull
  public final View viewBtmBg;

  @NonNull
  public final View viewHeadTop;

  private ActivityFamilyHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoinIn,
      @NonNull ImageView ivFamilyHomeBack, @NonNull RecyclerView rvFamilyHome,
      @NonNull TextView tvTitle, @NonNull ImageView userHomeMoreOperate,
      @NonNull View viewBtmBg, @NonNull View viewHeadTop) {
    this.rootView = rootView;
    this.btnJoinIn = btnJoinIn;
    this.ivFamilyHomeBack = ivFamilyHomeBack;
    this.rvFamilyHome = rvFamilyHome;
    this.tvTitle = tvTitle;
    this.userHomeMoreOperate = userHomeMoreOperate;
    this.viewBtmBg = viewBtmBg;
    this.viewHeadTop = viewHeadTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. When attachToParent is true the root is added by a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Control can leave this block only through break, because the block ends by returning the
    // binding.
    missingId: {
      id = R.id.btn_join_in;
      // As with each lookup below, the result is cast before the null check, so a wrong widget
      // class fails with ClassCastException instead of the missing-view message.
      Button btnJoinIn = (Button) WebViewUtils.findViewByIdRecursive(R.id.btn_join_in, rootView);
      if (btnJoinIn == null) {
        break missingId;
      }

      id = R.id.iv_family_home_back;
      ImageView ivFamilyHomeBack = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_family_home_back, rootView);
      if (ivFamilyHomeBack == null) {
        break missingId;
      }

      id = R.id.rv_family_home;
      RecyclerView rvFamilyHome = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_family_home, rootView);
      if (rvFamilyHome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_home_more_operate;
      ImageView userHomeMoreOperate = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.user_home_more_operate, rootView);
      if (userHomeMoreOperate == null) {
        break missingId;
      }

      id = R.id.view_btm_bg;
      View viewBtmBg = WebViewUtils.findViewByIdRecursive(R.id.view_btm_bg, rootView);
      if (viewBtmBg == null) {
        break missingId;
      }

      id = R.id.view_head_top;
      View viewHeadTop = WebViewUtils.findViewByIdRecursive(R.id.view_head_top, rootView);
      if (viewHeadTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children have been found.
      return new ActivityFamilyHomeBinding((ConstraintLayout) rootView, btnJoinIn, ivFamilyHomeBack,
          rvFamilyHome, tvTitle, userHomeMoreOperate, viewBtmBg, viewHeadTop);
    }
    // id keeps the value set just before the failing lookup, so a missing tv_title gives a name
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
