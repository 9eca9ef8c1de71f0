/*
 * Plain holder for recommended users, recommended rooms, an invite user and a bonus list, any of
 * which may be null. Parcel lets NewUserGiftBagModel$$Parcelable write and rebuild it.
 */
package club.dratenia.mgvoice.core.dialog;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.NewComerParkModel;
import club.dratenia.mgvoice.core.model.UserInvite;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NewUserGiftBagModel {
    public List<NewComerParkModel> bonusList;
    public UserInvite inviteUser;
    public List<BaseRoomBean> recommendRoomList;
    public List<User> recommendUserList;
}
