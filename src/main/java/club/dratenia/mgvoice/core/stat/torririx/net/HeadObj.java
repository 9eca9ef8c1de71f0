/*
 * The app id, channel, version name and an extra string, held as public fields with setters.
 * StatClient's InitTask sets appId on the cached header, which each report batch shares.
 */
package club.dratenia.mgvoice.core.stat.torririx.net;

/**
 * The header sent with every batch of events.
 */
public final class HeadObj {
    public String appId;
    public String appChannel;
    public String appVersionName;
    public String extra;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
