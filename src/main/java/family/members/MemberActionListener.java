/*
 * Callbacks for a member being added, updated or removed; each receives that member's model.
 */
package family.members;

import club.dratenia.mgvoice.family.model.TodayStarModel;

public interface MemberActionListener {

    void onMemberRemoved(TodayStarModel member);

    void onMemberUpdated(TodayStarModel member);

    void onMemberAdded(TodayStarModel member);

}
