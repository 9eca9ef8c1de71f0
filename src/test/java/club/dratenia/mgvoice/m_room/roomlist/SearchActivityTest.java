/*
 * Opens the search page by its route against a local server that answers the room and user search
 * paths with one hit each. It checks the room tab, whose hit opens the room, and the user tab,
 * whose box takes numbers. Each test logs in first, and the server's request log, held in
 * requests, is used to count the search calls. The result list shown is reached through the
 * pager's current page fragment.
 */
package club.dratenia.mgvoice.m_room.roomlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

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

// A logged-in user opens /room/search, searches a word, sees the rooms the server finds and enters one.
@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    private LocalServer server;
    /**
     * The same list object as the server's request log, not a copy, so requests made later show up
     * in it as lines such as "GET path?query".
     */
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (request.path.equals("/room/search")) {
                // One room, r7, which the first test taps.
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"id\":\"r7\",\"nick\":\"Moon Party\",\"creator_id\":\"u9\",\"show_id\":\"7007\",\"active_count\":12}]}}";
            } else if (request.path.equals("/user/search")) {
                // User 2002, Layla, matching the id the second test types.
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":[{\"id\":\"2002\",\"nick\":\"Layla\"}]}}";
            }
            // Any other path gets null.
            return null;
        });
        requests = server.requests;

        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSearchedRoomShowsAndATapEntersIt() {
        Application app = RuntimeEnvironment.getApplication();
        SearchActivity search = openSearch();
        TextView input = search.findViewById(R.id.search_input_edit_id);
        input.setText("moon");
        search.findViewById(R.id.common_search_btn_id).performClick();

        RecyclerView list = resultList(search);
        // Waits until the first child is a room row with its name view.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_room_text_name_id) != null);
        // Asked once: the spinner the search starts hands nothing on to the list's pull listener.
        assertEquals(requests.toString(), 1, requests.stream().filter(r -> r.startsWith("GET /room/search?")).count());
        View row = list.getChildAt(0);
        assertEquals("Moon Party", ((TextView) row.findViewById(R.id.item_room_text_name_id)).getText().toString());

        row.performClick();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent room = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        // The room is opened by id r7 and tagged as entered from search.
        assertEquals("r7", room.getStringExtra("room_id"));
        assertEquals("search", room.getStringExtra("from"));
    }

    // The user page searches by id: its box takes digits and the users found are listed by name.
    @Test
    public void theUserPageSearchesUsersById() {
        SearchActivity search = openSearch();
        ((TabLayout) search.findViewById(R.id.room_search_tabs)).getTabAt(1).select();
        // Waits for mode 1 and for a second fragment, so the user page exists before typing.
        waitFor(() -> search.getMode() == 1 && search.getSupportFragmentManager().getFragments().size() > 1);
        TextView input = search.findViewById(R.id.search_input_edit_id);
        // The box switches to number input for the user search.
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        input.setText("2002");
        search.findViewById(R.id.common_search_btn_id).performClick();

        RecyclerView list = resultList(search);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.search_user_name) != null);
        // Exactly one user search is sent, with the keyword, page 1 and a page size of 20.
        assertEquals(requests.toString(), List.of("GET /user/search?keyword=2002&page=1&count=20"),
                requests.stream().filter(r -> r.startsWith("GET /user/search?")).collect(Collectors.toList()));
        assertEquals("Layla", ((TextView) list.getChildAt(0).findViewById(R.id.search_user_name)).getText().toString());
    }

    // Opens search by the route the home's search buttons navigate to (ARouter keeps the first
    // test's Application, so the route is given this test's).
    private SearchActivity openSearch() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/room/search").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        // No visible() here. Idling the main looper afterwards runs the tasks that setup posted.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return search;
    }

    // The result list of the page shown.
    private static RecyclerView resultList(SearchActivity search) {
        ViewPager2 pager = search.findViewById(R.id.room_search_view_pager);
        // Looks the page up by "f" plus the current position, the tag a FragmentStateAdapter gives
        // when item ids are positions.
        Fragment page = search.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        RefreshRecyclerView results = page.requireView().findViewById(R.id.refresh_layout);
        // The page holds a RefreshRecyclerView, and its inner recyclerView holds the rows.
        return results.recyclerView;
    }
}
