/*
 * Checks the room gift config path end to end against a local server that serves one category,
 * "Hot", with two gifts. After a login through the session manager, the room channel's
 * GiftConfigManager fetches the config; the test waits for its category LiveData and checks the
 * one category and the source type. The category is then handed to a GiftBoxFragment under the
 * "data" key inside a bare FragmentActivity. The gift box is measured and laid out so its rows
 * exist, and the test checks that the adapter holds both gifts and that one view shows each name.
 */
package club.dratenia.mgvoice.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.GiftBox;
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.GiftBoxFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.gift2.ChannelGiftConfigKt;
import app.gift2.GiftConfigManager;

// Gifts: a logged-in user's room gift config is fetched as the gift panel fetches it, and the panel's page for a category shows the listed gifts.
@RunWith(AppTestRunner.class)
public class GiftConfigTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // The lambda reads server.host only when a request arrives, after the field has been
        // assigned, so the template entry "g" points back at this server. send_chan 1 is the value
        // later expected from getSourceType.
        server = new LocalServer(request -> !request.path.equals("/config/gifts") ? null
                : "{\"err\":0,\"data\":{\"send_chan\":1,\"template\":{\"g\":\"" + server.host + "/$\"},\"objects\":[{\"id\":7,\"title\":\"Hot\",\"key\":\"hot\",\"gifts\":["
                + "{\"id\":101,\"name\":\"Rose\",\"image\":\"rose.png\",\"price\":10,\"sort\":1},"
                + "{\"id\":102,\"name\":\"Castle\",\"image\":\"castle.png\",\"price\":500,\"sort\":2}]}]}}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void roomGiftPanelShowsTheListedGifts() throws Exception {
        // The config fetch is made for a logged-in user, so the session is set up before the
        // manager is resolved.
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Tester"));

        GiftConfigManager room = ChannelGiftConfigKt.resolveChannel("room");
        room.fetchGifts(false);
        // The categories are posted to the LiveData after the fetch, so the test polls until a
        // value exists.
        waitFor(() -> room.getCategoryLiveData().getValue() != null);
        List<GiftCategoryItem> categories = room.getCategoryLiveData().getValue();
        assertNotNull(categories);
        assertEquals(1, categories.size());
        assertEquals("Hot", categories.get(0).getCategoryTitle());
        assertEquals(1, room.getSourceType());

        // The panel's page for the category, as its pager adapter makes it.
        GiftBoxFragment page = new GiftBoxFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", categories.get(0));
        page.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views and gift box exist on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        GiftBox box = page.getGiftBox();
        // The adapter is set only after the page has taken its category, so the test waits for it.
        waitFor(() -> box.getAdapter() != null);
        // Without an exact 1080×1920 measure and layout the RecyclerView creates no item views,
        // and findViewsWithText would find no names.
        box.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        box.layout(0, 0, 1080, 1920);
        assertNotNull(box.getAdapter());
        List<GiftResBean> shown = box.getAdapter().getData();
        assertEquals(2, shown.size());
        ArrayList<View> names = new ArrayList<>();
        box.findViewsWithText(names, "Rose", View.FIND_VIEWS_WITH_TEXT);
        box.findViewsWithText(names, "Castle", View.FIND_VIEWS_WITH_TEXT);
        // Two matches, one for each gift name, among the laid-out rows.
        assertEquals(2, names.size());
    }
}
