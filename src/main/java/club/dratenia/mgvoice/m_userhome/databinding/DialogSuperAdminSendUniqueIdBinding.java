/*
 * Gives typed access to the views of the dialog_super_admin_send_unique_id layout, so callers
 * don't look each one up by id. Callers either use inflate, which builds the layout and hands the
 * new root to bind, or call bind directly on a view already inflated from that layout. bind finds
 * each of the seventeen child views in a fixed order and calls the private constructor only when
 * all of them exist. Otherwise it throws, naming the first id it could not find. Every field is
 * final, so a binding keeps the same views for its whole life.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSuperAdminSendUniqueIdBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etBeautifulID;

  @NonNull
  public final EditText etOriginalID;

  @NonNull
  public final FrameLayout flCommonCancel;

  @NonNull
  public final FrameLayout flCommonOk;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvBeautifulIDError;

  @NonNull
  public final TextView tvBeautifulIDLabel;

  @NonNull
  public final TextView tvCommonCancel;

  @NonNull
  public final TextView tvCommonOk;

  @NonNull
  public final TextView tvOriginalIDError;

  @NonNull
  public final TextView tvOriginalIDLabel;

  @NonNull
  public final TextView tvRemainingTip;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvRulesLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewRecords;

  private DialogSuperAdminSendUniqueIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull EditText etBeautifulID, @NonNull EditText etOriginalID,
      @NonNull FrameLayout flCommonCancel, @NonNull FrameLayout flCommonOk,
      @NonNull LinearLayout llBtn, @NonNull TextView tvBeautifulIDError,
      @NonNull TextView tvBeautifulIDLabel, @NonNull TextView tvCommonCancel,
      @NonNull TextView tvCommonOk, @NonNull TextView tvOriginalIDError,
      @NonNull TextView tvOriginalIDLabel, @NonNull TextView tvRemainingTip,
      @NonNull TextView tvRules, @NonNull TextView tvRulesLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvViewRecords) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etBeautifulID = etBeautifulID;
    this.etOriginalID = etOriginalID;
    this.flCommonCancel = flCommonCancel;
    this.flCommonOk = flCommonOk;
    this.llBtn = llBtn;
    this.tvBeautifulIDError = tvBeautifulIDError;
    this.tvBeautifulIDLabel = tvBeautifulIDLabel;
    this.tvCommonCancel = tvCommonCancel;
    this.tvCommonOk = tvCommonOk;
    this.tvOriginalIDError = tvOriginalIDError;
    this.tvOriginalIDLabel = tvOriginalIDLabel;
    this.tvRemainingTip = tvRemainingTip;
    this.tvRules = tvRules;
    this.tvRulesLabel = tvRulesLabel;
    this.tvTitle = tvTitle;
    this.tvViewRecords = tvViewRecords;
  }

  /**
   * Returns the layout's top view, the one to attach to a window or parent, for example as a
   * dialog's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a parent; the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogSuperAdminSendUniqueIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperAdminSendUniqueIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it uses parent only to build layout params
    // and returns the layout's own root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_super_admin_send_unique_id, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout missing a required view is already in parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static DialogSuperAdminSendUniqueIdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // A break from any check skips the return below and goes on to the throw, with id still
    // holding the failed lookup. For example, if et_originalID is missing, the earlier cardView
    // and et_beautifulID checks pass, id becomes R.id.et_originalID, and the message names that
    // id.
    missingId: {
      id = R.id.cardView;
      // findChildViewById is generic, so the result is cast to the declared type here; a view of
      // another class under this id raises ClassCastException at this assignment, not the
      // missing-view error.
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_beautifulID;
      EditText etBeautifulID = ViewBindings.findChildViewById(rootView, R.id.et_beautifulID);
      if (etBeautifulID == null) {
        break missingId;
      }

      id = R.id.et_originalID;
      EditText etOriginalID = ViewBindings.findChildViewById(rootView, R.id.et_originalID);
      if (etOriginalID == null) {
        break missingId;
      }

      id = R.id.fl_common_cancel;
      FrameLayout flCommonCancel = ViewBindings.findChildViewById(rootView, R.id.fl_common_cancel);
      if (flCommonCancel == null) {
        break missingId;
      }

      id = R.id.fl_common_ok;
      FrameLayout flCommonOk = ViewBindings.findChildViewById(rootView, R.id.fl_common_ok);
      if (flCommonOk == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, R.id.ll_btn);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_beautifulIDError;
      TextView tvBeautifulIDError = ViewBindings.findChildViewById(rootView, R.id.tv_beautifulIDError);
      if (tvBeautifulIDError == null) {
        break missingId;
      }

      id = R.id.tv_beautifulIDLabel;
      TextView tvBeautifulIDLabel = ViewBindings.findChildViewById(rootView, R.id.tv_beautifulIDLabel);
      if (tvBeautifulIDLabel == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = ViewBindings.findChildViewById(rootView, R.id.tv_common_cancel);
      if (tvCommonCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_ok;
      TextView tvCommonOk = ViewBindings.findChildViewById(rootView, R.id.tv_common_ok);
      if (tvCommonOk == null) {
        break missingId;
      }

      id = R.id.tv_originalIDError;
      TextView tvOriginalIDError = ViewBindings.findChildViewById(rootView, R.id.tv_originalIDError);
      if (tvOriginalIDError == null) {
        break missingId;
      }

      id = R.id.tv_originalIDLabel;
      TextView tvOriginalIDLabel = ViewBindings.findChildViewById(rootView, R.id.tv_originalIDLabel);
      if (tvOriginalIDLabel == null) {
        break missingId;
      }

      id = R.id.tv_remainingTip;
      TextView tvRemainingTip = ViewBindings.findChildViewById(rootView, R.id.tv_remainingTip);
      if (tvRemainingTip == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, R.id.tv_rules);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_rulesLabel;
      TextView tvRulesLabel = ViewBindings.findChildViewById(rootView, R.id.tv_rulesLabel);
      if (tvRulesLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewRecords;
      TextView tvViewRecords = ViewBindings.findChildViewById(rootView, R.id.tv_viewRecords);
      if (tvViewRecords == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even though every child was found.
      return new DialogSuperAdminSendUniqueIdBinding((ConstraintLayout) rootView, cardView,
          etBeautifulID, etOriginalID, flCommonCancel, flCommonOk, llBtn, tvBeautifulIDError,
          tvBeautifulIDLabel, tvCommonCancel, tvCommonOk, tvOriginalIDError, tvOriginalIDLabel,
          tvRemainingTip, tvRules, tvRulesLabel, tvTitle, tvViewRecords);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
