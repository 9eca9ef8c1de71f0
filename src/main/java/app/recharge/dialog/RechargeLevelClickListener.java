/*
 * Turns a click on a recharge-level list item into the level at the same position in the held
 * list. That level is passed to the dialog's bindLevel.
 */
package app.recharge.dialog;

import android.view.View;

import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeLevelBean;
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class RechargeLevelClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List<LimitedTimeFirstRechargeLevelBean> levels;
    public final LimitedTimeFirstRechargeDialog dialog;

    public RechargeLevelClickListener(final LimitedTimeFirstRechargeDialog dialog,
                                      final List<LimitedTimeFirstRechargeLevelBean> levels) {
        this.levels = levels;

        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the held list directly, so the list must match the
        // adapter's data order. An out-of-range position throws IndexOutOfBoundsException under
        // the List.get contract.
        LimitedTimeFirstRechargeLevelBean levelBean = levels.get(position);
        dialog.bindLevel(levelBean);
    }
}
