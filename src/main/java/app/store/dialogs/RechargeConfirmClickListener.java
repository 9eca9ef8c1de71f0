/*
 * Takes the checked order from the return-point dialog's adapter. It computes the reward from the
 * goods rate and the order's coin amount, then shows a ConfirmDialog with that reward and a
 * confirmation line. Confirming is handled by RechargeConfirmListener, which receives the same
 * dialog and order.
 */
package app.store.dialogs;

import android.os.Bundle;
import android.view.View;

import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.model.Order;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog;

import text.StringJoiner;

import java.util.Arrays;
import java.util.Locale;

public final class RechargeConfirmClickListener implements View.OnClickListener {
    public final RechargeReturnPointDialog dialog;

    public RechargeConfirmClickListener(RechargeReturnPointDialog rechargeReturnPointDialog) {
        this.dialog = rechargeReturnPointDialog;
    }

    @Override
    public final void onClick(View view) {
        RechargeReturnPointDialog rechargeReturnPointDialog = this.dialog;
        // If the adapter gives no order for the checked position, nothing is shown.
        Order order = (Order) rechargeReturnPointDialog.getAdapter().getItem(rechargeReturnPointDialog.getAdapter().getCheckedPosition());
        if (order != null) {
            // A missing goods detail or rate counts as rate 0, so the reward shows as 0.0.
            int intValue = 0;
            StoreGoodsDetail storeGoodsDetail = rechargeReturnPointDialog.getGoodsDetail();
            if (storeGoodsDetail != null) {
                Integer rate = storeGoodsDetail.getRate();
                if (rate != null) {
                    intValue = rate;
                }
            }
            // Widening to long keeps rate times coin from overflowing int before the conversion to
            // double.
            long intValue2 = (long) intValue;
            Long coin = order.getCoin();
            // A missing coin value counts as 0 coins.
            double longValue = (double) (intValue2 * (coin != null ? coin.longValue() : 0L));
            // Dividing by 100 treats the rate as a percent. For example, rate 3 with 250 coins
            // gives 750 / 100 = 7.5.
            Object[] args = new Object[]{Double.valueOf(longValue/100.0)};
            Locale locale = Locale.ENGLISH;
            Object[] copyOf = Arrays.copyOf(args, args.length);
            // Locale.ENGLISH keeps a dot as the decimal separator, and %.1f rounds to one decimal,
            // so 7.5 prints as "7.5" and 15 as "15.0".
            String format2 = String.format(locale, "%.1f", Arrays.copyOf(copyOf, copyOf.length));
            String formattedString = ResourceHelper.getFormattedString(R.string.store_return_point_reward, format2);
            // The message puts the reward line and the confirmation text on separate lines, joined
            // by a newline.
            String d = StringJoiner.join(formattedString, "\n", ResourceHelper.getString(R.string.store_return_point_confirm));
            ConfirmDialog confirmDialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", d);
            bundle.putBoolean("more_lines", true);
            confirmDialog.setArguments(bundle);
            // The listener is set before show, so the confirm click reaches
            // RechargeConfirmListener with this dialog and order.
            confirmDialog.listener = new RechargeConfirmListener(rechargeReturnPointDialog, order);
            confirmDialog.show(rechargeReturnPointDialog.getActivity());
        }
    }
}
