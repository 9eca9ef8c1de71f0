/*
 * Mini-game model whose "game_config" payload is read by Gson as a DeepLinkConfig. Unlike its
 * sibling models, the caller supplies the first MiniGameModel constructor argument, and the
 * drawable argument is fixed at 0. isValid is false without a config and otherwise defers to it.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.game.DeepLinkConfig;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;

@Keep
public final class DeepLinkGameModel extends MiniGameModel {
    @SerializedName("game_config")
    private DeepLinkConfig config;

    public DeepLinkGameModel(int i) {
        super(i, 0, null, "");
    }

    public final DeepLinkConfig getConfig() {
        return this.config;
    }

    public final boolean isValid() {
        DeepLinkConfig deepLinkConfig = this.config;
        return deepLinkConfig != null ? deepLinkConfig.isValid() : false;
    }

    public final void setConfig(DeepLinkConfig deepLinkConfig) {
        this.config = deepLinkConfig;
    }
}
