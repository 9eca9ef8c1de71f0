/*
 * Click handler whose mode selects the target's class and the action taken. Mode 0 reads the
 * open_noble link from a MyProfileFragment's noble data; if the link is present, it routes to that
 * link and logs an entry stat. Any other mode opens the home page of the user held by a
 * RoomKickMicView.
 */
package userhome;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.NobleBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.widget.RoomKickMicView;
import club.dratenia.mgvoice.m_userhome.MyProfileFragment;

import java.util.HashMap;

import app.common.MapUtils;

import app.about.handlers.RouteHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import text.StringUtils;

// mode 决定 target 的类型
public final class NobleClickListener implements View.OnClickListener {
    /**
     * A mode and target that don't match make the cast in onClick throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public NobleClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    MyProfileFragment fragment = (MyProfileFragment) target;
                    NobleBean nobleBean = fragment.getNobleData();
                    String openNoble;
                    // Missing noble data is handled like a missing link.
                    if (nobleBean != null) {
                        openNoble = nobleBean.getOpen_noble();
                    } else {
                        openNoble = null;
                    }
                    // A null or blank link does nothing: there is no navigation and no stat event.
                    if (openNoble != null && !StringUtils.isBlank(openNoble)) {
                        ARouter.getInstance();
                        // The whole link is parsed as a Uri, so ARouter builds the route from it,
                        // including any query, instead of from a plain path.
                        Uri uri = Uri.parse(openNoble);
                        ARouter.getInstance().build(uri).navigation(fragment.getActivity());
                        SalamStatManager instance = SalamStatManager.getInstance();
                        // The stat marks mePage as the way the noble page was entered.
                        HashMap map = MapUtils.createMap("torririx_enterWay_var", "mePage");
                        instance.statEvent("torririx_enterNobilityPage", map);
                    }
                    return;
                }
            default:
                {
                    RoomKickMicView kickMicView = (RoomKickMicView) target;
                    User user = kickMicView.getUser();
                    // If the view has no user, the click is ignored.
                    if (user != null) {
                        // user.id becomes the userId extra, and the view's context is used for
                        // navigation.
                        RouteHelper.buildPostcard("/me/home_page").withString("userId", user.id).navigation(kickMicView.getContext());
                    }
                    return;
                }
        }
    }
}
