// Stand-in for the TRTC SDK's older call surface, not served here.
package com.tencent.trtc;

public abstract class DeprecatedTRTCCloud {
    public abstract void stopRemoteView(String userId);
}
