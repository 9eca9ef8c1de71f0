/*
 * Makes a click on its view act exactly like the system back button on the greeting-update screen,
 * by delegating to onBackPressed.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

public final class GreetUpdateBackListener implements View.OnClickListener {

    public final RoomGreetUpdateActivity activity;

    public GreetUpdateBackListener(RoomGreetUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
