/*
 * Binds activity_family_notifications, whose root is a RelativeLayout rather than a
 * ConstraintLayout. bind resolves seven ids in field order and casts each to its field type. These
 * include the app's own RefreshRecyclerView, ShadowLayout and TitleBar widgets as well as a
 * Button, a CheckBox and TextViews. Any null lookup throws a NullPointerException naming the id;
 * otherwise the private constructor receives the root and all seven views.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.ShadowLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TitleBar;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityFamilyNotificationsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; getRoot returns it with that type, and bind casts the root it receives
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button operateApproveAll;

  /**
   * The CheckBox and tvSelectAll are separate views under separate ids, and bind requires both to
   * be present.
   */
  @NonNull
  public final CheckBox operateSelectAll;

  @NonNull
  public final ShadowLayout operationApproveAllContainer;

  /**
   * The cast in bind needs the layout to declare RefreshRecyclerView or a subclass under this id;
   * a plain RecyclerView there would fail the cast.
   */
  @NonNull
  public final RefreshRecyclerView rvFamilyNotifications;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFamilyNotificationsTips;

  @NonNull
  public final TextView tvSelectAll;

  private ActivityFamilyNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button operateApproveAll, @NonNull CheckBox operateSelectAll,
      @NonNull ShadowLayout operationApproveAllContainer,
      @NonNull RefreshRecyclerView rvFamilyNotifications, @NonNull TitleBar titleBar,
      @NonNull TextView tvFamilyNotificationsTips, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.operateApproveAll = operateApproveAll;
    this.operateSelectAll = operateSelectAll;
    this.operationApproveAllContainer = operationApproveAllContainer;
    this.rvFamilyNotifications = rvFamilyNotifications;
    this.titleBar = titleBar;
    this.tvFamilyNotificationsTips = tvFamilyNotificationsTips;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_family_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Reaching the code after this block means a break fired, because the block otherwise returns.
    missingId: {
      id = R.id.operate_approve_all;
      Button operateApproveAll = (Button) WebViewUtils.findViewByIdRecursive(R.id.operate_approve_all, rootView);
      if (operateApproveAll == null) {
        break missingId;
      }

      id = R.id.operate_select_all;
      CheckBox operateSelectAll = (CheckBox) WebViewUtils.findViewByIdRecursive(R.id.operate_select_all, rootView);
      if (operateSelectAll == null) {
        break missingId;
      }

      id = R.id.operation_approve_all_container;
      // The cast runs before the null check, so a view of another class under this id raises
      // ClassCastException instead of the missing-view message.
      ShadowLayout operationApproveAllContainer = (ShadowLayout) WebViewUtils.findViewByIdRecursive(R.id.operation_approve_all_container, rootView);
      if (operationApproveAllContainer == null) {
        break missingId;
      }

      id = R.id.rv_family_notifications;
      RefreshRecyclerView rvFamilyNotifications = (RefreshRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_family_notifications, rootView);
      if (rvFamilyNotifications == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) WebViewUtils.findViewByIdRecursive(R.id.title_bar, rootView);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_family_notifications_tips;
      TextView tvFamilyNotificationsTips = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_family_notifications_tips, rootView);
      if (tvFamilyNotificationsTips == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_select_all, rootView);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: Button, CheckBox, ShadowLayout,
      // RefreshRecyclerView, TitleBar, then two TextViews. The two TextViews share a type, so
      // swapping them would still compile.
      return new ActivityFamilyNotificationsBinding((RelativeLayout) rootView, operateApproveAll,
          operateSelectAll, operationApproveAllContainer, rvFamilyNotifications, titleBar,
          tvFamilyNotificationsTips, tvSelectAll);
    }
    // id keeps the failing lookup's value, so a missing title_bar gives a name ending in
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
