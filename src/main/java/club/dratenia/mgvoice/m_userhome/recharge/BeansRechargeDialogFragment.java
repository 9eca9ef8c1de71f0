/*
 * Bottom sheet dialog that hosts a BeansFragment, built from the room and host ids in its
 * arguments, inside the R.id.content container. The getters set the layout, bottom gravity, full
 * width and half-screen height. When the host activity is a UserSession, opening the dialog also
 * reports a popup-show stat.
 */
package club.dratenia.mgvoice.m_userhome.recharge;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;

import app.common.UserSession;

import app.stat.PopShowStat;

import com.blankj.utilcode.util.ScreenUtils;

public final class BeansRechargeDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_beans_recharge;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidthLayout() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int initHeight() {
        // Half the screen height in pixels, truncated. For example, a 2000 px screen gives 1000
        // px.
        return (int) (ScreenUtils.getScreenHeight() * 0.5f);
    }

    @Override
    public void initViews(View rootLayout) {
        Bundle arguments = getArguments();
        // With no arguments, no content fragment is added and the container stays empty. Either id
        // may still be null if its key is missing.
        if (arguments != null) {
            String roomId = arguments.getString("room_id");
            String hostId = arguments.getString("host_id");
            // The child fragment manager is used so the content fragment lives and dies with this
            // dialog.
            getChildFragmentManager().beginTransaction().add(R.id.content, BeansFragment.Factory.newInstance(roomId, hostId), null).commit();
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The stat is sent only when the host activity is a UserSession, which the reporter
            // receives as the session source.
            if (activity instanceof UserSession) {
                PopShowStat.INSTANCE.reportPopShowFromHost("exchangeBeanInRoomPopup", (UserSession) activity);
            }
        }
    }
}
