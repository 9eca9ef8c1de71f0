/*
 * Shows the rooms one user has joined by placing UserJoinedRoomListFragment in the fl_content
 * frame. The route path maps to this activity, and the userId field, filled from the "userId"
 * extra, is handed to the fragment in its arguments.
 */
package club.dratenia.mgvoice.m_room.room.user_room_list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.resource.ResourceHelper;

import app.common.BaseToolbarActivity;

@Route(path = "/room/user_joined_rooms")
public final class UserJoinedRoomListActivity extends BaseToolbarActivity {

    @Autowired(name = "userId")
    public String userId;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_user_joined_room_list;
    }

    @Override
    public void initViews2() {
        // finish does not return from this method, so without a userId the toolbar is still set up
        // and only the null check below skips the fragment.
        if (userId == null) {
            finish();
        }

        setupToolbar(ResourceHelper.getString2(R.string.room), -1);

        // Checks and uses one local copy, so both steps see the same value.
        final String _userId = userId;
        if (_userId != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            Fragment fragment = new UserJoinedRoomListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", _userId);
            fragment.setArguments(bundle);
            trans.replace(R.id.fl_content, fragment, null);
            // Allows the commit even after the activity's state was saved; that change may then be
            // lost when the state is restored.
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }
}
