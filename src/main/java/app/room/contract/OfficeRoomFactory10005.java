/*
 * Builds a preset room entry for show id 10005. It sets a localized nick and announcement title, a
 * fixed room id and icon, and a randomized active count.
 */
package app.room.contract;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.BaseRoomBean;

import app.common.resource.ResourceHelper;

import kotlin.jvm.functions.Function0;

import java.util.Random;

public final class OfficeRoomFactory10005 implements Function0 {
    @Override
    public final Object invoke() {
        BaseRoomBean baseRoomBean = new BaseRoomBean();
        baseRoomBean.nick = ResourceHelper.getString2(R.string.office_room_10005_nick);
        baseRoomBean.announce_title = ResourceHelper.getString2(R.string.office_room_10005_content);
        // `nextInt(1000)` yields 0 to 999, so the count falls in 1000 to 1999 and is re-rolled on
        // every invocation.
        baseRoomBean.active_count = new Random().nextInt(1000) + 1000;
        // `id` and `show_id` are two different strings, and both are needed.
        baseRoomBean.id = "259189433130048275";
        baseRoomBean.show_id = "10005";
        // The same image address serves as both the icon and the small icon.
        baseRoomBean.setIcon("https://oss.cdn.example/img/room/N8ZHTUL7XCHN1W72.jpg?x-oss-process=image/format,webp");
        baseRoomBean.setSmallIcon("https://oss.cdn.example/img/room/N8ZHTUL7XCHN1W72.jpg?x-oss-process=image/format,webp");
        return baseRoomBean;
    }
}
