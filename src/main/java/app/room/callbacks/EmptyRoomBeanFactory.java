/*
 * Function0 that builds a placeholder BaseRoomBean with id "10000", a nick and announcement title
 * from string resources, and a random active count.
 */
package app.room.callbacks;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import app.common.resource.ResourceHelper;

import java.util.Random;

public final class EmptyRoomBeanFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    BaseRoomBean baseRoomBean = new BaseRoomBean();
    baseRoomBean.nick = ResourceHelper.getString2(club.dratenia.mgvoice.R.string.office_room_10004_nick);
    baseRoomBean.announce_title = ResourceHelper.getString2(club.dratenia.mgvoice.R.string.office_room_10004_content);
    // nextInt(1000) gives 0 to 999, so the count lies in 1000 to 1999; for example, 437 becomes
    // 1437.
    int activeCount = new Random().nextInt(1000) + 1000;
    baseRoomBean.active_count = activeCount;
    baseRoomBean.id = "10000";
    return baseRoomBean;
  }
}
