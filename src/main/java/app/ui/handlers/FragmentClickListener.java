/*
 * Routes a click by type. Type 0 moves a super-record dialog's index with true. Type 1 opens the
 * game panel for a game fragment. Any other value dismisses a red-packet list dialog.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.core.dialog.DialogGamePanel;
import club.dratenia.mgvoice.m_discover.game.GameFragment;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog;
import app.discover.gameui.GameListCallback;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast in onClick according to type. The fragment must match its type or the cast throws.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((CpSuperRecordDialog) fragment).moveIndex(true);
                break;
            case 1:
                GameFragment gameFragment = (GameFragment) fragment;
                // A detached fragment has no activity, so no panel is shown.
                if (gameFragment.getActivity() != null) {
                    DialogGamePanel dialogGamePanel = new DialogGamePanel();
                    // The helper is a GameListCallback that holds the fragment, and it is set
                    // before the panel is shown.
                    dialogGamePanel.setPanelHelper(new GameListCallback(gameFragment));
                    // Shown under the tag GamePanelDialog.
                    dialogGamePanel.show(gameFragment.getActivity(), "GamePanelDialog");
                }
                break;
             default:
                ((RoomRedPacketListDialog) fragment).dismissAllowingStateLoss();
                break;
        }
    }
}
