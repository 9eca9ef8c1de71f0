/*
 * Carries a text colour, a link and a start and end index read from JSON, and turns the colour
 * string into a colour int on demand.
 */
package club.dratenia.mgvoice.core.model;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import text.StringUtils;

/**
 * QB系统按钮
 */
@Keep
public final class QBSysButton {

    @SerializedName(value = "color")
    private String color;//文字颜色  支持"#20c2db"格式
    /**
     * Has no SerializedName, so Gson maps it from the key "deeplink", the field name.
     */
    private String deeplink;//跳转链接
    /**
     * Both indexes stay -1 when the JSON leaves them out.
     */
    @SerializedName(value = "index_end")
    private int indexEnd = -1;//拦截结束位置
    @SerializedName(value = "index_start")
    private int indexStart = -1;//拦截开始位置

    public final String getColor() {
        return this.color;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final int getIndexEnd() {
        return this.indexEnd;
    }

    public final int getIndexStart() {
        return this.indexStart;
    }

    /**
     * Returns null for a null or blank colour, and also for any string Color.parseColor rejects,
     * since the exception is caught; otherwise returns the parsed ARGB int. A six-digit form such
     * as "#20c2db" gets full alpha.
     */
    public final Integer getParseColor() {
        try {
            String color = this.color;
            if (color != null && !StringUtils.isBlank(color)) {
                return Integer.valueOf(Color.parseColor(this.color));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final void setIndexEnd(int indexEnd) {
        this.indexEnd = indexEnd;
    }

    public final void setIndexStart(int indexStart) {
        this.indexStart = indexStart;
    }
}
