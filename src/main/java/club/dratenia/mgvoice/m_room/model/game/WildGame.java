package club.dratenia.mgvoice.m_room.model.game;

import androidx.annotation.Keep;

import at.b_2;

@Keep
public final class WildGame {
    @b_2("background")
    private String background;
    @b_2("content")
    private String content;
    @b_2("deeplink")
    private String deeplink;
    @b_2("icon")
    private String icon;
    @b_2("title")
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
