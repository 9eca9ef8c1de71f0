/*
 * Callback that receives the party bean of an item the user clicked.
 */
package activity;

import club.dratenia.mgvoice.core.model.FullPartyBean;

public interface PartyClickCallback {
    void onPartyClick(FullPartyBean activityBean);
}
