/*
 * Holds the two string values used as the role for automatic room entry.
 */
package club.dratenia.mgvoice.core.model;

/**
 * 自动进房用户身份类型
 * 新手：ROLE_NEW_USER; 老手: ROLE_OLD_USER
 */
public final class AutoEnterRoomKt {

    public static final String ROLE_NEW_USER = "new";

    public static final String ROLE_OLD_USER = "old";

}
