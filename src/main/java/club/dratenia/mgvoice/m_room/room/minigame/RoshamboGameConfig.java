/*
 * Game config holding a single "normal" Properties block of fee options. It is valid only when
 * that block exists and its effective fee list, after the coin fallback in Properties.getFeeList,
 * has at least one entry.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import androidx.annotation.Keep;

import java.util.Collection;

import club.dratenia.mgvoice.core.model.game.GameConfig;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RoshamboGameConfig extends GameConfig
{

    @SerializedName("normal")
    private Properties normalProperties;

    public RoshamboGameConfig() { }

    public final Properties getNormalProperties()
    {
        return normalProperties;
    }

    public final boolean isValid()
    {
        Properties wheelProperties = normalProperties;
        if (wheelProperties != null) {
            // Goes through getFeeList, so an empty fee_bean list with a non-empty fee_coin list
            // still makes the config valid.
            Collection feeList = wheelProperties.getFeeList();
            if (feeList != null) {
                return !feeList.isEmpty();
            }
        }
        return false;
    }

    public final void setNormalProperties(Properties properties)
    {
        normalProperties = properties;
    }

}
