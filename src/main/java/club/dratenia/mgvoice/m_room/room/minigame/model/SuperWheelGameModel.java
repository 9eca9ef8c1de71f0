/*
 * A MiniGameModel for the super wheel that adds the config parsed from "game_config".
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;

@Keep
public final class SuperWheelGameModel extends MiniGameModel {
    /**
     * Null until set or filled by Gson.
     */
    @SerializedName("game_config")
    private SuperWheelGameConfig gameConfig;

    public SuperWheelGameModel() {
        // Fixed values for the base model: 12, the super wheel icon, null and an empty string.
        super(12, Integer.valueOf(R.drawable.ic_mini_game_super_wheel), null, "");
    }

    public final SuperWheelGameConfig getGameConfig() {
        return this.gameConfig;
    }

    public final void setGameConfig(SuperWheelGameConfig superWheelGameConfig) {
        this.gameConfig = superWheelGameConfig;
    }
}
