/*
 * An empty subclass of the TRTC cloud listener that inherits every callback unchanged.
 */
package taltevio;

import com.tencent.trtc.TRTCCloudListener;

public class BaseTRTCCloudListener extends TRTCCloudListener {
}
