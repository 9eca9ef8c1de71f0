/*
 * Opens the greeting editor route for an existing greeting, passing the room, the greeting's id
 * and its text as navigation extras.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean;
import app.about.handlers.RouteHelper;

import com.alibaba.android.arouter.facade.Postcard;

public final class GreetEditClickListener implements View.OnClickListener {

    public final RoomGreetListActivity activity;
    public final RoomGreetTextBean.RoomGreetTxt greetTxt;

    public GreetEditClickListener(RoomGreetListActivity roomGreetListActivity, RoomGreetTextBean.RoomGreetTxt roomGreetTxt) {
        this.activity = roomGreetListActivity;
        this.greetTxt = roomGreetTxt;
    }

    @Override
    public final void onClick(View view) {
        Postcard postcard = RouteHelper.buildPostcard("/room/greet_setting_update");
        RoomGreetListActivity activity = this.activity;
        Postcard postcard1 = postcard.withParcelable("room", activity.room);
        RoomGreetTextBean.RoomGreetTxt greetTxt = this.greetTxt;
        // A null greeting sends id 0 and a null greet string instead of throwing; navigation uses
        // the activity as its context.
        postcard1.withLong("id", greetTxt != null ? greetTxt.getId() : 0L).withString("greet", greetTxt != null ? greetTxt.getGreet_txt() : null)
                .navigation(activity);
    }
}
