/*
 * Builds the daily sign-in route and starts it for a result, with the fragment as the receiver and
 * request code 1000. The outcome therefore returns to that fragment's result handling. The
 * function returns Unit.
 */
package app.myroom;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;

import app.navigation.RouteNavigator;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Opens the daily sign-in page for a result while the fragment is attached to an activity.
public final class DailySignInLauncher implements Function0 {

    public final TabRoomFragment fragment;

    public DailySignInLauncher(TabRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabRoomFragment frag = this.fragment;
        FragmentActivity activity = frag.getActivity();
        // When the fragment has no host activity, nothing is started and the call has no effect.
        if (activity != null) {
            ARouter.getInstance();
            RouteNavigator.INSTANCE.navigateForResult(ARouter.getInstance().build("/room/daily_sign_in/main"), frag, 1000);
        }
        return Unit.INSTANCE;
    }
}
