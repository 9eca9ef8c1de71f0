/*
 * Opens the feedback page to report the user on the other end of the current call, then closes the
 * bubble.
 */
package app.ui.actions2;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment;

import ovo.call.flow.OvoSession;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OvoBubbleFeedbackListener implements View.OnClickListener {
    public final OvoUserHomeBubble host;

    public OvoBubbleFeedbackListener(OvoUserHomeBubble ovoUserHomeBubble) {
        this.host = ovoUserHomeBubble;
    }

    @Override
    public final void onClick(View view) {
        OvoUserHomeBubble host = this.host;
        OvoFragment listener = host.fragmentListener;
        // Each link may be null: the host's fragment, its session, the other user and that user's
        // id. Any null skips navigation, but the bubble is still dismissed below.
        if (listener != null) {
            OvoSession session = listener.getOvoCallController();
            if (session != null) {
                User user = session.getOtherUser();
                if (user != null) {
                    String id = user.id;
                    if (id != null) {
                        ARouter.getInstance();
                        // pageType 1 and reportFrom 2 go into the route extras along with the
                        // reported user's id.
                        ARouter.getInstance().build("/me/feedback").withInt("pageType", 1).withInt("reportFrom", 2)
                                .withString("reportUserId", id).withBoolean("isNotScreenShot", true).navigation();
                    }
                }
            }
        }
        host.dismiss();
    }
}
