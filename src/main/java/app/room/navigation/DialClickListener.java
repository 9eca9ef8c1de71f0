/*
 * Click listener that dials the wrapped OvoUser's user through OvoManager, tagging the call with
 * the "datePage" source string.
 */
package app.room.navigation;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoManager;
import club.dratenia.mgvoice.ovo.list.model.OvoUser;

public final class DialClickListener implements View.OnClickListener {
    public final OvoUser user;

    public DialClickListener(OvoUser user) {
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        OvoManager.INSTANCE.dial(user.getUser(), "datePage");
    }
}
