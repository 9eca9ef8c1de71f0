/*
 * Holds feedback settings: a contact, a contact deeplink, a default reason, screenshot tips and a
 * list of reason strings. The snake_case field names serve directly as JSON keys, so renaming them
 * breaks parsing unless @SerializedName is added, as on screenshotTips.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class FeedbackConfigBean {
    private String contact;
    private String contact_deeplink;
    /**
     * Stays 0 when the key is absent.
     */
    private int default_reason;
    private @SerializedName("screenshot_tips") String screenshotTips;
    private List<String> reasons;

    public String getContact() {
        return contact;
    }

    public String getContact_deeplink() {
        return contact_deeplink;
    }

    public int getDefault_reason() {
        return default_reason;
    }

    /**
     * May be null when the key is absent.
     */
    public List<String> getReasons() {
        return reasons;
    }

    public String getScreenshotTips() {
        return screenshotTips;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContact_deeplink(String contact_deeplink) {
        this.contact_deeplink = contact_deeplink;
    }

    public void setDefault_reason(int default_reason) {
        this.default_reason = default_reason;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
