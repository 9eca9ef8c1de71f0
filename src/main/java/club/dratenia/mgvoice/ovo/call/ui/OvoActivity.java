/*
 * Hosts the call screen at route "/ovo/main". It blocks screenshots before the base onCreate runs,
 * then makes the window edge-to-edge with transparent status and navigation bars. It adds an
 * OvoFragment into R.id.content, asks the room provider to close any room page, and observes
 * "tag_pay_result" events with an OvoEventDispatcher bound to this activity's lifecycle. It
 * reports itself as a main activity that does not want the default status bar.
 */
package club.dratenia.mgvoice.ovo.call.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.common.ActivityConfig;
import app.common.BaseActivity;

import eventbus.EventBus;

import app.ui.actions2.OvoEventDispatcher;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.core.view.WindowCompat;

@Route(path = "/ovo/main")
public final class OvoActivity extends BaseActivity implements ActivityConfig {
    @Override
    public final int getLayoutId2() {
        return R.layout.activity_ovo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // 禁止通话中截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // FLAG_SECURE is added before super.onCreate, so the window already carries it when the
        // base class sets up the screen.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initViews2() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // With decor fitting turned off, content draws under the system bars; colour 0 is fully
        // transparent, so the bars show the content beneath.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(0);

        // This is the same Window object as above; the status bar gets the same treatment as the
        // navigation bar.
        Window statusWindow = getWindow();
        statusWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        statusWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        statusWindow.setStatusBarColor(0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added with a null tag, so it can only be found again through the
        // R.id.content container.
        transaction.add(R.id.content, new OvoFragment(), null);
        transaction.commit();

        // 关闭房间
        closeRoomPage();

        // 订单支付结果监听
        EventBus.INSTANCE.observe(this,
                "tag_pay_result", new OvoEventDispatcher());
    }

    // 关闭房间
    private void closeRoomPage() {
        // The provider is read from a static field and may be null, in which case no room page is
        // closed.
        IRoomProvider sIRoomProvider = RoomProviderManager.sIRoomProvider;
        if (sIRoomProvider != null) {
            sIRoomProvider.closeRoomPage();
        }
    }

    @Override
    public final boolean needsDefaultStatusBar() {
        // False here matches the transparent status bar set in initViews2.
        return false;
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }
}
