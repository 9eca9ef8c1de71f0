/*
 * Holds privacy settings as received, with three boolean flags and an int room-view status.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

@Keep
public class UserPrivacyBean {

    public int view_in_room_status;
    public boolean is_hide_for_room;
    public boolean is_show_hide_panel;
    public boolean is_hide_supper_supporter;
}
