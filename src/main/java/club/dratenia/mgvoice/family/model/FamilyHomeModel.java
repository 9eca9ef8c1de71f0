/*
 * Carries a family home payload read by Gson: a FullFamilyModel, a FamilyMemberModel, two
 * TodayStarModel lists, a room list, a more-rooms flag and a status. Each field takes the JSON key
 * in its annotation and stays null when that key is absent, so any getter can return null.
 */
package club.dratenia.mgvoice.family.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.FullFamilyModel;

import java.util.List;

@Keep
public final class FamilyHomeModel {
  @SerializedName("status") private Integer status;
  @SerializedName("family_member") private FamilyMemberModel familyMember;
  /**
   * The lists are stored with wildcard types so setters accept lists of any subtype; the getters
   * cast them back to the base element type and return the same list object rather than a copy.
   */
  @SerializedName("member_list") private List<? extends TodayStarModel> memberList;
  @SerializedName("room_list") private List<? extends BaseRoomBean> roomList;
  /**
   * A Boolean rather than a boolean, so an absent "room_more" key reads as null, not false.
   */
  @SerializedName("room_more") private Boolean roomMore;
  @SerializedName("today_star") private List<? extends TodayStarModel> todayStars;
  @SerializedName("family") private FullFamilyModel family;

  public final FullFamilyModel getFamily() {
    return family;
  }

  public final FamilyMemberModel getFamilyMember() {
    return familyMember;
  }

  public final List<TodayStarModel> getMemberList() {
    return (List<TodayStarModel>) memberList;
  }

  public final List<BaseRoomBean> getRoomList() {
    return (List<BaseRoomBean>) roomList;
  }

  public final Boolean getRoomMore() {
    return roomMore;
  }

  public final Integer getStatus() {
    return status;
  }

  public final List<TodayStarModel> getTodayStars() {
    return (List<TodayStarModel>) todayStars;
  }

  public final void setFamily(FullFamilyModel family) {
    this.family = family;
  }

  public final void setFamilyMember(FamilyMemberModel familyMember) {
    this.familyMember = familyMember;
  }

  public final void setMemberList(List<? extends TodayStarModel> memberList) {
    this.memberList = memberList;
  }

  public final void setRoomList(List<? extends BaseRoomBean> roomList) {
    this.roomList = roomList;
  }

  public final void setRoomMore(Boolean roomMore) {
    this.roomMore = roomMore;
  }

  public final void setStatus(Integer status) {
    this.status = status;
  }

  public final void setTodayStars(List<? extends TodayStarModel> todayStars) {
    this.todayStars = todayStars;
  }
}
