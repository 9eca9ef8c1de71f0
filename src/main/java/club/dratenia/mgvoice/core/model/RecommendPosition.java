/*
 * Holds one recommended home page entry read from JSON: badge text, link, icon, title, module key
 * and the time its source was last updated. clickStat reports clicks on it to the stats manager.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@Keep
public final class RecommendPosition {
    @SerializedName(value = "corner_mark")
    private String cornerMark;//角标

    @SerializedName(value = "deeplink")
    private String deeplink;//跳转链接

    @SerializedName(value = "icon")
    private String icon;//图标

    @SerializedName(value = "last_updated_at")
    private Long lastUpdatedAt;//数据源更新时间

    @SerializedName(value = "module")
    private String module;//模块标识

    @SerializedName(value = "title")
    private String title;//标题

    /**
     * Sends one click event whose btName parameter is the module key, or "unknown" when module is
     * null; an empty module string is sent as it is.
     */
    public final void clickStat() {
        String btName;
        // Read into a local once, so the null check and the later use see the same value.
        String module = this.module;
        if (module != null) {
            btName = module;
        } else {
            btName = "unknown";
        }
        SalamStatManager instance = SalamStatManager.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("torririx_btName_var", btName);
        instance.statEvent("torririx_clickModuleInHomepage", params);
    }

    public final String getCornerMark() {
        return this.cornerMark;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public final String getModule() {
        return this.module;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public final void setModule(String module) {
        this.module = module;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
