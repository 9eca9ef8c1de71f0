/*
 * Payload for a text message with a right button and an optional left button, plus an optional
 * push id. The two-argument-longer constructor fills in defaults. The 4-argument constructor tags
 * the data with type 100. Overriding isNeedReportPushMessage and reportPushId lets code that works
 * with IMData decide, for each payload, whether to report the push and which id to use.
 */
package club.dratenia.mgvoice.core.model.message;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMOfficialText extends IMData {

    @SerializedName("content")
    public String content;
    @SerializedName("report_push_id")
    public String reportPushId;
    @SerializedName("right_btn")
    public IMDeepLinkBean deepLinkRight;
    @SerializedName("left_btn")
    public IMDeepLinkBean deepLinkLeft;

    /**
     * Bit 8 of i stands for the fourth argument. When that bit is set, reportPushId is replaced by
     * "". For example, i = 8 gives "", while i = 0 keeps the passed value.
     */
    public IMOfficialText(String content, IMDeepLinkBean deepLinkRight, IMDeepLinkBean deepLinkLeft, String reportPushId, int i, DefaultConstructorMarker marker) {
        this(content, deepLinkRight, deepLinkLeft, (i & 8) != 0 ? "" : reportPushId);
    }

    public final String getContent() {
        return this.content;
    }

    public final IMDeepLinkBean getDeepLinkLeft() {
        return this.deepLinkLeft;
    }

    public final IMDeepLinkBean getDeepLinkRight() {
        return this.deepLinkRight;
    }

    public final String getReportPushId() {
        return this.reportPushId;
    }

    @Override
    public boolean isNeedReportPushMessage() {
        // True only when reportPushId is non-null and non-empty, because TextUtils.isEmpty treats
        // null as empty.
        return !TextUtils.isEmpty(this.reportPushId);
    }

    @Override
    public String reportPushId() {
        return this.reportPushId;
    }

    /**
     * setContent and setDeepLinkRight reject null. setDeepLinkLeft and setReportPushId accept it.
     */
    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setDeepLinkLeft(IMDeepLinkBean deepLinkLeft) {
        this.deepLinkLeft = deepLinkLeft;
    }

    public final void setDeepLinkRight(IMDeepLinkBean deepLinkRight) {
        Intrinsics.checkParameterIsNotNull(deepLinkRight, "<set-?>");
        this.deepLinkRight = deepLinkRight;
    }

    public final void setReportPushId(String reportPushId) {
        this.reportPushId = reportPushId;
    }

    /**
     * content and deepLinkRight must be non-null. deepLinkLeft and reportPushId may be null.
     */
    public IMOfficialText(String content, IMDeepLinkBean deepLinkRight, IMDeepLinkBean deepLinkLeft, String reportPushId) {
        super(100);
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(deepLinkRight, "deepLinkRight");
        this.content = content;
        this.deepLinkRight = deepLinkRight;
        this.deepLinkLeft = deepLinkLeft;
        this.reportPushId = reportPushId;
    }
}
