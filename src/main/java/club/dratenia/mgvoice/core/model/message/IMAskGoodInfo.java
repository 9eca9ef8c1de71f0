/*
 * IM data payload of type 202 (TYPE_GOOD_ASK) that describes a request concerning a goods item.
 * Its ids, price, title, picture, text content and left and right buttons come from JSON through
 * the named keys. result and resultBtn are marked GsonExclude rather than mapped. hashCode depends
 * on askId alone, and isValid checks the fields a usable request needs. The Companion repeats the
 * REJECT and SEND strings through getters.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import qsbk.app.chat.common.utils.gson.GsonExclude;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class IMAskGoodInfo extends IMData {
    /**
     * Built with a null marker. That constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public static final String REJECT = "reject";
    public static final String SEND = "send";
    @SerializedName("ask_record_id")
    public Integer askId;
    @SerializedName("content")
    public IMMultiLangText content;
    @SerializedName("goods_id")
    public Integer goodsId;
    @SerializedName("goods_price")
    public String goodsPrice;
    @SerializedName("goods_title")
    public String goodsTitle;
    @SerializedName("left_btn")
    public IMMultiLangButton leftBtn;
    @SerializedName("pic")
    public IMMultiLangImage pic;
    /**
     * Has no JSON key, unlike the mapped fields. It is read and written only through getResult and
     * setResult.
     */
    @GsonExclude
    public String result;
    @GsonExclude
    public IMMultiLangButton resultBtn;
    @SerializedName("right_btn")
    public IMMultiLangButton rightBtn;
    @SerializedName("sku_id")
    public Integer skuId;

    public static final class Companion {
        public Companion() {
        }

        public final String getREJECT() {
            return IMAskGoodInfo.REJECT;
        }

        public final String getSEND() {
            return IMAskGoodInfo.SEND;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IMAskGoodInfo() {
        super(202);
    }

    public final Integer getAskId() {
        return this.askId;
    }

    public final IMMultiLangText getContent() {
        return this.content;
    }

    public final Integer getGoodsId() {
        return this.goodsId;
    }

    public final String getGoodsPrice() {
        return this.goodsPrice;
    }

    public final String getGoodsTitle() {
        return this.goodsTitle;
    }

    public final IMMultiLangButton getLeftBtn() {
        return this.leftBtn;
    }

    public final IMMultiLangImage getPic() {
        return this.pic;
    }

    public final String getResult() {
        return this.result;
    }

    public final IMMultiLangButton getResultBtn() {
        return this.resultBtn;
    }

    public final IMMultiLangButton getRightBtn() {
        return this.rightBtn;
    }

    public final Integer getSkuId() {
        return this.skuId;
    }

    @Override
    public int hashCode() {
        // A null askId hashes to 0, so every instance without an id falls into the same bucket.
        Integer id = this.askId;
        if (id != null) {
            return id.intValue();
        }
        return 0;
    }

    /**
     * Returns true only when askId > 0, goodsId > 0 and content is non-null and reports itself
     * valid. Null ids count as 0, so they fail, and so do negative ids. For example, askId 7 with
     * a null goodsId gives false.
     */
    public final boolean isValid() {
        IMMultiLangText text;
        Integer id = this.askId;
        if ((id != null ? id.intValue() : 0) > 0) {
            Integer goods = this.goodsId;
            if ((goods != null ? goods.intValue() : 0) > 0 && (text = this.content) != null && text.isValid()) {
                return true;
            }
        }
        return false;
    }

    public final void setAskId(Integer askId) {
        this.askId = askId;
    }

    public final void setContent(IMMultiLangText content) {
        this.content = content;
    }

    public final void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public final void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public final void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public final void setLeftBtn(IMMultiLangButton leftBtn) {
        this.leftBtn = leftBtn;
    }

    public final void setPic(IMMultiLangImage pic) {
        this.pic = pic;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setResultBtn(IMMultiLangButton resultBtn) {
        this.resultBtn = resultBtn;
    }

    public final void setRightBtn(IMMultiLangButton rightBtn) {
        this.rightBtn = rightBtn;
    }

    public final void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }
}
