/*
 * Holds an H5 mini-game entry for Gson, adding a game config and a URL to the shared mini-game
 * fields; the no-argument constructor fills the parent with fixed defaults before deserialization
 * sets these two fields.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.m_room.room.minigame.H5Config;

import com.google.gson.annotations.SerializedName;

// 适应h5的MiniGameModel子类模型
@Keep
public final class H5GameModel extends MiniGameModel {
    /**
     * Gson reads the JSON key "game_config" into this field, while url below keeps its field name
     * as the key.
     */
    @SerializedName("game_config")
    private H5Config gameConfig;

    private String url;

    @Override
    public String toString() {
        return "H5GameModel:" +
                "gameType:" + getGameType() + ","
                + "title:" + getTitle() + "," + "pic:" + getPic() +
                "," + "gameConfig:" + gameConfig + ","
                + "url:" + url + ',';
    }

    public H5GameModel() {
        super(13, Integer.valueOf(0), null, "");
    }

    public final H5Config getGameConfig() {
        return gameConfig;
    }

    public final String getUrl() {
        return url;
    }

    public final void setGameConfig(H5Config gameConfig) {
        this.gameConfig = gameConfig;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
