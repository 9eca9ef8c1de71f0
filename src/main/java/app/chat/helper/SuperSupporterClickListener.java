/*
 * On click, opens the super-supporter route for the view's user, passing the user id and the
 * view's status as the from value.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.SuperSupporterView;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SuperSupporterClickListener implements View.OnClickListener {
    public final SuperSupporterView view;

    public SuperSupporterClickListener(SuperSupporterView superSupporterView) {
        this.view = superSupporterView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SuperSupporterView superSupporterView = this.view;
        String userId = superSupporterView.getUserId();
        // Without a user id, the click does nothing.
        if (userId != null) {
            ARouter.getInstance().build("/room/super_supporter").withString("userId", userId).withString("from", superSupporterView.getStatus()).navigation();
        }
    }
}
