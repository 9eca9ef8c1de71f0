/*
 * Click listener shared by two activities and switched on kind. Kind 0 reads the room ID typed on
 * the PK search screen and starts a room search when it is not empty. Any other kind reports a
 * gift-received click on a user's home page and opens the gift-received route for that user
 * through ARouter.
 */
package app.fenrilia.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.common.BaseStatPageActivity;

import club.dratenia.mgvoice.m_room.databinding.ActivityPkSearchRoomBinding;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.FetchSearchRoomCoroutine;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HomeOrSearchClickAction implements View.OnClickListener {
    public final int kind;
    public final BaseStatPageActivity host;

    public HomeOrSearchClickAction(BaseStatPageActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.kind;
        BaseStatPageActivity activity = this.host;
        // Each branch casts host to the activity it expects, so kind and activity type must be
        // passed as a matching pair.
        switch (i) {
            case 0:
                PKSearchRoomActivity searchActivity = (PKSearchRoomActivity) activity;
                ActivityPkSearchRoomBinding searchBinding = searchActivity.binding;
                // A missing binding, field or text all collapse to the empty string, so the check
                // below only has to test the length.
                String obj = null;
                if (searchBinding != null) {
                    EditText roomIdEt = searchBinding.etRoomID;
                    if (roomIdEt != null) {
                        Editable text = roomIdEt.getText();
                        if (text != null) {
                            obj = text.toString();
                        }
                    }
                }
                if (obj == null) {
                    obj = "";
                }
                // An empty ID does nothing; any non-empty text, even only spaces, is sent exactly
                // as typed because nothing is trimmed.
                if (obj.length() != 0) {
                    new FetchSearchRoomCoroutine(obj, searchActivity).fetch();
                    break;
                }
                break;
            default:
                UserHomeActivity homeActivity = (UserHomeActivity) activity;
                homeActivity.reportTorririxClick("giftReceived");
                ARouter.getInstance().getClass();
                // userId is read from the activity at click time and passed as the userId extra of
                // the route.
                ARouter.getInstance().build("/me/gift_received").withString("userId", homeActivity.userId).navigation();
                break;
        }
    }
}
