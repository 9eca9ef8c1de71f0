/*
 * Handles two confirm buttons by type code: 0 saves the medals placed in slots on the my-medal
 * screen, and any other value exchanges diamonds for coins on the redeem screen. Both branches
 * read the current UI state synchronously on click. They then launch a coroutine in the activity's
 * lifecycle scope, which runs once the activity is at least created. The redeem branch disables
 * its confirm button first and re-enables it here only when the typed amount is not a valid whole
 * number.
 */
package app.medal;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import club.dratenia.mgvoice.core.model.MedalSlot;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityRedeemGoldsBinding;
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import app.common.BaseToolbarActivity;
import app.income.RedeemGoldsCoinCoroutineKt;

public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * 0 -- 保存佩戴
     * 1 -- 确认兑换
     */
    public final int type;
    /**
     * Cast to MyMedalActivity for type 0 and to RedeemGoldsActivity for any other type.
     */
    public final BaseToolbarActivity target;

    public ConfirmClickListener(BaseToolbarActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                MyMedalActivity activity = (MyMedalActivity) target;
                BaseQuickAdapter baseQuickAdapter = activity.getSlotAdapter();
                if (baseQuickAdapter != null) {
                    Iterable<MedalSlot> data = baseQuickAdapter.getData();
                    if (data != null) {
                        ArrayList<MedalSlot> arrayList = new ArrayList<>();
                        for (MedalSlot slot : data) {
                            // Only slots with a positive slot number are saved, so from slots
                            // numbered 0, 1 and 2 only 1 and 2 are sent.
                            if (slot.getSlot() > 0) {
                                arrayList.add(slot);
                            }
                        }
                        // The filtered list is captured by the lambda and handed to
                        // saveWearingMedals with the continuation; the list may be empty when no
                        // slot number is positive.
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((scope, continuation) -> SaveWearingMedalsTaskKt.saveWearingMedals(arrayList, activity, continuation));
                    }
                }
                return;
            default:
                RedeemGoldsActivity redeemActivity = (RedeemGoldsActivity) target;
                EditText editText;
                Editable text;

                ActivityRedeemGoldsBinding activityRedeemGoldsBinding = redeemActivity.binding;
                if (activityRedeemGoldsBinding != null) {
                    View confirmButton = activityRedeemGoldsBinding.redeemGoldsConfirm;
                    if (confirmButton != null) {
                        // Disabled before parsing so that repeated taps cannot launch a second
                        // exchange while this one is being handled.
                        confirmButton.setClickable(false);
                    }
                }

                activityRedeemGoldsBinding = redeemActivity.binding;

                if (activityRedeemGoldsBinding != null && (editText = activityRedeemGoldsBinding.redeemGoldsInput) != null) {
                    text = editText.getText();
                } else {
                    text = null;
                }

                // toLongOrNull accepts only an optional sign and digits within the long range.
                // "100" gives 100, while "", "1.5", "abc" or a null input (turned into "null")
                // give null.
                Long amount = kotlin.text.StringsKt.toLongOrNull(String.valueOf(text));
                if (amount == null) {
                    // Invalid input: enable the confirm button again
                    activityRedeemGoldsBinding = redeemActivity.binding;
                    if (activityRedeemGoldsBinding != null) {
                        View confirmButton = activityRedeemGoldsBinding.redeemGoldsConfirm;
                        if (confirmButton != null) {
                            confirmButton.setClickable(true);
                        }
                    }
                } else {
                    // Any parsed amount, including zero or a negative number, is passed straight
                    // to exchangeDiamondForCoin, and the button is left unclickable in this
                    // branch.
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(redeemActivity).launchWhenCreated((scope, continuation) -> RedeemGoldsCoinCoroutineKt.exchangeDiamondForCoin(redeemActivity, amount, continuation));
                }
                return;
        }
    }
}
