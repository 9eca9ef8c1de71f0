/*
 * Rock-paper-scissors mini-game model whose "game_config" payload is read as a RoshamboGameConfig.
 * isValid defers to that config and is false without one. getFeeBeans flattens the config's
 * normal-property fee list into doubles for callers.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.game.MiniGameModel;
import club.dratenia.mgvoice.core.model.game.Properties;
import club.dratenia.mgvoice.core.model.game.RoshamboGameConfig;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class RoshamoboGameModel extends MiniGameModel {
    @SerializedName("game_config")
    private RoshamboGameConfig config;

    public RoshamoboGameModel() {
        super(4, 0, null, "");
    }

    public final RoshamboGameConfig getConfig() {
        return this.config;
    }

    /**
     * Builds a new list on every call. It is empty when the config, its normal properties or their
     * fee list is null, so callers never receive null.
     */
    public final List<Double> getFeeBeans() {
        Properties normalProperties;
        List<Double> arrayList = new ArrayList<>();
        RoshamboGameConfig roshamboGameConfig2 = this.config;
        if (!(roshamboGameConfig2 == null || (normalProperties = roshamboGameConfig2.getNormalProperties()) == null)) {
            Iterable feeList = normalProperties.getFeeList();
            if (feeList != null) {
                for (Number number : (Iterable<Number>) feeList) {
                    // intValue truncates before widening, so a fee of 2.7 becomes 2.0 and 5
                    // becomes 5.0.
                    arrayList.add(Double.valueOf((double) number.intValue()));
                }
            }
        }
        return arrayList;
    }

    public final boolean isValid() {
        RoshamboGameConfig roshamboGameConfig = this.config;
        return roshamboGameConfig != null ? roshamboGameConfig.isValid() : false;
    }

    public final void setConfig(RoshamboGameConfig roshamboGameConfig) {
        this.config = roshamboGameConfig;
    }
}
