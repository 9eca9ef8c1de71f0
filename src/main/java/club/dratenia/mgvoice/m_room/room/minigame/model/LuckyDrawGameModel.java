/*
 * Lucky-draw mini-game model that reads a LuckyDrawGameConfig from "game_config" and exposes its
 * free-draw count. freeCount returns 0 when no config is set, so hasFree is then false.
 * updateFreeCount writes through to the existing config and does nothing when there is none, so it
 * never creates one.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;

@Keep
public final class LuckyDrawGameModel extends MiniGameModel {
    @SerializedName("game_config")
    private LuckyDrawGameConfig gameConfig;

    public LuckyDrawGameModel() {
        super(9, Integer.valueOf(R.drawable.ic_mini_game_lucky_draw), null, "");
    }

    public final int freeCount() {
        LuckyDrawGameConfig luckyDrawGameConfig = this.gameConfig;
        if (luckyDrawGameConfig != null) {
            return luckyDrawGameConfig.getFree_count();
        }
        return 0;
    }

    public final LuckyDrawGameConfig getGameConfig() {
        return this.gameConfig;
    }

    /**
     * Any positive count means at least one free draw, e.g. 1 gives true and 0 gives false.
     */
    public final boolean hasFree() {
        return freeCount() > 0;
    }

    public final void setGameConfig(LuckyDrawGameConfig luckyDrawGameConfig) {
        this.gameConfig = luckyDrawGameConfig;
    }

    public final void updateFreeCount(int i) {
        LuckyDrawGameConfig luckyDrawGameConfig = this.gameConfig;
        if (luckyDrawGameConfig != null) {
            luckyDrawGameConfig.setFree_count(i);
        }
    }
}
