/*
 * Gives typed access to the views of the activity_redeem_golds layout, whose root is a
 * ConstraintLayoutWrapper. Callers create it through inflate, which passes the new view to bind,
 * or call bind on a root they already have. bind fetches eleven child views in a fixed order and
 * stops at the first absent one, throwing with its resource name. Only when all eleven are present
 * does it build the holder, whose final fields never change afterwards.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.AutoImeEditText;
import club.dratenia.mgvoice.R;

import qsbk.app.chat.common.support.appcompat.widget.AppCompatButtonWrapper;
import qsbk.app.chat.common.support.appcompat.widget.AppCompatTextViewWrapper;
import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper;

import androidx.viewbinding.ViewBindings;

public final class ActivityRedeemGoldsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is a different object from redeemGoldsContainer, which bind finds as
   * a descendant of the root.
   */
  @NonNull
  private final ConstraintLayoutWrapper rootView;

  /**
   * Typed as a plain View, so bind accepts any view with this id without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView redeemGoldsCoin;

  @NonNull
  public final AppCompatButtonWrapper redeemGoldsConfirm;

  @NonNull
  public final ConstraintLayoutWrapper redeemGoldsContainer;

  @NonNull
  public final AppCompatTextViewWrapper redeemGoldsCount;

  @NonNull
  public final AppCompatTextViewWrapper redeemGoldsFirstTips;

  @NonNull
  public final ImageView redeemGoldsImg;

  @NonNull
  public final AutoImeEditText redeemGoldsInput;

  @NonNull
  public final ImageView redeemGoldsInputDiamond;

  @NonNull
  public final Button redeemGoldsRedeemAll;

  @NonNull
  public final AppCompatTextViewWrapper redeemGoldsSecondTips;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded, so
   * no field is ever null.
   */
  private ActivityRedeemGoldsBinding(@NonNull ConstraintLayoutWrapper rootView,
      @NonNull View divider, @NonNull TextView redeemGoldsCoin,
      @NonNull AppCompatButtonWrapper redeemGoldsConfirm,
      @NonNull ConstraintLayoutWrapper redeemGoldsContainer,
      @NonNull AppCompatTextViewWrapper redeemGoldsCount,
      @NonNull AppCompatTextViewWrapper redeemGoldsFirstTips, @NonNull ImageView redeemGoldsImg,
      @NonNull AutoImeEditText redeemGoldsInput, @NonNull ImageView redeemGoldsInputDiamond,
      @NonNull Button redeemGoldsRedeemAll, @NonNull AppCompatTextViewWrapper redeemGoldsSecondTips) {
    this.rootView = rootView;
    this.divider = divider;
    this.redeemGoldsCoin = redeemGoldsCoin;
    this.redeemGoldsConfirm = redeemGoldsConfirm;
    this.redeemGoldsContainer = redeemGoldsContainer;
    this.redeemGoldsCount = redeemGoldsCount;
    this.redeemGoldsFirstTips = redeemGoldsFirstTips;
    this.redeemGoldsImg = redeemGoldsImg;
    this.redeemGoldsInput = redeemGoldsInput;
    this.redeemGoldsInputDiamond = redeemGoldsInputDiamond;
    this.redeemGoldsRedeemAll = redeemGoldsRedeemAll;
    this.redeemGoldsSecondTips = redeemGoldsSecondTips;
  }

  @Override
  @NonNull
  public ConstraintLayoutWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemGoldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes take
    // effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemGoldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_redeem_golds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemGoldsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, and a null result breaks out to the throw with that id;
    // with eleven lookups in sequence, only the first missing view is ever reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.redeem_golds_coin;
      TextView redeemGoldsCoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_coin);
      if (redeemGoldsCoin == null) {
        break missingId;
      }

      id = R.id.redeem_golds_confirm;
      // The cast to the wrapper type means that a plain button declared under this id fails with
      // ClassCastException rather than being treated as missing.
      AppCompatButtonWrapper redeemGoldsConfirm = (AppCompatButtonWrapper) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_confirm);
      if (redeemGoldsConfirm == null) {
        break missingId;
      }

      id = R.id.redeem_golds_container;
      // Searched among the root's descendants, so this is always a nested container, never the
      // root itself.
      ConstraintLayoutWrapper redeemGoldsContainer = (ConstraintLayoutWrapper) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_container);
      if (redeemGoldsContainer == null) {
        break missingId;
      }

      id = R.id.redeem_golds_count;
      AppCompatTextViewWrapper redeemGoldsCount = (AppCompatTextViewWrapper) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_count);
      if (redeemGoldsCount == null) {
        break missingId;
      }

      id = R.id.redeem_golds_first_tips;
      AppCompatTextViewWrapper redeemGoldsFirstTips = (AppCompatTextViewWrapper) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_first_tips);
      if (redeemGoldsFirstTips == null) {
        break missingId;
      }

      id = R.id.redeem_golds_img;
      ImageView redeemGoldsImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_img);
      if (redeemGoldsImg == null) {
        break missingId;
      }

      id = R.id.redeem_golds_input;
      // The field is typed as AutoImeEditText, so the view under this id must be that class or a
      // subclass of it.
      AutoImeEditText redeemGoldsInput = (AutoImeEditText) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_input);
      if (redeemGoldsInput == null) {
        break missingId;
      }

      id = R.id.redeem_golds_input_diamond;
      ImageView redeemGoldsInputDiamond = (ImageView) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_input_diamond);
      if (redeemGoldsInputDiamond == null) {
        break missingId;
      }

      id = R.id.redeem_golds_redeem_all;
      Button redeemGoldsRedeemAll = (Button) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_redeem_all);
      if (redeemGoldsRedeemAll == null) {
        break missingId;
      }

      id = R.id.redeem_golds_second_tips;
      AppCompatTextViewWrapper redeemGoldsSecondTips = (AppCompatTextViewWrapper) ViewBindings.findChildViewById(rootView, R.id.redeem_golds_second_tips);
      if (redeemGoldsSecondTips == null) {
        break missingId;
      }

      // The root cast comes last; a layout whose top view is not a ConstraintLayoutWrapper fails
      // here with ClassCastException, even though every child was found.
      return new ActivityRedeemGoldsBinding((ConstraintLayoutWrapper) rootView, divider,
          redeemGoldsCoin, redeemGoldsConfirm, redeemGoldsContainer, redeemGoldsCount,
          redeemGoldsFirstTips, redeemGoldsImg, redeemGoldsInput, redeemGoldsInputDiamond,
          redeemGoldsRedeemAll, redeemGoldsSecondTips);
    }
    // getResourceName converts the id, for example to package:id/redeem_golds_input, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
