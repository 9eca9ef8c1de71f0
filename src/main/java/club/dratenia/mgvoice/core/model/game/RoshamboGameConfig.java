/*
 * Roshambo game config whose settings are held in the normal properties block.
 */
package club.dratenia.mgvoice.core.model.game;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;

@Keep
public final class RoshamboGameConfig extends GameConfig {
    @SerializedName("normal")
    private Properties normalProperties;

    public final Properties getNormalProperties() {
        return this.normalProperties;
    }

    /**
     * Because getFeeList falls back to fee_coin, the config is valid when either fee list is
     * non-empty. A missing normal block always gives false.
     */
    public final boolean isValid() {
        Properties properties = this.normalProperties;
        if (properties != null) {
            Collection<Integer> feeList = properties.getFeeList();
            if (feeList != null) {
                return !feeList.isEmpty();
            }
        }
        return false;
    }

    public final void setNormalProperties(Properties normalProperties) {
        this.normalProperties = normalProperties;
    }
}
