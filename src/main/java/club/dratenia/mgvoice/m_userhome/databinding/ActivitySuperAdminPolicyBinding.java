/*
 * Exposes the activity_super_admin_policy layout as one object with typed fields for its
 * ConstraintLayout root and thirteen descendants. inflate builds the tree and forwards it to bind,
 * which walks the required ids in a fixed sequence and stops at the first one it cannot find. Only
 * a complete lookup reaches the private constructor, so a binding in hand always has every field
 * set. clRoot and rootView are the same root instance.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySuperAdminPolicyBinding implements ViewBinding {
  /**
   * Returned through getRoot as a ConstraintLayout; it holds the same reference as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Declared as LinearLayoutCompat while llRecordsFirstRow is a plain LinearLayout, so each cast
   * in bind must match the type the layout actually uses for that id.
   */
  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayout llRecordsFirstRow;

  @NonNull
  public final RecyclerView rvPolicy;

  @NonNull
  public final TextView tvBsRechargeValue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIsValid;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSpRechargeValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes the root in both the rootView and clRoot
   * positions.
   */
  private ActivitySuperAdminPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack, @NonNull ImageView ivDateArrow,
      @NonNull ImageView ivQuestion, @NonNull LinearLayoutCompat llDate,
      @NonNull LinearLayout llRecordsFirstRow, @NonNull RecyclerView rvPolicy,
      @NonNull TextView tvBsRechargeValue, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvIsValid, @NonNull TextView tvMore, @NonNull TextView tvSpRechargeValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivDateArrow = ivDateArrow;
    this.ivQuestion = ivQuestion;
    this.llDate = llDate;
    this.llRecordsFirstRow = llRecordsFirstRow;
    this.rvPolicy = rvPolicy;
    this.tvBsRechargeValue = tvBsRechargeValue;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvIsValid = tvIsValid;
    this.tvMore = tvMore;
    this.tvSpRechargeValue = tvSpRechargeValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperAdminPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so attachment is decided only by the check below. A true
    // attachToParent with a null parent ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_super_admin_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the same missing-view check applies whether or not the
    // root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the children are searched; a layout whose root is not a
      // ConstraintLayout raises ClassCastException at this point.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The id variable is updated ahead of each lookup, so when a lookup returns null and the
      // block is left, id identifies exactly that child.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dateArrow;
      ImageView ivDateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayoutCompat llDate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_recordsFirstRow;
      LinearLayout llRecordsFirstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecordsFirstRow == null) {
        break missingId;
      }

      id = R.id.rv_policy;
      RecyclerView rvPolicy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_bsRechargeValue;
      TextView tvBsRechargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBsRechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_isValid;
      TextView tvIsValid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIsValid == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_spRechargeValue;
      TextView tvSpRechargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpRechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both arguments end up pointing
      // at the same view.
      return new ActivitySuperAdminPolicyBinding((ConstraintLayout) rootView, clRoot, ivBack,
          ivDateArrow, ivQuestion, llDate, llRecordsFirstRow, rvPolicy, tvBsRechargeValue, tvCount,
          tvDate, tvIsValid, tvMore, tvSpRechargeValue, tvTitle);
    }
    // Example: with iv_back through tv_date present and tv_isValid absent, the loop of checks
    // breaks at tv_isValid, id equals R.id.tv_isValid, and getResourceName turns it into the
    // package:id/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
