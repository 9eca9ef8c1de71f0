/*
 * On click, opens the "/home/web" route with a "url" extra built by ApiHostProvider from the room
 * PK template path.
 */
package app.fenrilia.listeners;

import android.view.View;

import app.about.handlers.RouteHelper;
import app.net.ApiHostProvider;

public final class PkRoomNavigateListener implements View.OnClickListener {
    public PkRoomNavigateListener() {}

    @Override
    public final void onClick(View view) {
        RouteHelper.buildPostcard("/home/web").withString("url", ApiHostProvider.buildUrl("/templates/room_pk/index")).navigation();
    }
}
