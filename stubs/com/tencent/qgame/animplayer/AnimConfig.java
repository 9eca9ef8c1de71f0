// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), not served here: the size of the animation being played.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    private final int width;
    private final int height;

    public AnimConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "AnimConfig(width=" + width + ", height=" + height + ")";
    }
}
