// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), not served here: one image or text slot of an animation, named by its tag.
package com.tencent.qgame.animplayer.mix;

public class Resource {
    private final String tag;

    public Resource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
