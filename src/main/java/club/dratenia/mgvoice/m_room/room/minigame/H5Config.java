/*
 * Describes a web-page game: its name, icon, URL, size, id and background color, read by Gson. It
 * is also Serializable, so it can be passed through Java serialization. toString joins every field
 * into one comma-separated line of name:value pairs.
 */
package club.dratenia.mgvoice.m_room.room.minigame;

import androidx.annotation.Keep;

import java.io.Serializable;

import club.dratenia.mgvoice.core.model.game.GameConfig;

import com.google.gson.annotations.SerializedName;

@Keep
public final class H5Config extends GameConfig implements Serializable
{

    /**
     * Starts non-null, so a config whose JSON lacks bg_color still yields a string rather than
     * null, unless it is replaced.
     */
    @SerializedName("bg_color")
    private String bgColor = "";

    @SerializedName("game_icon")
    private String gameIcon;

    @SerializedName("game_name")
    private String gameName;

    @SerializedName("game_url")
    private String gameUrl;

    /**
     * These three fields carry no SerializedName, so Gson matches them by their Java names height,
     * id and width. Each keeps 0 when its key is absent.
     */
    private Integer height = 0;
    private Integer id = 0;
    private Integer width = 0;

    public final String getBgColor()  {
        return bgColor;
    }
    
    public final String getGameIcon()  {
        return gameIcon;
    }
    
    public final String getGameName()  {
        return gameName;
    }
    
    public final String getGameUrl()  {
        return gameUrl;
    }
    
    public final Integer getHeight()  {
        return height;
    }
    
    public final Integer getId()  {
        return id;
    }
    
    public final Integer getWidth()  {
        return width;
    }

    public final void setBgColor(String bgColor)  {
        this.bgColor = bgColor;
    }
    
    public final void setGameIcon(String gameIcon)  {
        this.gameIcon = gameIcon;
    }
    
    public final void setGameName(String gameName)  {
        this.gameName = gameName;
    }
    
    public final void setGameUrl(String gameUrl)  {
        this.gameUrl = gameUrl;
    }
    
    public final void setHeight(Integer height)  {
        this.height = height;
    }
    
    public final void setId(Integer id)  {
        this.id = id;
    }
    
    public final void setWidth(Integer width)  {
        this.width = width;
    }

    @Override
    public String toString()
    {
        // Boxed numbers print as digits and unset strings print as null, so a fresh instance
        // begins "id:0,gameName:null,gameIcon:null".
        return "id:" + this.id + ",gameName:" + this.gameName + ",gameIcon:" + this.gameIcon + ",gameUrl:" + this.gameUrl + ",width:" + this.width + ",height:" + this.height + ",bgColor:" + this.bgColor;
    }
}
