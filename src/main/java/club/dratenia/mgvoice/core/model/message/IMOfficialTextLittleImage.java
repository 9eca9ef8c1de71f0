/*
 * Payload for a message with content, a small picture, one button and an optional push id, tagged
 * with data type 101. IMMessageFactory wraps it into a chat message and sets the same 101 again.
 * The default-filling constructor replaces a missing push id with "", and push reporting depends
 * on that id being non-empty.
 */
package club.dratenia.mgvoice.core.model.message;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMOfficialTextLittleImage extends IMData {

    @SerializedName("report_push_id")
    public String reportPushId;

    @SerializedName("content")
    public String content;
    @SerializedName("btn")
    public IMDeepLinkBean deeplink;
    @SerializedName("pic")
    public IMImage pic;

    /**
     * Bit 8 of i stands for the fourth argument. For example, i = 8 makes reportPushId "", and any
     * i without that bit keeps the passed value.
     */
    public IMOfficialTextLittleImage(String content, IMImage image, IMDeepLinkBean deeplink, String reportPushId, int i, DefaultConstructorMarker marker) {
        this(content, image, deeplink, (i & 8) != 0 ? "" : reportPushId);
    }

    public final String getContent() {
        return this.content;
    }

    public final IMDeepLinkBean getDeeplink() {
        return this.deeplink;
    }

    public final IMImage getPic() {
        return this.pic;
    }

    public final String getReportPushId() {
        return this.reportPushId;
    }

    @Override
    public boolean isNeedReportPushMessage() {
        // True only for a non-null, non-empty reportPushId.
        return !TextUtils.isEmpty(this.reportPushId);
    }

    @Override
    public String reportPushId() {
        return this.reportPushId;
    }

    /**
     * The content, deeplink and pic setters reject null. setReportPushId does not.
     */
    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setDeeplink(IMDeepLinkBean deeplink) {
        Intrinsics.checkParameterIsNotNull(deeplink, "<set-?>");
        this.deeplink = deeplink;
    }

    public final void setPic(IMImage image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.pic = image;
    }

    public final void setReportPushId(String reportPushId) {
        this.reportPushId = reportPushId;
    }

    /**
     * content, image and deeplink must be non-null. reportPushId may be null.
     */
    public IMOfficialTextLittleImage(String content, IMImage image, IMDeepLinkBean deeplink, String reportPushId) {
        super(101);
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(image, "");
        Intrinsics.checkParameterIsNotNull(deeplink, "deeplink");
        this.content = content;
        this.pic = image;
        this.deeplink = deeplink;
        this.reportPushId = reportPushId;
    }
}
