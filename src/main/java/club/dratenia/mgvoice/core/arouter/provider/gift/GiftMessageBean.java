/*
 * Holds one gift-send event. Gson decodes it from JSON using the SerializedName keys, and Parceler
 * makes it parcelable through @Parcel; @Keep keeps the class out of code shrinking. Nested static
 * classes model lucky-gift returns (a single LuckyGift and the merged LuckyGiftV2), blind-box
 * results, red-packet animation data, a game info block and per-language URLs. The query methods
 * decide which lucky-gift variant applies. A variant counts only when both its multiplier and its
 * coin value are positive, and getCoinTotal and getMultipleTotal prefer V2 when it qualifies. copy
 * builds a new bean that shares most nested objects, and getGiftLog and toString produce one-line
 * log text.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.FreeGift;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;
import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryConfigModel;

import app.common.context.AppContextHolder;
import com.blankj.utilcode.util.CollectionUtils;
import app.chat.view.LocaleUtilsKt;
import app.chat.view.UiUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
@Keep
public class GiftMessageBean {

    /**
     * Defaults to "in_room" when neither JSON nor code assigns it. It is parceled as a plain
     * string.
     */
    public String position = "in_room";

    @SerializedName("from_user")
    public User fromUser;
    @SerializedName("to_users")
    public List<User> toUsers;
    @SerializedName("current_lv_icon")
    public String currentLvIcon;
    @SerializedName("board")
    public GiftCategoryConfigModel giftConfig;

    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    @SerializedName("current_lv")
    public int currentLv;

    @SerializedName("gift")
    public GiftResBean mGiftResBean;

    @SerializedName("gift_online")
    @Deprecated
    public List<GiftResBean> giftOnline;

    @SerializedName("noble_gift_online")
    @Deprecated
    public List<GiftResBean> giftOnlineNoble;

    @SerializedName("lucky_gift")
    public LuckyGift luckyGift;

    @SerializedName("lucky_gift_v2")
    public LuckyGiftV2 luckyGiftV2;

    @SerializedName("send_info")
    public SendInfo sendInfo;

    /**
     * Boxed, so an absent balance stays null. The parcel wrapper writes a presence flag for it.
     */
    public Double balance;

    @SerializedName("only_room_id")
    public String onlyRoomId;

    @Keep
    @Parcel
    public static class Extra {
        @SerializedName("client_id")
        public String clientId;
    }
    /**
     * getClientId reads clientId through this field and treats a null extra as "".
     */
    public Extra extra;
    //账户信息
    @SerializedName("account")
    public MyAccountDetailBean account;
    @SerializedName("free_gift")
    public FreeGift freeGift;
    //盲盒结果
    @SerializedName("open_gift")
    public List<BlindBoxResultModel>  blindBoxResult;

    /** 礼物盒礼物*/
    @SerializedName("box")
    public GiftResBean mBoxGiftResBean;

    @SerializedName("recharge_discount_config")
    public RechargeDiscountBean rechargeDiscount;

    @SerializedName("game_global_info")
    public GameGlobalInfo gameGlobalInfo;

    //红包雨信息
    public RedPacketAnimBean redPacketAnimBean;


    /**
     * Returns "" when sendInfo is null, so toString can append the result without a check.
     */
    private String getSendInfo(){
        if (sendInfo == null)
            return "";
        return new StringBuilder()
                .append("[SendInfo]{id=")
                .append(sendInfo.getId())
                .append(", giftCount=")
                .append(sendInfo.getGiftAmount())
                .append(", totalCount=")
                .append(sendInfo.getTotalCount())
                .append("}")
                .toString();
    }

    /**
     * 判断是否有幸运礼物
     */
    public boolean hasLuckGift() {
        // Both values must be positive. For example, multiple 3 with coin 0 gives false.
        return luckyGift != null
                && luckyGift.multiple > 0
                && luckyGift.coin > 0;
    }

    /**
     * 判断幸运礼物的数值是否正常
     */
    public boolean isLuckyGiftValid() {
        // Equivalent to hasLuckGift() || hasLuckGiftV2(). It is true when either variant has a
        // positive multiplier and a positive coin value.
        return (luckyGift != null
                && luckyGift.multiple > 0
                && luckyGift.coin > 0)
                ||
                (luckyGiftV2 != null
                        && luckyGiftV2.multipleTotal > 0
                        && luckyGiftV2.coinTotal > 0);
    }


    public boolean hasGiftBoxValid(){
        // Requires a box gift whose id is positive. A missing box or an id of 0 gives false.
        return mBoxGiftResBean != null && mBoxGiftResBean.getId() > 0;
    }

    /**
     * Builds a new bean. toUsers gets a new list, sendInfo is duplicated with its own copy(), and
     * every other assigned field shares its reference with src.
     */
    public static GiftMessageBean copy(GiftMessageBean src) {

        // The copy gets its own list, so adding or removing recipients does not touch src, but the
        // User objects are shared. A null or empty source list yields an empty list, never null.
        ArrayList<User> toUserList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(src.toUsers)) {
            toUserList.addAll(src.toUsers);
        }

        GiftMessageBean dst = new GiftMessageBean();
        dst.fromUser = src.fromUser;
        dst.toUsers = toUserList;
        dst.mGiftResBean = src.mGiftResBean;
        dst.mBoxGiftResBean = src.mBoxGiftResBean;
        // src.sendInfo must be non-null, because copy() is called on it directly.
        dst.sendInfo = src.sendInfo.copy();
        dst.balance = src.balance;
        dst.account = src.account;
        dst.freeGift = src.freeGift;

        // These fields share references with src, so changes made inside these objects show
        // through both beans. giftConfig is not assigned and stays null in the copy.
        dst.giftOnline = src.giftOnline;
        dst.giftOnlineNoble = src.giftOnlineNoble;
        dst.rechargeDiscount = src.rechargeDiscount;
        dst.currentLvIcon = src.currentLvIcon;
        dst.currentLv = src.currentLv;
        dst.luckyGift = src.luckyGift;
        dst.luckyGiftV2 = src.luckyGiftV2;
        dst.position = src.position;
        dst.extra = src.extra;
        dst.onlyRoomId = src.onlyRoomId;
        dst.blindBoxResult = src.blindBoxResult;
        dst.gameGlobalInfo = src.gameGlobalInfo;

        dst.redPacketAnimBean = src.redPacketAnimBean;
        return dst;
    }

    @Parcel
    @Keep
    public static class MultiUrl {
        public String ar;
        public String en;
        public String fr;
        public String tr;

        /**
         * Equality looks only at ar and en. Two MultiUrls that differ only in fr or tr compare
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MultiUrl multiUrl = (MultiUrl) o;

            if (ar != null ? !ar.equals(multiUrl.ar) : multiUrl.ar != null) return false;
            return en != null ? en.equals(multiUrl.en) : multiUrl.en == null;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal objects get equal hash
            // codes.
            int result = ar != null ? ar.hashCode() : 0;
            result = 31 * result + (en != null ? en.hashCode() : 0);
            return result;
        }

        /**
         * Chooses only between ar and en. The fr and tr URLs are selected by
         * LuckyGift.getReturnCoinAnimUrl, not here.
         */
        public String getUrl(){
            if (UiUtilsKt.isRtlLocale(this))
                return ar;
            else
                return en;
        }
    }

    @Parcel
    @Keep
    public static class LuckyGift {
        //倍数
        public int multiple;
        //返回金币
        public double coin;
        //金币动画url
        @SerializedName("url")
        public MultiUrl multiUrl;
        //幸运返回动画url
        @SerializedName("new_url")
        public String lottie_url;
        //礼物数量
        public int count = 1;
        @SerializedName("is_floating_screen")
        public int floatingScreen = 0;
        //是否是红包雨礼物
        public boolean isEndingRain = false;


        /**
         * Clamps to at least 1. A count of 0 or -2 gives 1.
         */
        public int getCount(){
            return count >= 1 ? count : 1;
        }

        /**
         * Starts from en and overrides it by the app language code. "ar" always takes ar, even
         * when it is empty, while "fr" and "tr" take their URL only when it is non-empty. For
         * example, code "fr" with an empty fr returns en, and "de" returns en. A null multiUrl
         * gives "".
         */
        public String getReturnCoinAnimUrl(){
            if (multiUrl == null)
                return "";

            String url = multiUrl.en;
            String localeLanguge = LocaleUtilsKt.getLanguageCode(AppContextHolder.context);
            if (localeLanguge.equals("ar")) {
                url = multiUrl.ar;
            } else if (localeLanguge.equals("fr") && !TextUtils.isEmpty(multiUrl.fr)) {
                url = multiUrl.fr;
            } else if (localeLanguge.equals("tr") && !TextUtils.isEmpty(multiUrl.tr)) {
                url = multiUrl.tr;
            }
            return url;
        }

        /**
         * Any positive flag value counts as on.
         */
        public boolean isFloatingScreen() {
            return floatingScreen > 0;
        }

        @Override
        public String toString(){
            return "倍数:" + multiple + "金币:" + coin + "数量:" + count;
        }
    }

    @Parcel
    @Keep
    public static class LuckyGiftV2 {

        /** 合并后的总倍率*/
        @SerializedName("multiple_total")
        public int multipleTotal = 0;
        /** 合并后的总金额*/
        @SerializedName("coin_total")
        public int coinTotal = 0;

        @SerializedName("is_floating_screen")
        public int floatingScreen = 0;

        /**
         * Starts as an empty list because toString iterates details without a null check. Note
         * that a parcel read of -1 sets it to null.
         */
        public List<LuckyGift> details = Collections.emptyList();

        public boolean isFloatingScreen() {
            return this.floatingScreen > 0;
        }

        @Override
        public String toString(){

            // Sums each detail's getCount, so a count below 1 contributes 1. For example, counts
            // 2, 0 and 3 give 6.
            int totalMultiple = 0;
            for (int i = 0; i < details.size(); i++){
                totalMultiple += details.get(i).getCount();
            }

            StringBuilder toUsers = new StringBuilder();
            toUsers.append("[")
                    .append("总倍数=").append(multipleTotal)
                    .append(",总金币=").append(coinTotal)
                    .append(",总中奖次数(").append(totalMultiple).append(")");
            // Each detail's own toString is wrapped in parentheses, with a comma after every entry
            // except the last.
            for (int i=0; i<details.size(); i++){
                LuckyGift child = details.get(i);
                toUsers.append("(").append(child.toString()).append(")");

                if (i != details.size() - 1)
                    toUsers.append(",");
            }
            toUsers.append("]");

            return toUsers.toString();
        }
    }

    @Keep
    @Parcel
    public static class BlindBoxResultModel {
        /** 盲盒获得礼物人id*/
        @SerializedName("uid")
        public String uid = "";
        /** 盲盒获得礼物*/
        @SerializedName("gifts")
        public List<BlindBoxGift> gifts;

    }

    @Keep
    @Parcel
    public static class BlindBoxGift {
        /** 盲盒获得礼物id*/
        @SerializedName("id")
        public String id = "";
        /** 盲盒获得礼物图片*/
        @SerializedName("pic")
        public String pic = "";
        /** 盲盒获得礼物名称*/
        @SerializedName("desc")
        public String desc = "";
        /** 盲盒获得礼物数量*/
        @SerializedName("count")
        public int count = 0;
    }

    @Keep
    @Parcel
    public static class GameGlobalInfo {

        @SerializedName("game_model")
        public H5GameModel gameModel;         //  游戏model
        /**
         * An empty string rather than null when no value is given. It is parceled as a string.
         */
        public String coin = "";
    }

    /**
     * 红包雨
     */
    @Keep
    @Parcel
    public static class RedPacketAnimBean {
        /** 红包id*/
        @SerializedName("bag_id")
        public int bagID = 0;

        /** 金币数量*/
        public int coin = 0;

        /** 房间id*/
        public String roomID = "";

        /** 是否全服*/
        public boolean isGlobal = false;

        /** 来源头像*/
        public String fromUserAvatar = "";
    }

    public boolean hasBlindResult() {

        // Null and empty both count as no result.
        return blindBoxResult != null && !blindBoxResult.isEmpty();
    }

    public boolean hasToUsers() {
        return toUsers != null && toUsers.size() > 0;
    }

    public boolean hasGameGlobalInfo() {

        // Needs a gameModel whose gameType is positive. A missing block, a missing model, or a
        // type of 0 gives false.
        return gameGlobalInfo != null
                && gameGlobalInfo.gameModel != null
                && gameGlobalInfo.gameModel.getGameType() > 0;
    }

    /**
     * Returns "" when there is no mGiftResBean. Otherwise it formats the gift id, name, type and
     * anim type, the sender as id(showId) or "null_user", the recipients, and sendInfo.log() or
     * "null".
     */
    public String getGiftLog() {

        if (mGiftResBean == null)
            return "";

        long giftId = mGiftResBean.getId();
        String giftName = mGiftResBean.getName();

        String fromUser = "null_user";
        if (this.fromUser != null) {
            fromUser = this.fromUser.id + "(" + this.fromUser.showId + ")";
        }

        StringBuilder toUsers = new StringBuilder();
        toUsers.append("[");
        // Two users with ids 1 and 2 and showIds a and b give "[1(a),2(b)]". A null or empty list
        // gives "[]".
        if (this.toUsers != null && !this.toUsers.isEmpty())
            for (int i = 0; i < this.toUsers.size(); i++) {
                toUsers.append(this.toUsers.get(i).id)
                        .append("(")
                        .append(this.toUsers.get(i).showId)
                        .append(")");

                if (i != this.toUsers.size() - 1)
                    toUsers.append(",");
            }

        toUsers.append("]");

        return "gift[" + "id=" + giftId + "," +
                "name=" + giftName + "," +
                "type=" + mGiftResBean.getGiftType() + "," +
                "anim_type=" + mGiftResBean.getAnimType() + "," +
                "from_uid=" + fromUser + "," +
                "to_uids=" + toUsers +
                "send_info[" + (sendInfo != null ? sendInfo.log() : "null") + "]";
    }

    @Override
    public String toString(){
        // Joins the gift log and the SendInfo summary. Either part is "" when its source is null.
        return getGiftLog() + getSendInfo();
    }

    public int luckyGiftMultiple(){

        // Prefers V2 whenever it is non-null, without checking its values. For example, V2 with
        // multipleTotal 0 alongside luckyGift.multiple 5 returns 0 here, while getMultipleTotal
        // returns 5 if luckyGift.coin is positive.
        if (luckyGiftV2 != null){
            return luckyGiftV2.multipleTotal;
        } else if (luckyGift != null){
            return luckyGift.multiple;
        }
        return 0;
    }

    /**
     * Returns "" both when extra is null and when clientId is null or empty.
     */
    public String getClientId() {
        if (extra == null)
            return "";
        if (TextUtils.isEmpty(extra.clientId))
            return "";
        return extra.clientId;
    }

    public boolean hasLuckGiftV2() {
        return luckyGiftV2 != null
                && luckyGiftV2.multipleTotal > 0
                && luckyGiftV2.coinTotal > 0;
    }

    public double getCoinTotal(){

        // V2 wins only when hasLuckGiftV2 passes, then V1 when hasLuckGift passes, and otherwise
        // the result is 0. V2's int coinTotal is widened to double.
        if (hasLuckGiftV2()){
            if (luckyGiftV2 != null){
                return luckyGiftV2.coinTotal;
            }
        } else if (hasLuckGift()){
            if (luckyGift != null){
                return luckyGift.coin;
            }
        }

        return 0;
    }
    public int getMultipleTotal(){

        // Uses the same precedence as getCoinTotal. A V2 that fails its check falls through to the
        // V1 multiplier.
        if (hasLuckGiftV2()){
            if (luckyGiftV2 != null){
                return luckyGiftV2.multipleTotal;
            }
        } else if (hasLuckGift()){
            if (luckyGift != null){
                return luckyGift.multiple;
            }
        }

        return 0;
    }
}
