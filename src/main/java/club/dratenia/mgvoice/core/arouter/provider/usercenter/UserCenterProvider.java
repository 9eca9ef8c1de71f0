/*
 * Routed provider contract through which other modules reach the current user's account state via
 * the router. It covers identity and session fields, balance, level and VIP checks, eligibility
 * and ownership of store goods, social relations such as friends and blocking, joining rooms and
 * showing a user home. Callers can observe changes instead of polling, through an RxJava
 * Observable of status pairs and a MutableLiveData holding the user.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;
import club.dratenia.mgvoice.core.model.RelationLiveBean;
import club.dratenia.mgvoice.core.model.ReturnUser;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

import io.reactivex.Observable;

import kotlin.Pair;

public interface UserCenterProvider extends IARouterProvider {
    boolean canBuyGoods(StoreGoodsDetail goods);

    boolean canOpenProfile(Context context);

    boolean canUseGoods(StoreGoodsDetail goods);

    String getAvatarUrl();

    User getCurrentUser();

    UserHomeInfo getUserHomeInfo(String uid);

    int getUserBalance();

    Observable<Pair<Integer, User>> getUserStatus();

    String getId();

    String getName();

    RelationLiveBean getRelationLive(String uid);

    ReturnUser getReturnUser();

    void updateAccountDetail(MyAccountDetailBean detail, boolean zapConfig);

    void setReturnUser(ReturnUser returnUser);

    String getDisplayName();

    String getSessionToken();

    String getRegion();

    boolean isGoodsExpired(StoreGoodsDetail goods);

    boolean isGoodsOwned(StoreGoodsDetail goods);

    boolean isSameUser(User user);

    boolean isValidFor(String audioId, long durationMs);

    boolean isVip();

    boolean isLevelUnlocked(int level);

    int getLevel();

    MutableLiveData<User> getLiveData();

    void joinRoom(BaseRoomBean room);

    void updateRelation(String uid, RelationLiveBean relation);

    void showUserHome(UserHomeInfo info);

    boolean isFriend(String uid);

    boolean isUserBlocked(User user);
}
