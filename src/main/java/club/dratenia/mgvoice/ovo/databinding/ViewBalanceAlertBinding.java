/*
 * Binds the balance alert layout, rooted in a ConstraintLayout, to typed fields for its charge
 * button, content container, circular progress and three text views. Callers either inflate, which
 * creates the view and passes it on, or call bind on an existing view. bind resolves six required
 * views by id through WebViewUtils.findViewByIdRecursive and builds the binding only when none is
 * missing.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

import qsbk.app.stream.widget.CircleProgressView;

public final class ViewBalanceAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBalanceAlertCharge;

  @NonNull
  public final LinearLayout containerBalanceAlertContent;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final AppCompatTextView tvBalanceAlertContent;

  @NonNull
  public final TextView tvBalanceAlertTitle;

  @NonNull
  public final TextView tvDuration;

  private ViewBalanceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBalanceAlertCharge, @NonNull LinearLayout containerBalanceAlertContent,
      @NonNull CircleProgressView progress, @NonNull AppCompatTextView tvBalanceAlertContent,
      @NonNull TextView tvBalanceAlertTitle, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnBalanceAlertCharge = btnBalanceAlertCharge;
    this.containerBalanceAlertContent = containerBalanceAlertContent;
    this.progress = progress;
    this.tvBalanceAlertContent = tvBalanceAlertContent;
    this.tvBalanceAlertTitle = tvBalanceAlertTitle;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent only when attachToParent is
    // true, so parent must be non-null in that case, and the returned root is always the inflated
    // layout, not the parent.
    View root = inflater.inflate(R.layout.view_balance_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBalanceAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id first, so the first null breaks out with id
    // still naming that view; for example, if the container is absent, id stays on
    // container_balance_alert_content and the later views are never searched.
    missingId: {
      id = R.id.btn_balance_alert_charge;
      TextView btnBalanceAlertCharge = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (btnBalanceAlertCharge == null) {
        break missingId;
      }

      id = R.id.container_balance_alert_content;
      LinearLayout containerBalanceAlertContent = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (containerBalanceAlertContent == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_balance_alert_content;
      AppCompatTextView tvBalanceAlertContent = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvBalanceAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_balance_alert_title;
      TextView tvBalanceAlertTitle = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvBalanceAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; binding a view of another type
      // throws ClassCastException even when all six children are present.
      return new ViewBalanceAlertBinding((ConstraintLayout) rootView, btnBalanceAlertCharge,
          containerBalanceAlertContent, progress, tvBalanceAlertContent, tvBalanceAlertTitle,
          tvDuration);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
