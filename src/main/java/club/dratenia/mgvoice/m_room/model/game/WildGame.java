/*
 * Plain Gson-mapped holder for a game card's title, content text, icon, background and deeplink
 * strings, each read from the JSON key of the same name. The getters and setters read and write
 * the fields directly, with no checks or defaults. The class is annotated with the AndroidX @Keep
 * marker, so code shrinking keeps it and its members.
 */
package club.dratenia.mgvoice.m_room.model.game;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class WildGame {
    /**
     * None of these fields has an initializer, so each stays null until JSON or a setter supplies
     * it.
     */
    @SerializedName("background")
    private String background;
    @SerializedName("content")
    private String content;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;

    public final String getBackground() {
        return this.background;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBackground(String background) {
        this.background = background;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
