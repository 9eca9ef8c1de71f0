/*
 * String ids for user functions. ID_INVITE_OLD_USER carries an "id_" prefix in its value unlike
 * the others, so compare against the constants rather than names built from them.
 */
package club.dratenia.mgvoice.m_userhome.model;

public final class UserFunctionKt {

    public static final String ID_DAILY_TASK = "daily_task";
    public static final String ID_BD = "bd";
    public static final String ID_INVITATION = "invitation";
    public static final String ID_INVITE_OLD_USER = "id_invite_old_user";
    public static final String ID_INCOME = "income";
}
