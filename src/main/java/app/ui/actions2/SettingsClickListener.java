/*
 * Click listener whose action depends on kind. Kind 0 treats target as OvoSettingsActivity and
 * opens a wheel picker over the video-call prices; the entries are labelled by
 * PriceDescriptionProvider and a choice goes to PriceAndLoadMoreListener. Any other kind treats
 * target as a LuckWheelConfigView and opens its right-side rule. target is typed
 * KeyEvent.Callback, which both activities and views implement.
 */
package app.ui.actions2;

import android.view.KeyEvent;
import android.view.View;

import app.common.resource.WheelPickerDialog;
import app.ui.tabs.PriceAndLoadMoreListener;

import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView;
import club.dratenia.mgvoice.ovo.call.model.OvoPrice;
import club.dratenia.mgvoice.ovo.call.model.OvoSettings;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;

import java.util.List;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public SettingsClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OvoSettingsActivity activity = (OvoSettingsActivity) target;
                OvoSettings settings = activity.settings;
                // Without loaded settings there is nothing to pick from, so no dialog opens.
                if (settings == null) return;
                List<OvoPrice> prices = settings.getVdo_call_prices();
                Integer selected = activity.pendingPrice;
                // preselect the current price, or the first entry when it is not listed
                int initial = 0;
                // For prices 10, 20 and 30 with a pending price of 20, the loop stops at index 1.
                // With a pending price of 25, or none, initial stays 0. If a price is listed
                // twice, the first match wins.
                for (int i = 0; i < prices.size(); i++) {
                    int value = prices.get(i).getPrice();
                    if (selected != null && selected == value) {
                        initial = i;
                        break;
                    }
                }
                WheelPickerDialog<OvoPrice> dialog = new WheelPickerDialog<>(activity, prices, initial, new PriceDescriptionProvider());
                dialog.onSelectListener = new PriceAndLoadMoreListener(activity);
                dialog.show();
                return;
            }
            default:
                LuckWheelConfigView.openRightRule((LuckWheelConfigView) target);
                return;
        }
    }
}
