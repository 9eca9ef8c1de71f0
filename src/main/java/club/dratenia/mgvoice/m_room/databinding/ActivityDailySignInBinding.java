/*
 * Holds typed references to the views of the activity_daily_sign_in layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each child view by id under that root, casts it to its
 * declared type, and passes all of them, with the root cast to ConstraintLayout, to the private
 * constructor. If any id yields no view, bind stops at that id and throws a NullPointerException
 * naming the resource, so a binding is only ever built with every field set.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.CountdownTimeView;

import app.webview.WebViewUtils;

/**
 * Instances come only from the static inflate and bind factories because the constructor is
 * private; getRoot satisfies the ViewBinding contract by returning the layout's root.
 */
public final class ActivityDailySignInBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id is its own name with the underscore removed, for
   * example cl_limitTimeFirstRecharge becomes clLimitTimeFirstRecharge; bind fills it once and,
   * being final, it never changes afterwards.
   */
  @NonNull
  public final ConstraintLayout clLimitTimeFirstRecharge;

  /**
   * Declared as LinearLayoutCompat despite its cl prefix, so the view with id cl_luckPackageTip
   * must be of that type or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clLuckPackageTip;

  @NonNull
  public final ConstraintLayout clLuckyDraw;

  @NonNull
  public final ConstraintLayout clLuckyPackage;

  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLuckyPackageQa;

  @NonNull
  public final LinearLayoutCompat llQa;

  @NonNull
  public final RecyclerView rvLuckyDraw;

  @NonNull
  public final RecyclerView rvLuckyPackageAward;

  @NonNull
  public final RecyclerView rvRechargeLv1;

  @NonNull
  public final RecyclerView rvRechargeLv2;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final TextView tvCheckInDays;

  @NonNull
  public final TextView tvCheckInDaysStatus;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvGetLuckyDraw;

  @NonNull
  public final TextView tvGetLuckyPackage;

  @NonNull
  public final TextView tvLimitTimeFirstRechargeTitle;

  /**
   * Typed as CountdownTimeView rather than TextView despite its tv prefix; bind casts the found
   * view to this type.
   */
  @NonNull
  public final CountdownTimeView tvLuckyPackageCountdown;

  @NonNull
  public final TextView tvLuckyPackageTitle;

  @NonNull
  public final TextView tvNewUserLimit;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeAmountStatus;

  /**
   * Also a CountdownTimeView, cast the same way as tvLuckyPackageCountdown.
   */
  @NonNull
  public final CountdownTimeView tvRechargeCountdown;

  @NonNull
  public final TextView tvRechargeDetails;

  @NonNull
  public final TextView tvRechargeLv1;

  @NonNull
  public final TextView tvRechargeLv2;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityDailySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLimitTimeFirstRecharge,
      @NonNull LinearLayoutCompat clLuckPackageTip, @NonNull ConstraintLayout clLuckyDraw,
      @NonNull ConstraintLayout clLuckyPackage, @NonNull ConstraintLayout clSignIn,
      @NonNull ImageView ivBack, @NonNull ImageView ivLuckyPackageQa,
      @NonNull LinearLayoutCompat llQa, @NonNull RecyclerView rvLuckyDraw,
      @NonNull RecyclerView rvLuckyPackageAward, @NonNull RecyclerView rvRechargeLv1,
      @NonNull RecyclerView rvRechargeLv2, @NonNull RecyclerView rvSignIn,
      @NonNull TextView tvCheckInDays, @NonNull TextView tvCheckInDaysStatus,
      @NonNull TextView tvCongratulations, @NonNull TextView tvGetLuckyDraw,
      @NonNull TextView tvGetLuckyPackage, @NonNull TextView tvLimitTimeFirstRechargeTitle,
      @NonNull CountdownTimeView tvLuckyPackageCountdown, @NonNull TextView tvLuckyPackageTitle,
      @NonNull TextView tvNewUserLimit, @NonNull TextView tvRechargeAmount,
      @NonNull TextView tvRechargeAmountStatus, @NonNull CountdownTimeView tvRechargeCountdown,
      @NonNull TextView tvRechargeDetails, @NonNull TextView tvRechargeLv1,
      @NonNull TextView tvRechargeLv2, @NonNull TextView tvSignIn,
      @NonNull TextView tvSignInSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLimitTimeFirstRecharge = clLimitTimeFirstRecharge;
    this.clLuckPackageTip = clLuckPackageTip;
    this.clLuckyDraw = clLuckyDraw;
    this.clLuckyPackage = clLuckyPackage;
    this.clSignIn = clSignIn;
    this.ivBack = ivBack;
    this.ivLuckyPackageQa = ivLuckyPackageQa;
    this.llQa = llQa;
    this.rvLuckyDraw = rvLuckyDraw;
    this.rvLuckyPackageAward = rvLuckyPackageAward;
    this.rvRechargeLv1 = rvRechargeLv1;
    this.rvRechargeLv2 = rvRechargeLv2;
    this.rvSignIn = rvSignIn;
    this.tvCheckInDays = tvCheckInDays;
    this.tvCheckInDaysStatus = tvCheckInDaysStatus;
    this.tvCongratulations = tvCongratulations;
    this.tvGetLuckyDraw = tvGetLuckyDraw;
    this.tvGetLuckyPackage = tvGetLuckyPackage;
    this.tvLimitTimeFirstRechargeTitle = tvLimitTimeFirstRechargeTitle;
    this.tvLuckyPackageCountdown = tvLuckyPackageCountdown;
    this.tvLuckyPackageTitle = tvLuckyPackageTitle;
    this.tvNewUserLimit = tvNewUserLimit;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAmountStatus = tvRechargeAmountStatus;
    this.tvRechargeCountdown = tvRechargeCountdown;
    this.tvRechargeDetails = tvRechargeDetails;
    this.tvRechargeLv1 = tvRechargeLv1;
    this.tvRechargeLv2 = tvRechargeLv2;
    this.tvSignIn = tvSignIn;
    this.tvSignInSubTitle = tvSignInSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object on every call, typed as ConstraintLayout rather than the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityDailySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so inflate returns the layout
    // root itself rather than the parent; the parent then only supplies the root's layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_daily_sign_in, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id first, then looks the view up under rootView and casts it. A null
    // result breaks out of the labeled block with id still holding the failing id; if every view
    // is found, the method returns from inside the block.
    missingId: {
      id = R.id.cl_limitTimeFirstRecharge;
      // The cast runs before the null check, so a view of the wrong type throws ClassCastException
      // here instead of taking the missing-id path.
      ConstraintLayout clLimitTimeFirstRecharge = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clLimitTimeFirstRecharge == null) {
        break missingId;
      }

      id = R.id.cl_luckPackageTip;
      // Cast to LinearLayoutCompat to match the field type.
      LinearLayoutCompat clLuckPackageTip = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clLuckPackageTip == null) {
        break missingId;
      }

      id = R.id.cl_luckyDraw;
      ConstraintLayout clLuckyDraw = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clLuckyDraw == null) {
        break missingId;
      }

      id = R.id.cl_luckyPackage;
      ConstraintLayout clLuckyPackage = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clLuckyPackage == null) {
        break missingId;
      }

      id = R.id.cl_signIn;
      ConstraintLayout clSignIn = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_luckyPackageQa;
      ImageView ivLuckyPackageQa = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivLuckyPackageQa == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayoutCompat llQa = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.rv_luckyDraw;
      RecyclerView rvLuckyDraw = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvLuckyDraw == null) {
        break missingId;
      }

      id = R.id.rv_luckyPackageAward;
      RecyclerView rvLuckyPackageAward = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvLuckyPackageAward == null) {
        break missingId;
      }

      id = R.id.rv_rechargeLv1;
      RecyclerView rvRechargeLv1 = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvRechargeLv1 == null) {
        break missingId;
      }

      id = R.id.rv_rechargeLv2;
      RecyclerView rvRechargeLv2 = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvRechargeLv2 == null) {
        break missingId;
      }

      id = R.id.rv_signIn;
      RecyclerView rvSignIn = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_checkInDays;
      TextView tvCheckInDays = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCheckInDays == null) {
        break missingId;
      }

      id = R.id.tv_checkInDaysStatus;
      TextView tvCheckInDaysStatus = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCheckInDaysStatus == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_getLuckyDraw;
      TextView tvGetLuckyDraw = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvGetLuckyDraw == null) {
        break missingId;
      }

      id = R.id.tv_getLuckyPackage;
      TextView tvGetLuckyPackage = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvGetLuckyPackage == null) {
        break missingId;
      }

      id = R.id.tv_limitTimeFirstRechargeTitle;
      TextView tvLimitTimeFirstRechargeTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvLimitTimeFirstRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_luckyPackageCountdown;
      // Cast to CountdownTimeView; a plain TextView with this id would fail the cast.
      CountdownTimeView tvLuckyPackageCountdown = (CountdownTimeView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvLuckyPackageCountdown == null) {
        break missingId;
      }

      id = R.id.tv_luckyPackageTitle;
      TextView tvLuckyPackageTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvLuckyPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_newUserLimit;
      TextView tvNewUserLimit = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvNewUserLimit == null) {
        break missingId;
      }

      id = R.id.tv_rechargeAmount;
      TextView tvRechargeAmount = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_rechargeAmountStatus;
      TextView tvRechargeAmountStatus = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeAmountStatus == null) {
        break missingId;
      }

      id = R.id.tv_rechargeCountdown;
      // Same CountdownTimeView cast as the lucky package countdown.
      CountdownTimeView tvRechargeCountdown = (CountdownTimeView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_rechargeDetails;
      TextView tvRechargeDetails = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeDetails == null) {
        break missingId;
      }

      id = R.id.tv_rechargeLv1;
      TextView tvRechargeLv1 = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeLv1 == null) {
        break missingId;
      }

      id = R.id.tv_rechargeLv2;
      TextView tvRechargeLv2 = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeLv2 == null) {
        break missingId;
      }

      id = R.id.tv_signIn;
      TextView tvSignIn = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_signInSubTitle;
      TextView tvSignInSubTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvSignInSubTitle == null) {
        break missingId;
      }

      // Last lookup; the constructor call below is reachable only when this and every earlier
      // lookup returned a view.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all child lookups have already succeeded.
      return new ActivityDailySignInBinding((ConstraintLayout) rootView, clLimitTimeFirstRecharge,
          clLuckPackageTip, clLuckyDraw, clLuckyPackage, clSignIn, ivBack, ivLuckyPackageQa, llQa,
          rvLuckyDraw, rvLuckyPackageAward, rvRechargeLv1, rvRechargeLv2, rvSignIn, tvCheckInDays,
          tvCheckInDaysStatus, tvCongratulations, tvGetLuckyDraw, tvGetLuckyPackage,
          tvLimitTimeFirstRechargeTitle, tvLuckyPackageCountdown, tvLuckyPackageTitle,
          tvNewUserLimit, tvRechargeAmount, tvRechargeAmountStatus, tvRechargeCountdown,
          tvRechargeDetails, tvRechargeLv1, tvRechargeLv2, tvSignIn, tvSignInSubTitle, tvTitle);
    }
    // Reached only through a break, so id is the first missing view in lookup order; for example,
    // if both iv_back and tv_title are absent, the message names iv_back because it is checked
    // earlier. The local shares its name with the block label, which Java allows because labels
    // have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which keeps the method's @NonNull
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
