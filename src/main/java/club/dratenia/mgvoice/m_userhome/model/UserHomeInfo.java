/*
 * Holds home-page profile data on top of the User fields it inherits: visit, fan and follow
 * counts, received gifts, badges, an ID list, relation, backgrounds, supporters and family. Gson
 * fills it from JSON, with @SerializedName mapping keys such as show_id_list onto differently
 * named fields. @Keep protects the class from shrinking.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BadgeBean;
import club.dratenia.mgvoice.core.model.BaseGiftBean;
import club.dratenia.mgvoice.core.model.BgPicsBean;
import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.core.model.RelationBean;
import club.dratenia.mgvoice.core.model.RelationWithIM;
import club.dratenia.mgvoice.core.model.SupporterBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class UserHomeInfo extends User {
    public int visit_count;//访问量
    public int fan_count;//粉丝数
    public List<BaseGiftBean> recv_gift_list;//获得礼物
    @SerializedName("own_join_count")
    public int userRoomsCount;
    public int reg_days;//注册天数
    @SerializedName("badges")
    public List<BadgeBean> userBadges;//徽章
    @SerializedName("show_id_list")
    public List<IDBean> idList;//靓号列表
    public RelationBean relation;
    public String default_bg;

    @SerializedName("supporter_count")
    public long supporterCount;    //注释：王者团数量
    public int follow_count;
    public List<BgPicsBean> bg_pics;
    @SerializedName("full_family")
    public FullFamilyModel fullFamilyInfo;
    @SerializedName("supporter_list")
    public List<SupporterBean> supporterList;   //注释：王者团列表

    /**
     * Copies relation, the IM flag and the IM reason from the given object. A null argument
     * changes nothing, and a null IM flag becomes false.
     */
    public void copyRelationWithIM(RelationWithIM other) {
        if (other != null) {
            this.relation = other.getRelationBean();
            this.im_is_ok = other.getImIsOk() == null ? false : other.getImIsOk().booleanValue();
            this.im_reason = other.getImReason();
        }
    }
}
