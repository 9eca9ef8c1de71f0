/*
 * Game config that Gson fills with a link from the "deeplink" key. It counts as valid only when
 * that link is non-null and non-empty.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.game.GameConfig;

import com.google.gson.annotations.SerializedName;

@Keep
public final class DeepLinkConfig extends GameConfig
{
    @SerializedName("deeplink")
    private String deepLink;

    public final String getDeepLink()
    {
        return deepLink;
    }

    public final boolean isValid()
    {
        String str = deepLink;
        return str != null && str.length() > 0;
    }

    public final void setDeepLink(String str)
    {
        deepLink = str;
    }
}
