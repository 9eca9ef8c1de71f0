/*
 * Decides whether a caller counts as a stealth user and logs a notice when it does. A RoomActivity
 * is judged only by the super-admin info of its current in-room user; any other object, null
 * included, is judged by the signed-in user from UserCenterManager.
 */
package app.room.admin;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.SuperAdminInfo;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.common.resource.ResourceHelper;

import logging.Logger;

public final class StealthChecker {

    public static boolean isStealthUser(Object obj) {
        boolean z = false;

        // Non-room callers fall back to the global user's stealth flag, staying false when no user
        // is signed in.
        if (!(obj instanceof RoomActivity)) {
            z = false;

            User user = UserCenterManager.getUser();
            if (null != user) {
                z = user.isStealth();
            }
        }


        if (obj instanceof RoomActivity) {
            // Inside a room, missing in-room info or a missing super-admin record leaves the
            // result false.
            final UserInRoomInfo userInRoomInfo = ((RoomActivity) obj).roomState.getUserInRoom();
            if (null != userInRoomInfo) {
                final SuperAdminInfo superAdminInfo = userInRoomInfo.super_adminer_info;
                if (null != superAdminInfo) {
                    z = superAdminInfo.isStealth();

                }
            }
        }


        if (z) {
            // The notice text comes from the room_admin_operation_stealth string resource.
            Logger.log(ResourceHelper.getString2(R.string.room_admin_operation_stealth), new Object[0]);
        }
        return z;

    }

}
