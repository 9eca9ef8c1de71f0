/*
 * Stubs the medal category and medal list endpoints, opens the my-medal page by its route and
 * checks wearing a medal in a slot. openMyMedals waits for the two section tabs and the first
 * section's first medal; slotView and medalItem then find slot and medal rows. A slot tap, a medal
 * tap and a tap on the right text view make the save. Assertions read the POST bodies the server
 * recorded, the user held by UserCenterManager and the slot adapter's data.
 */
package club.dratenia.mgvoice.m_userhome.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.MedalSlot;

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

// A logged-in user opens their medals by the route, sees the server's sections and medals, and wears one.
@RunWith(AppTestRunner.class)
public class MyMedalActivityTest {

    private LocalServer server;
    /**
     * Alias of server.requests, used as the failure message so a failed check shows every request
     * made.
     */
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            // Two sections, ids 3 and 4, become the page's two tabs in this order.
            if (request.path.equals("/medal/list/category")) {
                return "{\"err\":0,\"data\":{\"medal_category_list\":[{\"medal_category_id\":3,\"title\":\"Honor\"},"
                        + "{\"medal_category_id\":4,\"title\":\"Events\"}]}}";
            } else if (request.path.equals("/medal/category/list")) {
                // One medal, id 7, with a single level 71; that level id is what a save must send.
                return "{\"err\":0,\"data\":{\"objects\":[{\"medal_id\":7,\"title\":\"Night Singer\",\"image\":\"\","
                        + "\"medal_level_info\":[{\"level_medal_id\":71,\"active_img\":\"http://localhost/m71.png\"}]}]}}";
            }
            return null;
        });
        requests = server.requests;

        // User 1001 is the one whose wearing medals the tests read and change through
        // UserCenterManager.
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myMedalsShowAndWearingOneSavesIt() {
        MyMedalActivity activity = openMyMedals();
        TabLayout tabs = activity.findViewById(R.id.tl_medal);
        assertEquals("Honor", tabTitle(tabs, 0));
        assertEquals("Events", tabTitle(tabs, 1));
        // The body for section 3 may be serialized with either key first, so both orders are
        // accepted.
        assertTrue(requests.toString(), server.bodies("POST /medal/category/list").contains("{\"category_id\":3,\"is_personal\":1}")
                || server.bodies("POST /medal/category/list").contains("{\"is_personal\":1,\"category_id\":3}"));
        assertEquals("Night Singer", ((TextView) medalItem(activity).findViewById(R.id.item_user_badge_name_id)).getText().toString());

        // Tap the first slot, then the medal, then save.
        slotView(activity, 0).performClick();
        medalItem(activity).performClick();
        activity.rightTextView.performClick();
        // The save has been applied once the logged-in user holds a wearing medal list.
        waitFor(() -> UserCenterManager.getUser().getWearingMedal() != null);

        // Slot position 0 is sent as slot 1, so adapter positions are zero-based and the saved
        // slot numbers one-based.
        assertTrue(requests.toString(), server.bodies("POST /medal/slots/update").stream().anyMatch(b ->
                b.contains("\"slot\":1") && b.contains("\"medal_level_id\":71")));
        assertEquals(71, UserCenterManager.getUser().getWearingMedal().get(0).getMedalLevelID());
        // The slot view is updated after the save, so its slot is polled before its medal view's
        // visibility is read.
        waitFor(() -> ((MedalSlotView) slotView(activity, 0).findViewById(R.id.slotView)).getSlot() != null);
        assertEquals(View.VISIBLE, ((MedalSlotView) slotView(activity, 0).findViewById(R.id.slotView)).getBinding().medalView.getVisibility());
    }

    @Test
    public void aMedalWornInOneSlotMovesToTheSlotChosen() {
        User me = UserCenterManager.getUser();
        // The user already wears level 71 before the page opens, and update stores that user back
        // in UserCenterManager.
        me.setWearingMedal(List.of(new MedalSlot(1, "http://localhost/m71.png", 71)));
        UserCenterManager.update(me);
        MyMedalActivity activity = openMyMedals();

        // Position 2 is slot 3; choosing the medal already worn there must move it, not copy it.
        slotView(activity, 2).performClick();
        medalItem(activity).performClick();
        activity.rightTextView.performClick();
        waitFor(() -> !server.bodies("POST /medal/slots/update").isEmpty());

        String saved = server.bodies("POST /medal/slots/update").get(0);
        // The saved body must name slot 3 and no longer slot 1.
        assertTrue(saved, saved.contains("\"slot\":3") && !saved.contains("\"slot\":1"));
        // The first slot in the adapter is emptied, its level id falling to 0.
        assertEquals(0, ((MedalSlot) activity.getSlotAdapter().getData().get(0)).getMedalLevelID());
    }

    // Opens the page by its route and waits for the first section's medals.
    private MyMedalActivity openMyMedals() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/my_medal").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MyMedalActivity.class.getName(), intent.getComponent().getClassName());
        MyMedalActivity activity = Robolectric.buildActivity(MyMedalActivity.class, intent).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.tl_medal);
        // Two tabs and a bound first medal mean both the category and the first section's list
        // responses have been applied.
        waitFor(() -> tabs.getTabCount() == 2 && medalItem(activity) != null);
        return activity;
    }

    private static View slotView(MyMedalActivity activity, int position) {
        RecyclerView slots = activity.findViewById(R.id.rv_slot);
        // A holder exists only once the slot row is bound, so this waits before returning its item
        // view.
        waitFor(() -> slots.findViewHolderForAdapterPosition(position) != null);
        return slots.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View medalItem(MyMedalActivity activity) {
        // Returns null until the first section fragment and its refresh list exist, so callers can
        // poll on it.
        if (activity.getFragments().isEmpty() || activity.getFragments().get(0).getRefreshRecyclerView() == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = activity.getFragments().get(0).getRefreshRecyclerView().getRecyclerView()
                .findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static String tabTitle(TabLayout tabs, int position) {
        // Tabs use a custom view, so the title is read from its tab_text_id view.
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_text_id)).getText().toString();
    }
}
