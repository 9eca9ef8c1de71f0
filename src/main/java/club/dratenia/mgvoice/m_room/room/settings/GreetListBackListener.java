/*
 * Back-button click listener that closes the greeting list by finishing the activity given at
 * construction.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

public final class GreetListBackListener implements View.OnClickListener {

    public final RoomGreetListActivity activity;

    public GreetListBackListener(RoomGreetListActivity roomGreetListActivity) {
        this.activity = roomGreetListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
