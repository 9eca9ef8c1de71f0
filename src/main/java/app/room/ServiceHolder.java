/*
 * Static slot that holds the current room pager host, shared by all code that reads this class.
 */
package app.room;

import app.room.contract.BaseRoomPresenter;
import app.room.contract.RoomPagerHost;

public final class ServiceHolder {
    public static RoomPagerHost<? extends BaseRoomPresenter> provider;
}
