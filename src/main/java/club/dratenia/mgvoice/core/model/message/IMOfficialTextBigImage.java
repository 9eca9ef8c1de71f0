/*
 * Payload for a message with a title, content, a large picture, a single button and an optional
 * push id. The main constructor tags it with type 102 and requires title, content, picture and
 * button. The default-filling constructor substitutes an empty push id when asked. Push reporting
 * is decided by whether reportPushId holds text.
 */
package club.dratenia.mgvoice.core.model.message;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMOfficialTextBigImage extends IMData {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("report_push_id")
    public String reportPushId;
    @SerializedName("btn")
    public IMDeepLinkBean deeplink;
    @SerializedName("pic")
    public IMImage pic;

    /**
     * Bit 16 of i stands for the fifth argument. When that bit is set, reportPushId becomes "".
     * For example, i = 16 gives "", and i = 0 keeps the argument.
     */
    public IMOfficialTextBigImage(String title, String content, IMImage pic, IMDeepLinkBean deeplink, String reportPushId, int i, DefaultConstructorMarker marker) {
        this(title, content, pic, deeplink, (i & 16) != 0 ? "" : reportPushId);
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
        return reportPushId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean isNeedReportPushMessage() {

        // Returns false for a null or empty id, so the push is reported only when the server
        // supplied a non-empty report_push_id.
        return !TextUtils.isEmpty(reportPushId);
    }

    @Override
    public String reportPushId() {
        return reportPushId;
    }

    /**
     * Every setter except setReportPushId throws on null, which keeps the constructor's non-null
     * rule after construction.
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

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    /**
     * All four of title, content, image and deeplink are null-checked. reportPushId is stored
     * unchecked and may be null.
     */
    public IMOfficialTextBigImage(String title, String content, IMImage image, IMDeepLinkBean deeplink, String reportPushId) {
        super(102);
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(image, "");
        Intrinsics.checkParameterIsNotNull(deeplink, "deeplink");
        this.title = title;
        this.content = content;
        this.pic = image;
        this.deeplink = deeplink;
        this.reportPushId = reportPushId;
    }
}
