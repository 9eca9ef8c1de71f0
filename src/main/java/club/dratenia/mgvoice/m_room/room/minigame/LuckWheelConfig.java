/*
 * Configures a wheel game with two variants. One is read from the "raise" key into heartProperties
 * and the other from "normal" into normalProperties, each a WheelProperties with fee and
 * player-count lists. The class also carries description lines, underlined text and a player rate.
 * isValid passes only when both variants are present and each has a non-empty fee list and a
 * non-empty player-count list, so a config missing either variant is rejected as a whole.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import androidx.annotation.Keep;

import java.util.List;

import club.dratenia.mgvoice.core.model.game.GameConfig;

import com.google.gson.annotations.SerializedName;

@Keep
public final class LuckWheelConfig extends GameConfig
{

    /**
     * Public int codes in pairs; nothing in this class reads them, so their meaning lies with the
     * callers that compare against them.
     */
    public static final int JOIN = 1;
    public static final int NOT_JOIN = 0;

    public static final int MODE_HEART = 1;
    public static final int MODE_NORMAL = 2;

    public static final int HEART_FEE = 3;
    public static final int HEART_PLAYER_COUNT = 4;

    public static final int NORMAL_FEE = 1;
    public static final int NORMAL_PLAYER_COUNT = 2;

    public static final Companion Companion = new Companion();

    @SerializedName("game_description_text")
    private List<String> gameDescription;

    /**
     * Mapped from the "raise" key, not "heart". Renaming the field leaves the JSON mapping intact,
     * because the annotation fixes the key.
     */
    @SerializedName("raise")
    private WheelProperties heartProperties;

    @SerializedName("normal")
    private WheelProperties normalProperties;

    @SerializedName("rate_player")
    private Double playerRate;

    @SerializedName("underline_text")
    private List<String> underlineText;

    public LuckWheelConfig() { }

    public final List<String> getGameDescription()
    {
        return gameDescription;
    }

    public final WheelProperties getHeartProperties()
    {
        return heartProperties;
    }

    public final WheelProperties getNormalProperties()
    {
        return normalProperties;
    }

    public final Double getPlayerRate()
    {
        return playerRate;
    }

    public final List<String> getUnderlineText()
    {
        return underlineText;
    }


    /**
     * Checks normalProperties first and reads heartProperties only if that check passed. A null
     * variant counts as invalid, and WheelProperties.isValid uses the fee list with its coin
     * fallback.
     */
    public final boolean isValid()
    {
        WheelProperties wheelProperties = normalProperties;
        boolean heart = wheelProperties != null ? wheelProperties.isValid() : false;
        boolean result = false;
        if (heart) {
            WheelProperties wheelProperties2 = heartProperties;
            boolean normal = wheelProperties2 != null ? wheelProperties2.isValid() : false;
            if (normal) {
                result = true;
            }
        }
        return result;
    }

    public final void setGameDescription(List<String> list)
    {
        gameDescription = list;
    }

    public final void setHeartProperties(WheelProperties wheelProperties)
    {
        heartProperties = wheelProperties;
    }

    public final void setNormalProperties(WheelProperties wheelProperties)
    {
        normalProperties = wheelProperties;
    }

    public final void setPlayerRate(Double d)
    {
        playerRate = d;
    }

    public final void setUnderlineText(List<String> list)
    {
        underlineText = list;
    }

    public static final class Companion
    {
    }

}
