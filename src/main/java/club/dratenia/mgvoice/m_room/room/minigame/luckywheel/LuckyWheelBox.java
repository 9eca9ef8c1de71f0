/*
 * Gson-mapped mini-game model whose payload is read from the "game_config" key as a
 * LuckWheelConfig. The constructor passes fixed arguments to MiniGameModel, including a drawable
 * resource. isValid is false until a config is present, and then defers to that config's own
 * check.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckywheel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.game.LuckWheelConfig;
import club.dratenia.mgvoice.core.model.game.MiniGameModel;

@Keep
public final class LuckyWheelBox extends MiniGameModel {
    public static final Companion Companion = new Companion();

    public static final class Companion {}

    @SerializedName("game_config")
    private LuckWheelConfig config;

    /**
     * No serialized name, so Gson maps it by its field name; it is changed only through its
     * accessors.
     */
    private LuckyWheelBox local_Wheel_ref;

    public LuckyWheelBox() {
        super(3, R.drawable.ic_lucky_wheel_float, null, "");
    }

    public final LuckWheelConfig getConfig() {
        return this.config;
    }

    public final LuckyWheelBox getLocal_Wheel_ref() {
        return this.local_Wheel_ref;
    }

    /**
     * Returns false, not an exception, when no config was deserialized or set.
     */
    public final boolean isValid() {
        LuckWheelConfig luckWheelConfig = this.config;
        return luckWheelConfig != null ? luckWheelConfig.isValid() : false;
    }

    public final void setConfig(LuckWheelConfig luckWheelConfig) {
        this.config = luckWheelConfig;
    }

    public final void setLocal_Wheel_ref(LuckyWheelBox luckyWheelBox) {
        this.local_Wheel_ref = luckyWheelBox;
    }
}
