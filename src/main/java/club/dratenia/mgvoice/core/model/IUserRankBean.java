/*
 * Defines what a ranking row supplies: the user, plus the rank, a description and a count as text.
 */
package club.dratenia.mgvoice.core.model;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

public interface IUserRankBean {
    User getRankUser();
    String getRankNumber();
    String getDescription();
    String getRankCount();
}
