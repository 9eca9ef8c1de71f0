/*
 * Shows the localized daily task mask tip through Logger.show on each tap, whichever view was
 * tapped.
 */
package app.discover.gameui;

import club.dratenia.mgvoice.R;

/**
 * Listener for mask tip click
 */
public final class DailyTaskMaskTipListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(android.view.View view) {
        String message = app.common.resource.ResourceHelper.getString2(R.string.game_daily_task_mask_tip);
        logging.Logger.show(message, new Object[0]);
    }
}
