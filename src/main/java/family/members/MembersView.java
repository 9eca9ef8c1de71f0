/*
 * View contract for the members screen: show one member, show the empty state, or refresh.
 */
package family.members;

import club.dratenia.mgvoice.family.model.TodayStarModel;

public interface MembersView {

    void showEmpty();

    void refresh();

    void showMember(TodayStarModel member);

}
