/*
 * Handles a tap on a game panel entry by looking up the tapped GameList in the HTTP result's panel
 * list by adapter position. It dismisses the panel, then either hands the entry to the panel's
 * helper callback or, for game type 13, opens it through showH5Dialog or openGame. Null response
 * data, a null list or a null entry ends the click with nothing done.
 */
package app.common.resource;

import android.view.View;

import club.dratenia.mgvoice.core.dialog.DialogGamePanel;
import club.dratenia.mgvoice.core.model.CoroutineHttpResult;
import club.dratenia.mgvoice.core.model.game.GameList;
import club.dratenia.mgvoice.core.model.game.H5Config;
import club.dratenia.mgvoice.core.model.game.RspGamePanelList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.discover.gameui.GameListCallback;

public final class GamePanelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DialogGamePanel panel;
    public final CoroutineHttpResult result;

    public GamePanelItemClickListener(CoroutineHttpResult coroutineHttpResult, DialogGamePanel dialogGamePanel) {
        this.result = coroutineHttpResult;
        this.panel = dialogGamePanel;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i2) {
        GameList gameList;
        RspGamePanelList rspGamePanelList
                = (RspGamePanelList) this.result.getData();
        if (rspGamePanelList != null) {
            List<GameList> list = rspGamePanelList.getList();
            if (list != null) {
                // The adapter position i2 indexes the response list directly, so the adapter must
                // show that list in the same order and length.
                gameList = list.get(i2);
                if (gameList != null) {
                    final DialogGamePanel dialogGamePanel = this.panel;
                    // The panel is dismissed before any further branch, so it closes even when the
                    // entry is then ignored.
                    dialogGamePanel.dismiss();
                    GameListCallback gameListCallback = dialogGamePanel.getPanelHelper();
                    // A non-null helper takes over completely: it receives the entry and the
                    // type-13 opening logic below is skipped.
                    if (gameListCallback != null) {
                        gameListCallback.invoke(gameList);
                        return;
                    }
                    final Integer gameType = gameList.getGameType();
                    // Only game type 13 is opened here; any other type returns after the dismiss
                    // with no further action.
                    if (gameList.getGameType() != 13) {
                        return;
                    }
                    H5Config gameConfig = gameList.getGameConfig();
                    // Source type 3 goes through showH5Dialog (auth code first). Other configs open the
                    // game directly.
                    if (gameConfig != null && gameConfig.getSourceType() == 3) {
                        // launchWhenCreated runs showH5Dialog as a coroutine on the panel's
                        // lifecycle scope, passing the entry and the gameType read above.
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialogGamePanel).launchWhenCreated((scope, continuation) -> ShowH5DialogKt.showH5Dialog(dialogGamePanel, gameList, gameType, continuation));
                        return;
                    }
                    dialogGamePanel.openGame(gameList, gameType);
                    return;
                }
                return;
            }
        }
    }
}
