/*
 * Gson model for a tappable span inside a system message: indexStart and indexEnd bound the span,
 * deeplink is its target, and color is an optional color string that getParseColor turns into an
 * Android color int.
 */
package club.dratenia.mgvoice.core.model.message;

import android.graphics.Color;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

@Keep
public final class IMSysButton {

    /**
     * Both indexes default to -1 when the JSON omits them.
     */
    @SerializedName("index_start")
    public int indexStart = -1;

    @SerializedName("index_end")
    public int indexEnd = -1;

    public String deeplink;

    @SerializedName("color")
    public String color;

    public final int getIndexStart() {
        return indexStart;
    }

    public final void setIndexStart(int indexStart) {
        this.indexStart = indexStart;
    }

    public final int getIndexEnd() {
        return indexEnd;
    }

    public final void setIndexEnd(int indexEnd) {
        this.indexEnd = indexEnd;
    }

    public final String getDeeplink() {
        return deeplink;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns null for a null or blank color and also for any string Color.parseColor rejects,
     * because the exception is caught and printed, so callers must check for null.
     */
    @Nullable
    public final Integer getParseColor() {
        try {
            Integer color = null;

            if (this.color != null && !StringsKt.isBlank(this.color)) {
                color = Color.parseColor(this.color);
            }
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
