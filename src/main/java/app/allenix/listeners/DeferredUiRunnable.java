package app.allenix.listeners;

import androidx.fragment.app.Fragment;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.m_discover.TabDiscoverFragment;
import club.dratenia.mgvoice.m_discover.game.GameFragment;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelResultDialog;

import java.util.Iterator;

/**
 * Runnable posted for deferred UI work, keyed by {@code index}:
 *  0 -> shows the next pending reward of the result dialog, or its operate panel when none is left,
 *  otherwise -> calls showDailyTasksDialog on every GameFragment of the discover tab.
 */
public final class DeferredUiRunnable implements Runnable {

    public final int index;
    public final Fragment target;

    /**
     * index 0 needs a GoldWheelResultDialog target and any other value a TabDiscoverFragment;
     * otherwise run() throws ClassCastException.
     */
    public DeferredUiRunnable(Fragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                GoldWheelResultDialog dialog = (GoldWheelResultDialog) target;
                // Rewards are shown one at a time; the operate panel appears only once no pending
                // reward is left.
                if (dialog.pendingRewards.isEmpty()) {
                    dialog.showOperatePanel();
                } else {
                    dialog.showNextReward();
                }
                break;
            }
            default: {
                TabDiscoverFragment fragment = (TabDiscoverFragment) target;
                // Skipped when the fragment has no view, so a run that arrives after the view is
                // gone does nothing.
                if (fragment.getView() != null) {
                    Iterator<BaseFragment> it = fragment.fragments.iterator();
                    while (it.hasNext()) {
                        BaseFragment next = it.next();
                        // Other fragment types in the tab are left untouched.
                        if (next instanceof GameFragment) {
                            ((GameFragment) next).showDailyTasksDialog();
                        }
                    }
                }
                break;
            }
        }
    }
}
