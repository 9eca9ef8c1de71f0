/*
 * Function1 callback that reports an interest-user click stat event for one user and list
 * position; the argument chooses the operation type.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.InterestedUser;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.util.HashMap;

public final class InterestUserClickStatCallback implements kotlin.jvm.functions.Function1 {
  public final InterestedUser user;
  public final int position;

  public InterestUserClickStatCallback(InterestedUser user, int position) {
    this.user = user;
    this.position = position;
  }

  public final Object invoke(Object p1) {
    // The argument must be an Integer; 1 maps to room and any other value maps to im.
    int integer = (Integer) p1;

    // A missing user or a null id is reported as an empty user id.
    String userId = "";
    User interestedUser = user.getUser();
    if (interestedUser != null) {
      String id = interestedUser.id;
      if (id != null) {
        userId = id;
      }
    }
    String operateType = (integer == 1 ? "room" : "im");
    // The rank is one-based, so position 2 is reported as 3.
    kotlin.Pair[] pairArray = new kotlin.Pair[]{
      new kotlin.Pair<>("torririx_beUserId_var", userId),
          new kotlin.Pair<>("torririx_operateType_var", operateType),
          new kotlin.Pair<>("torririx_positionRank_var", (position + 1))
    };
    HashMap types = kotlin.collections.MapsKt.hashMapOf(pairArray);
    SalamStatManager.getInstance().statEvent("torririx_interestUserClick", types);
    return kotlin.Unit.INSTANCE;
  }
}
