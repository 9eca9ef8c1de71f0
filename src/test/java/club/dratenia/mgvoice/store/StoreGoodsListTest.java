/*
 * Drives store pages in Robolectric: it opens them by their ARouter routes, with a local server
 * whose answers come from the goods and myGoods fields. The handler reads those fields on each
 * request, so a test that changes one before opening a page changes what the server returns.
 * openAvatarBoxes logs a user in, follows the recorded route intent to build the page, waits for
 * the two listed goods and lays the list out. The tests then buy a frame, take a worn frame off,
 * use a rebate card on a picked recharge order and pick a beauty id.
 */
package club.dratenia.mgvoice.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog;
import club.dratenia.mgvoice.store.my.StoreMyGoodsActivity;
import club.dratenia.mgvoice.store.solrator.StoreGoodsListBeautyIdActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// The store: a logged-in user opens a goods category by its route, sees the goods the server lists and buys one.
@RunWith(AppTestRunner.class)
public class StoreGoodsListTest {

    private LocalServer server;
    private StoreGoodsListActivity activity;
    /**
     * One owned category holding the golden frame, marked dressed and with util_to -1. The
     * wornFrame test relies on it, and returnPoints replaces it with a rebate card.
     */
    private String myGoods = "{\"err\":0,\"data\":{\"objects\":[{\"category_id\":1,\"type\":\"avatar_box\",\"title\":\"Frames\",\"goods\":["
            + "{\"goods_id\":11,\"sku_id\":1,\"type\":\"avatar_box\",\"title\":\"Golden frame\",\"is_own\":true,\"util_to\":-1,\"is_dressed\":1}]}]}}";

    /**
     * Two avatar boxes in server order. The golden frame has duration -1, which the buy confirm
     * renders as "It never expires."
     */
    private String goods = "{\"err\":0,\"data\":{\"objects\":["
            + "{\"goods_id\":11,\"sku_id\":1,\"type\":\"avatar_box\",\"title\":\"Golden frame\",\"price\":\"300\",\"duration\":-1},"
            + "{\"goods_id\":12,\"sku_id\":2,\"type\":\"avatar_box\",\"title\":\"Rose frame\",\"price\":\"90\",\"duration\":604800}]}}";

