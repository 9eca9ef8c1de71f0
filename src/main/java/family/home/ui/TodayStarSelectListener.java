/*
 * Callback that the today-star click handlers call with the star the user tapped.
 */
package family.home.ui;

import club.dratenia.mgvoice.family.model.TodayStarModel;

public interface TodayStarSelectListener {

    void onStarSelected(TodayStarModel star);

}
