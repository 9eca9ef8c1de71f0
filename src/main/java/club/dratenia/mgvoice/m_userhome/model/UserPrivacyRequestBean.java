/*
 * Carries the same settings as UserPrivacyBean, but with each flag typed as int.
 */
package club.dratenia.mgvoice.m_userhome.model;

import androidx.annotation.Keep;

@Keep
public class UserPrivacyRequestBean {

    public int view_in_room_status;
    public int is_hide_for_room;
    public int is_hide_supper_supporter;
}
