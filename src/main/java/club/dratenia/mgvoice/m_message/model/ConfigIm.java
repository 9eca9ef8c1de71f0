/*
 * Holds two picture settings for the IM configuration, each with its own getter and setter. Both
 * fields start as empty strings, so the getters return "" rather than null until a setter stores
 * another value.
 */
package club.dratenia.mgvoice.m_message.model;

import androidx.annotation.Keep;

/**
 * IM的config配置
 */
@Keep
public final class ConfigIm {

    /**
     * 首充页面图片
     */
    private String first_recharge_off_pic = "";

    /**
     * 礼物面板的首充锦囊图
     */
    private String gift_panel_first_recharge_pic = "";

    public final String getFirst_recharge_off_pic() {
        return first_recharge_off_pic;
    }

    public final String getGift_panel_first_recharge_pic() {
        return gift_panel_first_recharge_pic;
    }

    public final void setFirst_recharge_off_pic(String first_recharge_off_pic) {
        this.first_recharge_off_pic = first_recharge_off_pic;
    }

    public final void setGift_panel_first_recharge_pic(String gift_panel_first_recharge_pic) {
        this.gift_panel_first_recharge_pic = gift_panel_first_recharge_pic;
    }
}
