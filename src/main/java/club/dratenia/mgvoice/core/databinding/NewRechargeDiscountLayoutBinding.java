/*
 * Binds the views of the recharge discount layout to typed public fields so callers can reach them
 * without their own lookups. Callers use one of two paths: inflate creates the layout and hands
 * its root to bind, or bind receives a root view that already exists. bind looks up thirteen child
 * views in a fixed order and builds the binding only when every one is found. If any is missing it
 * throws a NullPointerException naming the first missing ID. Instances are immutable after
 * construction and hold references to views owned by the inflated hierarchy.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AllDiscountGiftView;
import club.dratenia.mgvoice.core.widget.recharge.FirstRechargeTimerView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class NewRechargeDiscountLayoutBinding implements ViewBinding {
    public final AllDiscountGiftView allGiftContainer;
    public final TextView payBtn;
    public final TextView payMoreRuleId;
    public final BaseImageView payOffImg;
    public final View placeholder;
    private final ConstraintLayout rootView;
    /**
     * Refers to the same ConstraintLayout as rootView: bind passes the root for both arguments, so
     * changes made through this field change the object getRoot returns.
     */
    public final ConstraintLayout rechargeRoot;
    public final FirstRechargeTimerView timerView;
    public final TextView tipForPayGift1;
    public final TextView tipForPayGift2;
    public final TextView tipForPayGift3;
    public final TextView tipForPayGift4;
    public final TextView tipForPayGift5;
    public final BaseImageView titleImg;

    /**
     * Private so that bind is the only way to build an instance, which means every field is
     * non-null once an instance exists.
     */
    private NewRechargeDiscountLayoutBinding(ConstraintLayout rootView, AllDiscountGiftView allGiftContainer, TextView payBtn, TextView payMoreRuleId, BaseImageView payOffImg, View placeholder, ConstraintLayout rechargeRoot, FirstRechargeTimerView timerView, TextView tipForPayGift1, TextView tipForPayGift2, TextView tipForPayGift3, TextView tipForPayGift4, TextView tipForPayGift5, BaseImageView titleImg) {
        this.rootView = rootView;
        this.allGiftContainer = allGiftContainer;
        this.payBtn = payBtn;
        this.payMoreRuleId = payMoreRuleId;
        this.payOffImg = payOffImg;
        this.placeholder = placeholder;
        this.rechargeRoot = rechargeRoot;
        this.timerView = timerView;
        this.tipForPayGift1 = tipForPayGift1;
        this.tipForPayGift2 = tipForPayGift2;
        this.tipForPayGift3 = tipForPayGift3;
        this.tipForPayGift4 = tipForPayGift4;
        this.tipForPayGift5 = tipForPayGift5;
        this.titleImg = titleImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout params from a
     * container, and the caller must add it to one.
     */
    public static NewRechargeDiscountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewRechargeDiscountLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, although a non-null parent
        // still supplies layout params. Attaching is left to the addView call below, so the root
        // is added at most once.
        View root = inflater.inflate(R.layout.new_recharge_discount_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is assigned to id2 before it runs, and each null check nests the next one. The
     * first failure drops out of every nested block and reaches the throw with id2 still holding
     * the ID that failed.
     */
    public static NewRechargeDiscountLayoutBinding bind(View rootView) {
        int id2 = R.id.all_gift_container;
        AllDiscountGiftView allGiftContainer = (AllDiscountGiftView) WebViewUtils.findViewByIdRecursive(id2, rootView);
        if (allGiftContainer != null) {
            id2 = R.id.pay_btn;
            TextView payBtn = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
            if (payBtn != null) {
                id2 = R.id.pay_more_rule_id;
                TextView payMoreRuleId = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                if (payMoreRuleId != null) {
                    id2 = R.id.pay_off_img;
                    BaseImageView payOffImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                    if (payOffImg != null) {
                        id2 = R.id.placeholder;
                        View placeholder = WebViewUtils.findViewByIdRecursive(id2, rootView);
                        if (placeholder != null) {
                            // The root itself serves as rechargeRoot, so rootView must be a
                            // ConstraintLayout. This cast only runs once the five lookups before
                            // it have succeeded, so a root of the wrong type fails here with a
                            // ClassCastException rather than with the missing-view error.
                            ConstraintLayout rechargeRoot = (ConstraintLayout) rootView;
                            id2 = R.id.timer_view;
                            FirstRechargeTimerView timerView = (FirstRechargeTimerView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                            if (timerView != null) {
                                id2 = R.id.tip_for_pay_gift_1;
                                TextView tipForPayGift1 = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                if (tipForPayGift1 != null) {
                                    id2 = R.id.tip_for_pay_gift_2;
                                    TextView tipForPayGift2 = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                    if (tipForPayGift2 != null) {
                                        id2 = R.id.tip_for_pay_gift_3;
                                        TextView tipForPayGift3 = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                        if (tipForPayGift3 != null) {
                                            id2 = R.id.tip_for_pay_gift_4;
                                            TextView tipForPayGift4 = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                            if (tipForPayGift4 != null) {
                                                id2 = R.id.tip_for_pay_gift_5;
                                                TextView tipForPayGift5 = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                                if (tipForPayGift5 != null) {
                                                    id2 = R.id.title_img;
                                                    BaseImageView titleImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                                                    if (titleImg != null) {
                                                        // rechargeRoot is passed twice, as the root and as
                                                        // the rechargeRoot field, so both refer to one
                                                        // object.
                                                        return new NewRechargeDiscountLayoutBinding(rechargeRoot, allGiftContainer, payBtn, payMoreRuleId, payOffImg, placeholder, rechargeRoot, timerView, tipForPayGift1, tipForPayGift2, tipForPayGift3, tipForPayGift4, tipForPayGift5, titleImg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its resource name for the message. For example, if pay_btn is
        // absent, id2 was set to R.id.pay_btn just before the lookup that returned null, so that
        // ID's name is reported.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
