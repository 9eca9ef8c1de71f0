/*
 * Routes a single click to one of four unrelated actions, chosen by the type code given at
 * construction, and casts the shared target to the class that branch expects. Type 0 hands a medal
 * slot view's slot to its delete callback. Type 1 fills the redeem input with the whole-number
 * part of the diamond amount and recomputes the coins. Type 2 opens the room gift panel through
 * the event bus for a rebate message's user. Any other type shows the recharge dialog over a wheel
 * fragment's activity.
 */
package app.medal;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.model.MedalSlot;
import club.dratenia.mgvoice.core.model.ShowGiftPanel;
import club.dratenia.mgvoice.m_room.model.RebateInfo;
import club.dratenia.mgvoice.m_room.model.RoomRebateMessage;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment;
import club.dratenia.mgvoice.m_userhome.badge.MedalSlotView;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityRedeemGoldsBinding;
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity;

import java.math.BigDecimal;

import eventbus.EventBus;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the default recharge branch.
     */
    public final int type;
    /**
     * Cast in each branch, so its runtime class must match the type: MedalSlotView for 0,
     * RedeemGoldsActivity for 1, RoomRebateMessage for 2, and SuperWheelDialogFragment otherwise;
     * a mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                MedalSlotView medalSlotView = (MedalSlotView) this.target;
                MedalSlot slot = medalSlotView.getSlot();
                // Nothing happens when the view has no slot or no delete callback; otherwise the
                // callback receives the slot itself.
                if (slot != null) {
                    kotlin.jvm.functions.Function1 callback = medalSlotView.getOnClickDelCallback();
                    if (callback != null) {
                        callback.invoke(slot);
                    }
                }
                return;
            case 1:
                RedeemGoldsActivity activity = (RedeemGoldsActivity) this.target;
                try {
                    ActivityRedeemGoldsBinding activityRedeemGoldsBinding = activity.binding;
                    EditText editText;

                    if (activityRedeemGoldsBinding != null && (editText = activityRedeemGoldsBinding.redeemGoldsInput) != null) {
                        // toBigInteger truncates toward zero, so a diamond amount of 12.9 is shown
                        // as 12 and -3.7 as -3.
                        editText.setText(new BigDecimal(activity.diamondAmount).toBigInteger().toString());
                    }

                    // The text is read back from the field instead of reusing the computed string,
                    // so the coin amount is based on whatever the input holds after setText.
                    Editable text = null;
                    activityRedeemGoldsBinding = activity.binding;
                    if (activityRedeemGoldsBinding != null && (editText = activityRedeemGoldsBinding.redeemGoldsInput) != null) {
                        text = editText.getText();
                    }
                    // String.valueOf turns a null Editable into the text "null", which BigDecimal
                    // rejects; that NumberFormatException, like any other exception here, is
                    // caught below and only printed.
                    String price = String.valueOf(text);
                    activity.updateCoinAmount(new BigDecimal(price).doubleValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                RoomRebateMessage message = (RoomRebateMessage) this.target;
                User user = null;
                RebateInfo rebateInfo = message.getRebateInfo();
                if (rebateInfo != null) {
                    user = rebateInfo.getUser();
                }
                // Without a rebate user, no panel is opened and statClick is not called; the gift
                // id may still be null and is passed on as it is.
                if (user != null) {
                    Long giftId = null;
                    RebateInfo giftInfo = message.getRebateInfo();
                    if (giftInfo != null) {
                        GiftResBean gift = giftInfo.getGift();
                        if (gift != null) {
                            giftId = gift.getId();
                        }
                    }
                    // The user and the optional gift id are wrapped in a ShowGiftPanel with the
                    // source label "giftFeedback" and posted under a string tag.
                    EventBus.instance.post("tag_room_universal_open_gift_panel", new ShowGiftPanel(user, giftId, "giftFeedback"));
                    message.statClick();
                }
                return;
            default:
                SuperWheelDialogFragment fragment = (SuperWheelDialogFragment) this.target;
                // The recharge dialog comes from UserHomeManager with the source label
                // "turntableGameReward"; a null result means nothing is shown.
                BaseDialogFragment dialog = UserHomeManager.getRechargeDialog(UserHomeManager.instance, "turntableGameReward");
                if (dialog != null) {
                    dialog.show(fragment.getActivity());
                }
                return;
        }
    }
}
