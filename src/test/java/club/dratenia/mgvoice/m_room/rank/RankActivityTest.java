package club.dratenia.mgvoice.m_room.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user opens the rank page from the game rank entry and switches lists; each list is what the server ranks.
@RunWith(AppTestRunner.class)
public class RankActivityTest {

    private LocalServer server;
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            String path = request.path;
            String query = String.valueOf(request.query);
            // As the server does, each page names the next: the same period's page 2
            String next = "\"next_page\":2,\"next_count\":20,\"next_order\":\"" + query.replaceAll(".*order=([a-z]*).*", "$1") + "\",";
            if (path.equals("/user/list/rank/game")) {
                return "{\"err\":0,\"data\":{" + next + "\"has_more\":false,\"objects\":["
                        + "{\"id\":\"11\",\"nick\":\"Rami\",\"country_icon\":\"sa.png\",\"rank\":\"1\",\"coin\":\"900\"},"
                        + "{\"id\":\"12\",\"nick\":\"Sara\",\"rank\":\"2\",\"coin\":\"800\"},"
                        + "{\"id\":\"13\",\"nick\":\"Omar\",\"rank\":\"3\",\"coin\":\"700\"},"
                        + "{\"id\":\"14\",\"nick\":\"Huda\",\"rank\":\"4\",\"coin\":\"600\"}]}}";
            } else if (path.equals("/room/list/rank/gift") && query.contains("order=week")) {
                return "{\"err\":0,\"data\":{" + next + "\"has_more\":false,\"objects\":["
                        + "{\"id\":\"r1\",\"nick\":\"Night Talk\",\"icon\":\"\",\"country_icon\":\"\",\"rank\":\"1\",\"coin\":\"5000\"},"
                        + "{\"id\":\"r2\",\"nick\":\"Sunny Songs\",\"icon\":\"\",\"country_icon\":\"\",\"rank\":\"2\",\"coin\":\"4000\"},"
                        + "{\"id\":\"r3\",\"nick\":\"Late Jazz\",\"icon\":\"\",\"country_icon\":\"\",\"rank\":\"3\",\"coin\":\"3000\"},"
                        + "{\"id\":\"r4\",\"nick\":\"Oud Club\",\"icon\":\"\",\"country_icon\":\"\",\"rank\":\"4\",\"coin\":\"2000\"}]}}";
            }
            return "{\"err\":0,\"data\":{" + next + "\"has_more\":false,\"objects\":[]}}";
        });
        requests = server.requests;

        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRankPageShowsTheServersRankingAndSwitchingAsksForTheOtherList() {
        // As the game page's rank entry opens it: on its fourth tab, the game rank.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/room/rank").withInt("start_index", 3).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), intent.getComponent().getClassName());
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, intent).setup().visible().get();

        RankFragment<?> game = waitForList(activity, "/user/list/rank/game", "day", "Huda");
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /user/list/rank/game?") && r.contains("order=day")));
        // The first three stand on the podium in the server's order, the rest follow in the list.
        assertEquals("Rami", podiumName(game, R.id.item_top_rank_view_1));
        // The first's country flag is among the podium's tags
        TagViewRecyclerView tags = game.getView().findViewById(R.id.item_top_rank_view_1).findViewById(R.id.tag_view_recycler);
        assertTrue(TagViewRecyclerView.Companion.adapterOf(tags).getData().stream().anyMatch(t -> t.itemType == 8));
        assertEquals("Sara", podiumName(game, R.id.item_top_rank_view_2));
        assertEquals("Omar", podiumName(game, R.id.item_top_rank_view_3));
        assertEquals("600", rowText(game, "Huda", R.id.rank_list_coin_id));

        // The room rank, then its week period.
        TabLayout tabs = activity.rankAllFragment.getView().findViewById(R.id.common_tablayout_size_id);
        tabs.getTabAt(2).select();
        waitFor(() -> list(activity, "/room/list/rank/gift", "day") != null);
        TabLayout periods = list(activity, "/room/list/rank/gift", "day").getParentFragment().getView().findViewById(R.id.tb_time);
        periods.getTabAt(1).select();

        RankFragment<?> rooms = waitForList(activity, "/room/list/rank/gift", "week", "Oud Club");
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /room/list/rank/gift?") && r.contains("order=week")));
        assertEquals("Night Talk", podiumName(rooms, R.id.item_top_rank_view_1));
        assertEquals("2000", rowText(rooms, "Oud Club", R.id.rank_list_coin_id));
        // Every list, also when its page comes into view, is asked for with its period, once.
        assertTrue(requests.toString(), requests.stream().filter(r -> r.contains("/rank/")).allMatch(r -> r.contains("order=")));
        assertEquals(requests.toString(), 1, requests.stream().filter(r -> r.startsWith("GET /user/list/rank/game?") && r.contains("order=day")).count());
        assertEquals(requests.toString(), 1, requests.stream().filter(r -> r.startsWith("GET /room/list/rank/gift?") && r.contains("order=week")).count());
    }

    private RankFragment<?> waitForList(RankActivity activity, String url, String order, String lastName) {
        waitFor(() -> {
            RankFragment<?> f = list(activity, url, order);
            return f != null && rowText(f, lastName, R.id.rank_list_coin_id) != null;
        });
        return list(activity, url, order);
    }

    // The shown rank list of that url and period, once it is on screen
    private static RankFragment<?> list(RankActivity activity, String url, String order) {
        if (activity.rankAllFragment == null || !activity.rankAllFragment.isAdded()) {
            return null;
        }
        for (Fragment tab : activity.rankAllFragment.getChildFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof RankFragment && f.isResumed() && f.getView() != null
                        && url.equals(((RankFragment<?>) f).getBaseUrl())
                        && order.equals(f.getArguments().getString("order"))) {
                    return (RankFragment<?>) f;
                }
            }
        }
        return null;
    }

    private static String podiumName(RankFragment<?> f, int podiumId) {
        return ((TextView) f.getView().findViewById(podiumId).findViewById(R.id.tv_name)).getText().toString();
    }

    // A text of the list row showing that name, or null while no such row is shown
    private static String rowText(RankFragment<?> f, String name, int id) {
        RecyclerView list = f.getRecyclerView().getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.rank_list_name_id);
            if (nick != null && name.contentEquals(nick.getText())) {
                return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
            }
        }
        return null;
    }
}
