// Stand-in for the TRTC SDK's beauty filter settings, not served here: no video, nothing applied.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }
}
