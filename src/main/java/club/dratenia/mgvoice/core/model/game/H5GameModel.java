/*
 * Mini game model for an H5 game, holding a game_config object and a url. It is Serializable and
 * is filled in by Gson. toString lists the type, title, picture, config and url.
 */
package club.dratenia.mgvoice.core.model.game;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

import fenvavo.StringConcat;

@Keep
public class H5GameModel extends MiniGameModel implements Serializable {
    @SerializedName("game_config")
    private H5Config gameConfig;
    /**
     * With no SerializedName annotation, Gson maps this field from the JSON key url.
     */
    private String url;

    /**
     * The no-arg constructor passes fixed values to MiniGameModel, which lets Gson build instances
     * before it fills the fields.
     */
    public H5GameModel() {
        super(13, 0, null, "");
    }

    public final H5Config getGameConfig() {
        return this.gameConfig;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setGameConfig(H5Config gameConfig) {
        this.gameConfig = gameConfig;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        int gameType = getGameType();
        String title = getTitle();
        String pic = getPic();
        H5Config gameConfig = this.gameConfig;
        String url = this.url;
        // The string starts from StringConcat.joinValues with the type, title and labels. Picture,
        // config and url are then appended, ending with a trailing comma.
        StringBuilder builder = StringConcat.joinValues(gameType, "H5GameModel:gameType:", ",title:", title, ",pic:");
        builder.append(pic);
        builder.append(",gameConfig:");
        builder.append(gameConfig);
        builder.append(",url:");
        return builder.append(url).append(",").toString();
    }
}
