/*
 * Handles the action buttons of the daily tasks dialog, with the action code fixed at construction
 * so one class serves several buttons. Codes other than 0, 1 and 2 do nothing.
 */
package app.discover.gameui;

import club.dratenia.mgvoice.R;

/**
 * Listener for daily task action buttons
 * action 0 and 2 show a tip, 1 shows loading and launches the request
 */
public final class DailyTaskActionListener implements android.view.View.OnClickListener {

    public final int action;
    public final club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks dialog;

    public DailyTaskActionListener(int action, club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                String message = app.common.resource.ResourceHelper.getString2(R.string.game_daily_task_get_tip1);
                logging.Logger.show(message, new Object[0]);
                break;
            }
            case 1: {
                dialog.setLoadingVisible(true);
                // The receive request runs as a coroutine in the dialog's lifecycle scope and
                // starts only once the dialog is at least created. The loading indicator is
                // switched on before the launch, so it is already visible while the request is
                // pending.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog).launchWhenCreated((scope, continuation) -> DailyTasksReceiveKt.reqReceiveDailyTask(dialog, continuation));
                break;
            }
            case 2: {
                String message = app.common.resource.ResourceHelper.getString2(R.string.game_daily_task_get_tip3);
                logging.Logger.show(message, new Object[0]);
                break;
            }
        }
    }
}
