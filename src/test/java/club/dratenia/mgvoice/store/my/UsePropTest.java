/*
 * Robolectric tests of the my-goods screen, run against a LocalServer whose handler answers fixed
 * JSON for some paths and null for the rest. Each test logs a user in, routes through ARouter,
 * takes the Intent the route started from the shadow application, and builds StoreMyGoodsActivity
 * from it. Because loading is asynchronous, waitFor polls until adapters, views or server requests
 * appear. One test checks tab titles when the server sends no categories. The other follows a prop
 * from the list click, through the check request and the confirm dialog, to the use POST.
 */
package club.dratenia.mgvoice.store.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_login.UserSessionManager;

import app.store.listing.FragmentListPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// My goods: using a prop asks the server's check first, shows its tips, and uses the prop only once confirmed.
@RunWith(AppTestRunner.class)
public class UsePropTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // The goods fixture has one category of type "others" holding one owned rename card with
        // goods_id 31. The check path returns the tips the dialog must show.
        server = new LocalServer(request -> request.path.equals("/store/my/goods")
                ? "{\"err\":0,\"data\":{\"objects\":[{\"category_id\":5,\"type\":\"others\",\"title\":\"Others\",\"goods\":["
                + "{\"goods_id\":31,\"sku_id\":3,\"type\":\"others\",\"others_type\":\"rename_card\",\"title\":\"Rename card\",\"is_own\":true,\"util_to\":-1}]}]}}"
                : request.path.equals("/store/prop/use/check") ? "{\"err\":0,\"data\":{\"tips\":\"Use the rename card now?\"}}"
                : null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void withNoCategoriesFromTheServerEachFixedPageHasItsOwnTitle() throws Exception {
        // The server from startServer is replaced by one whose goods list is empty. It is stopped
        // first because stopServer only stops whatever the field holds at the end.
        server.stop();
        server = new LocalServer(request -> request.path.equals("/store/my/goods") ? "{\"err\":0,\"data\":{\"objects\":[]}}" : null);
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Tester"));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/store/store_my_goods").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        StoreMyGoodsActivity page = Robolectric.buildActivity(StoreMyGoodsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // With no categories from the server, six tabs are still expected, so the pages are fixed
        // ones rather than built from server data.
        waitFor(() -> page.binding.vpMyGoods.getAdapter() != null && page.binding.tabMyGoods.getTabCount() == 6);

        FragmentListPagerAdapter pages = (FragmentListPagerAdapter) page.binding.vpMyGoods.getAdapter();
        for (int i = 0; i < 6; i++) {
            TextView tab = page.binding.tabMyGoods.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
            // The tab at each index must show the category_title argument of the fragment at the
            // same index.
            assertEquals(((Fragment) pages.fragments.get(i)).getArguments().getString("category_title"), tab.getText().toString());
        }
    }

    @Test
    public void propIsUsedOnlyAfterItsCheckAndConfirm() {
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Tester"));
        Application app = RuntimeEnvironment.getApplication();
        // The type extra matches the fixture category's type, and the wait below expects that
        // page's list to hold its single goods.
        ARouter.getInstance().build("/store/store_my_goods").withString("type", "others").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        StoreMyGoodsActivity page = Robolectric.buildActivity(StoreMyGoodsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            RecyclerView shown = page.findViewById(R.id.rv_goods_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = page.findViewById(R.id.rv_goods_list);
        // RecyclerView only makes its child views during layout, so the list is measured and laid
        // out at 1080x1920 before its first child is clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The goods is selected first and then applied.
        page.findViewById(R.id.btn_apply).performClick();

        // A one-element array lets the polling lambda hand the dialog back, since it can't assign
        // a local.
        ConfirmDialog[] confirm = new ConfirmDialog[1];
        waitFor(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // The dialog counts only once its view exists, because its OK button is clicked
                // through that view.
                if (f instanceof ConfirmDialog && f.getView() != null) confirm[0] = (ConfirmDialog) f;
            }
            return confirm[0] != null;
        });
        // The check carries prop_id 31, taken from the fixture's goods_id, with origin=8. The
        // dialog shows the server's tips, and no use POST has been sent yet.
        assertTrue(server.requests.toString(), server.requests.contains("GET /store/prop/use/check?prop_id=31&origin=8"));
        assertEquals("Use the rename card now?", confirm[0].getArguments().getString("message"));
        assertNull(server.body("POST /store/prop/use"));

        confirm[0].getView().findViewById(R.id.fl_common_ok).performClick();
        waitFor(() -> server.body("POST /store/prop/use") != null);
        // After confirming, the use POST body carries prop_id as the string "31", not a number.
        assertTrue(server.body("POST /store/prop/use"), server.body("POST /store/prop/use").contains("\"prop_id\":\"31\""));
    }
}