    @Before
    public void startServer() throws Exception {
        // The rebate orders have ids 1 and 2, in that order. The returnPoints test picks the
        // second row and so expects order 2.
        server = new LocalServer(request -> request.path.equals("/store/type/list")
                ? "{\"err\":0,\"data\":{\"objects\":[{\"title\":\"Coins\",\"currency_type\":\"coin\"}]}}"
                : request.path.equals("/store/goods/list") ? goods
                : request.path.equals("/store/my/goods") ? myGoods
                : request.path.equals("/store/recharge_rebate/orders") ? "{\"err\":0,\"data\":{\"orders\":[{\"id\":1,\"time\":1700000000,\"coin\":600},{\"id\":2,\"time\":1700100000,\"coin\":300}]}}"
                : request.path.equals("/store/prop/use") ? "{\"err\":0,\"data\":{}}"
                : request.path.equals("/store/beauty_id/list") ? "{\"err\":0,\"data\":{\"objects\":[{\"goods_id\":41,\"beauty_id\":\"8888\",\"price\":\"500\"}]}}"
                : null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logs the user in and opens the avatar box category. It returns the goods list only after
     * both goods are bound, measured and laid out, since RecyclerView creates row views only in
     * layout.
     */
    private RecyclerView openAvatarBoxes(User user) throws Exception {
        UserSessionManager.Holder.INSTANCE.handleLogin(user);
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the Application as context leaves the started intent on the
        // application's shadow, where the next line looks for it.
        ARouter.getInstance().build("/store/store_goods_list").withString("type", "avatar_box").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(StoreGoodsListActivity.class, intent).setup().get();

        // The goods arrive from the server asynchronously. The wait ends only when exactly the two
        // listed items are in the adapter.
        waitFor(() -> {
            RecyclerView shown = activity.findViewById(R.id.rv_goods_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.rv_goods_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void loggedInUserSeesTheListedGoods() throws Exception {
        RecyclerView list = openAvatarBoxes(user("1001", "Tester"));

        assertEquals(2, list.getAdapter().getItemCount());
        // Rows follow the server's order: child 0 is the golden frame and child 1 the rose frame.
        assertEquals("Golden frame", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_list_avatar_box_title)).getText().toString());
        assertEquals("Rose frame", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goods_list_avatar_box_title)).getText().toString());
    }

    // Buying with coins: the confirmed buy goes to the server, the goods are put on, and the price leaves the balance.
    @Test
    public void confirmedBuyTakesThePriceOffTheCoins() throws Exception {
        User user = user("1001", "Tester");
        // The balance starts at 1000 coins, so buying the 300-coin golden frame should leave 1000
        // − 300 = 700.
        user.accountBean = new MyAccountDetailBean();
        user.accountBean.setCoin(1000);
        RecyclerView list = openAvatarBoxes(user);

        list.getChildAt(0).findViewById(R.id.btn_good_buy).performClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog confirm = null;
        // The confirm dialog is found by scanning the fragments. If more than one ConfirmDialog
        // were present, the last one would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) confirm = (ConfirmDialog) f;
        }
        assertNotNull(confirm);
        assertEquals("Buy Golden frame for 300 coins? It never expires.", confirm.getArguments().getString("message"));
        confirm.getView().findViewById(R.id.fl_common_ok).performClick();
        // The coin change is the signal that the buy was handled, so the POSTs are counted only
        // after it.
        waitFor(() -> UserCenterManager.getUser().accountBean.getCoin() != 1000);

        List<String> posted = server.requests.stream().filter(r -> r.startsWith("POST ")).collect(Collectors.toList());
        // Exactly two POSTs are expected, in order: the buy carrying goods_id 11, then the
        // dress-up.
        assertEquals(server.requests.toString(), 2, posted.size());
        assertTrue(posted.get(0), posted.get(0).startsWith("POST /store/goods/buy") && server.body("POST /store/goods/buy").contains("\"goods_id\":11"));
        assertTrue(posted.get(1), posted.get(1).startsWith("POST /store/goods/dress_up"));
        assertEquals(700.0, UserCenterManager.getUser().accountBean.getCoin(), 0.001);
    }

    // A forever frame the user owns for some days: the buy offers to make it never expire.
    @Test
    public void buyingAForeverFrameOwnedForDaysOffersToMakeItPermanent() throws Exception {
        // Only the golden frame's entry ends with "duration":-1}, so only it gains is_own and a
        // util_to. The field is reassigned before the page opens so the server serves the changed
        // list.
        goods = goods.replace("\"duration\":-1}", "\"duration\":-1,\"is_own\":true,\"util_to\":4102444800}");
        RecyclerView list = openAvatarBoxes(user("1001", "Tester"));

        list.getChildAt(0).findViewById(R.id.btn_good_buy).performClick();
        ShadowLooper.idleMainLooper();
        String message = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) message = f.getArguments().getString("message");
        }
        // Only the message's fixed start and end are checked; the middle is left out.
        assertTrue(message, message.startsWith("You have Golden frame for ") && message.endsWith(" Buy it for 300 coins so that it never expires?"));
    }

    // My goods: the user picks the frame they wear and takes it off.
    @Test
    public void wornFrameIsTakenOffFromMyGoods() throws Exception {
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Tester"));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/store/store_my_goods").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        StoreMyGoodsActivity myGoods = Robolectric.buildActivity(StoreMyGoodsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            RecyclerView shown = myGoods.findViewById(R.id.rv_goods_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = myGoods.findViewById(R.id.rv_goods_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        // Tapping the row selects the worn frame. The action button then reads dress_out, because
        // the frame is marked dressed.
        list.getChildAt(0).performClick();
        Button action = myGoods.findViewById(R.id.btn_dress_up);
        assertEquals(myGoods.getString(R.string.dress_out), action.getText().toString());
        action.performClick();
        // The dress-out POST is sent asynchronously, so the test waits for its body before
        // checking goods_id 11.
        waitFor(() -> server.body("POST /store/goods/dress_out") != null);
        assertTrue(server.body("POST /store/goods/dress_out").contains("\"goods_id\":11"));
    }

    // My goods: a recharge rebate card's return points list the user's recharge orders; the order picked is the one the card is used on.
    @Test
    public void returnPointsUseThePickedRechargeOrder() throws Exception {
        // Reassigned before the login and navigation, so the my-goods page loads only the rebate
        // card.
        myGoods = "{\"err\":0,\"data\":{\"objects\":[{\"category_id\":5,\"type\":\"others\",\"title\":\"Others\",\"goods\":["
                + "{\"goods_id\":31,\"sku_id\":3,\"type\":\"others\",\"others_type\":\"recharge_rebate\",\"rate\":10,\"title\":\"Rebate card\",\"is_own\":true,\"util_to\":-1}]}]}}";
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Tester"));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/store/store_my_goods").withString("type", "others").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        StoreMyGoodsActivity myGoodsPage = Robolectric.buildActivity(StoreMyGoodsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            RecyclerView shown = myGoodsPage.findViewById(R.id.rv_goods_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = myGoodsPage.findViewById(R.id.rv_goods_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The points button opens the return points dialog, which loads the two recharge orders
        // from the server.
        myGoodsPage.findViewById(R.id.btn_point).performClick();

        // An array lets the polling lambda keep the dialog it finds.
        RechargeReturnPointDialog[] points = new RechargeReturnPointDialog[1];
        waitFor(() -> {
            for (Fragment f : myGoodsPage.getSupportFragmentManager().getFragments()) {
                if (f instanceof RechargeReturnPointDialog) points[0] = (RechargeReturnPointDialog) f;
            }
            return points[0] != null && points[0].getAdapter().getItemCount() == 2;
        });
        RecyclerView orders = points[0].getView().findViewById(R.id.recycler_view);
        // The second row's holder exists only once the dialog's list is bound, so the test waits
        // for it before clicking.
        waitFor(() -> orders.findViewHolderForAdapterPosition(1) != null);
        // Confirm stays disabled until an order is picked.
        assertFalse(points[0].getConfirmButton().isEnabled());
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(points[0].getConfirmButton().isEnabled());

        points[0].getConfirmButton().performClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog confirm = null;
        for (Fragment f : myGoodsPage.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) confirm = (ConfirmDialog) f;
        }
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.fl_common_ok).performClick();
        waitFor(() -> server.body("POST /store/prop/use") != null);
        // The server listed order 2 with a numeric id, but the use request must carry it as the
        // string "2".
        assertTrue(server.body("POST /store/prop/use"), server.body("POST /store/prop/use").contains("\"order_id\":\"2\""));
    }

    // The beauty id list: the id the user taps shows as picked.
    @Test
    public void aTappedBeautyIdShowsPicked() throws Exception {
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Tester"));
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/store/beauty_id_list").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        StoreGoodsListBeautyIdActivity page = Robolectric.buildActivity(StoreGoodsListBeautyIdActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The wait needs a bound holder at position 0 as well as a non-empty adapter, since the
        // tap goes to that holder's view.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_content_container);
        // A picked row's content container has the store's selected shape as its background.
        assertEquals(R.drawable.store_item_selected_shape, Shadows.shadowOf(row.getBackground()).getCreatedFromResId());
    }
}
