/*
 * Screen at route /room/activity_square_list that shows one ActivityFragment inside its frame
 * container. The fragment sits behind a Lazy built from ChatFragmentFactory, so the first getValue
 * in initViews2 creates it and later calls reuse it. "from" stays "unkown" until the generated
 * ARouter injector sets it from the intent.
 */
package club.dratenia.mgvoice.m_room.subscribe;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.common.BaseActivity;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.chat.handlers2.ChatFragmentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

@Route(path = "/room/activity_square_list")
public final class ActivityListActivity extends BaseActivity {

    @Autowired(name = "from")
    public String from = "unkown";

    public final Lazy fragment = LazyKt.lazy(new ChatFragmentFactory(this, 1));

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_list;
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final void initViews2() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_id, (ActivityFragment) this.fragment.getValue(), null);
        // Commits even after state is saved, so the replace may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
