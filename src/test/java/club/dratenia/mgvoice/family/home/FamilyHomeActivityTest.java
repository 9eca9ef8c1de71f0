/*
 * Drives a family's home page, and the pages it opens, against a LocalServer that serves family
 * f88 with two members, the apply answer, a free edit count and a one-page member list. Tests open
 * the home by its route and click through dialogs and sheets found among the activity's fragments.
 * The open method takes each started activity from the application's shadow and builds it visible.
 * The handler reads the apply and me fields on every request, so a test sets them before opening
 * the home: apply for a refused request, and me to make the logged-in user the family's leader.
 * Each test logs in first, and the leader tests log in again with a family attached.
 */
package club.dratenia.mgvoice.family.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.BaseFamilyBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.members.FamilyMembersActivity;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user in no family opens another family's home from the family rank, asks to join, and looks at its members.
@RunWith(AppTestRunner.class)
public class FamilyHomeActivityTest {

    private LocalServer server;
    /**
     * The server's request list, with each entry as "METHOD path" and any query kept, which the
     * startsWith checks on the member list rely on.
     */
    private List<String> requests;
    /**
     * The answer to POST /family/apply, with err 0. The refused test swaps in a nonzero err
     * carrying a message.
     */
    private String apply = "{\"err\":0,\"data\":{\"status\":1}}";
    /**
     * Appended after the member array inside the family answer. Left empty, it keeps the user
     * outside the family; the leader tests set a family_member entry for user 1001 with is_leader
     * true.
     */
    private String me = "";

    /**
     * Two members, 2001 Layla as leader and 2002 Karim; the members page is expected to list them
     * in this order.
     */
    private static final String MEMBERS = "[{\"user\":{\"id\":\"2001\",\"nick\":\"Layla\"},\"charm\":\"300\","
            + "\"family_member\":{\"user_id\":\"2001\",\"family_id\":\"f88\",\"is_leader\":true}},"
            + "{\"user\":{\"id\":\"2002\",\"nick\":\"Karim\"},\"charm\":\"120\","
            + "\"family_member\":{\"user_id\":\"2002\",\"family_id\":\"f88\"}}]";
    /**
     * A family with two members that is not full, which the first test expects to leave the join
     * button visible and enabled.
     */
    private static final String FAMILY = "{\"id\":\"f88\",\"show_id\":\"8008\",\"nick\":\"Desert Stars\","
            + "\"announce_title\":\"Sing with us\",\"leader_id\":\"2001\",\"member_count\":2,\"is_full\":false}";

    @Before
    public void setUp() throws Exception {
        // Only the paths matched here get a body. Every other request, such as the disband and the
        // nick update, gets null and LocalServer's own answer.
        server = new LocalServer(request -> {
            if (request.path.equals("/family/f88")) {
                // The me value begins with a comma and sits after the member array, so when set it
                // adds the user's family_member to the data object.
                return "{\"err\":0,\"data\":{\"status\":2,\"family\":" + FAMILY + ",\"member_list\":" + MEMBERS + me + "}}";
            } else if (request.path.equals("/family/apply")) {
                return apply;
            } else if (request.path.equals("/family/free_edit_count")) {
                return "{\"err\":0,\"data\":{\"free_edit_nick_count\":1}}";
            } else if (request.path.equals("/family/member/list")) {
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":" + MEMBERS
                        + ",\"extra\":{\"status\":3,\"full_family\":" + FAMILY + "}}}";
            }
            return null;
        });
        requests = server.requests;

        // ARouter keeps the context of its one init (a process's; here the first test's application), and the
        // members header navigates through it: it is given this test's application.
        useThisApplicationInARouter();

        // Logged in as 1001 with no family; this is the user who asks to join in the first two
        // tests.
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aUserWithoutFamilyAsksToJoinAndSeesTheMembers() {
        Application app = RuntimeEnvironment.getApplication();
        FamilyHomeActivity home = openHome(app);
        assertTrue(requests.toString(), requests.contains("GET /family/f88"));
        assertEquals("Desert Stars", home.getBinding().tvTitle.getText().toString());
        TextView join = home.getBinding().btnJoinIn;
        assertEquals(View.VISIBLE, join.getVisibility());
        assertTrue(join.isEnabled());

        // Join: the apply dialog takes a few words and sends them.
        join.performClick();
        FamilyApplyToJoinDialog dialog = (FamilyApplyToJoinDialog) find(home, FamilyApplyToJoinDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.create_room_announcement_input)).setText("I sing too");
        dialog.getView().findViewById(R.id.create_room_confirm).performClick();
        // The apply is complete when the join button turns disabled and shows the audit text. Both
        // are polled because the answer arrives later.
        waitFor(() -> !join.isEnabled() && join.getText().toString().equals(home.getString(R.string.family_apply_join_state_audit)));
        String sent = server.body("POST /family/apply");
        assertTrue(requests.toString(), requests.contains("POST /family/apply"));
        assertTrue(sent, sent.contains("\"family_id\":\"f88\"") && sent.contains("\"intro\":\"I sing too\""));
        // The apply dialog has closed once its request succeeded.
        assertFalse(dialog.isAdded());

        // The members header (the last row, scrolled to as a user does) opens the members page, which lists what
        // the server returns.
        RecyclerView list = home.getBinding().rvFamilyHome;
        // Scrolling to the last position makes the RecyclerView lay out the members header row,
        // which is then found by its view type among the attached children.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View[] header = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount() && header[0] == null; i++) {
                // The header is the child whose view type is 4, and its title view is the one that
                // takes the click.
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 4) {
                    header[0] = list.getChildAt(i).findViewById(R.id.family_home_item_title);
                }
            }
            return header[0] != null;
        });
        header[0].performClick();
        FamilyMembersActivity members = open(app, FamilyMembersActivity.class);
        RecyclerView rows = members.getMembersFragment().getRefreshRecyclerView().getRecyclerView();
        waitFor(() -> rows.getChildCount() >= 2);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /family/member/list?") && r.contains("family_id=f88")));
        assertEquals("Layla", ((TextView) rows.getChildAt(0).findViewById(R.id.rank_list_name_id)).getText().toString());
        assertEquals("Karim", ((TextView) rows.getChildAt(1).findViewById(R.id.rank_list_name_id)).getText().toString());
        // The server has no more: no second page is asked for, and the rows stay two.
        long settled = System.currentTimeMillis() + 1000;
        // A one-second wait on the main looper gives the list time to ask for a second page before
        // the requests are counted.
        waitFor(() -> System.currentTimeMillis() > settled);
        // Exactly one member-list request was made, because has_more is false.
        assertEquals(requests.toString(), 1, requests.stream().filter(r -> r.startsWith("GET /family/member/list?")).count());
        assertEquals(2, members.getMembersFragment().getAdapter().getData().size());
        // The server says my application waits: the page's join button shows it.
        assertEquals(home.getString(R.string.family_apply_join_state_audit), members.binding.btnJoinIn.getText().toString());
        assertFalse(members.binding.btnJoinIn.isEnabled());
    }

    @Test
    public void aRefusedRequestShowsTheServersReason() {
        // An err of 9601 with a message replaces the accepted answer. The home is expected to show
        // err_msg in a ConfirmDialog and close the apply dialog.
        apply = "{\"err\":9601,\"err_msg\":\"You joined too many families today\"}";
        FamilyHomeActivity home = openHome(RuntimeEnvironment.getApplication());

        home.getBinding().btnJoinIn.performClick();
        FamilyApplyToJoinDialog dialog = (FamilyApplyToJoinDialog) find(home, FamilyApplyToJoinDialog.class);
        dialog.getView().findViewById(R.id.create_room_confirm).performClick();

        // Waits for a ConfirmDialog whose message argument is the server's text, not just any
        // ConfirmDialog.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog
                && "You joined too many families today".equals(f.getArguments().getString("message"))));
        assertTrue(requests.toString(), requests.contains("POST /family/apply"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theLeaderDisbandsTheFamilyFromTheMoreSheet() {
        // Adds user 1001 to the family answer as a leading member of f88.
        me = ",\"family_member\":{\"user_id\":\"1001\",\"family_id\":\"f88\",\"is_leader\":true}";
        User leader = user("1001", "Me");
        BaseFamilyBean family = new BaseFamilyBean();
        family.setId("f88");
        // The logged-in user also carries family f88, so the user center and the server's answer
        // both place this user in f88.
        leader.setFamily(family);
        // logInAs waits until the user center holds this exact user, so the replace from setUp's
        // login cannot land after it.
        logInAs(leader);
        FamilyHomeActivity home = openHome(RuntimeEnvironment.getApplication());

        // The more button works once the member's state has loaded
        waitFor(() -> home.getBinding().userHomeMoreOperate.hasOnClickListeners());
        home.getBinding().userHomeMoreOperate.performClick();
        FamilyMoreDialog sheet = (FamilyMoreDialog) find(home, FamilyMoreDialog.class);
        // The sheet's items are found by tag; the one tagged "4" must carry the disband label,
        // which is checked before it is clicked.
        View disband = sheet.getView().findViewWithTag("4");
        assertEquals(home.getString(R.string.family_dismiss), ((TextView) disband).getText().toString());
        disband.performClick();
        ConfirmDialog confirm = (ConfirmDialog) find(home, ConfirmDialog.class);
        confirm.getView().findViewById(R.id.fl_common_ok).performClick();
        // The disband POST gets LocalServer's own answer, after which the home is expected to
        // finish.
        waitFor(() -> requests.contains("POST /family/disband") && home.isFinishing());
        assertTrue(server.body("POST /family/disband").contains("\"family_id\":\"f88\""));
    }

    // The leader's more sheet opens the settings, whose Family name row opens its editor; a free edit saves the new
    // name at once, and the settings show it
    @Test
    public void theLeaderRenamesTheFamilyFromItsSettings() {
        me = ",\"family_member\":{\"user_id\":\"1001\",\"family_id\":\"f88\",\"is_leader\":true}";
        User leader = user("1001", "Me");
        BaseFamilyBean family = new BaseFamilyBean();
        family.setId("f88");
        leader.setFamily(family);
        logInAs(leader);
        Application app = RuntimeEnvironment.getApplication();
        FamilyHomeActivity home = openHome(app);
        waitFor(() -> home.getBinding().userHomeMoreOperate.hasOnClickListeners());
        home.getBinding().userHomeMoreOperate.performClick();
        // The item tagged "3" on the more sheet opens the settings page.
        find(home, FamilyMoreDialog.class).getView().findViewWithTag("3").performClick();
        FamilySettingActivity setting = open(app, FamilySettingActivity.class);
        // Waits for the settings' free-edit state to load; this server's answer grants one free
        // nick edit.
        waitFor(() -> setting.freeEditModel != null);

        View name = setting.findViewById(R.id.info_item_name);
        assertEquals(setting.getString(R.string.create_family_name), ((TextView) name.findViewById(R.id.item_view_key)).getText().toString());
        name.performClick();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        // The intent is peeked rather than taken, so that open below can still take it. It is kept
        // here to hand the editor's result back to the settings page.
        Intent request = Shadows.shadowOf(app).peekNextStartedActivity();
        FamilyTextEditActivity edit = open(app, FamilyTextEditActivity.class);
        assertEquals(setting.getString(R.string.create_family_name), edit.toolbar.getTitle().toString());
        edit.textEditor.setText("Moon Stars");
        edit.findViewById(R.id.tv_right).performClick();
        // The editor finishes once the nick update has been sent.
        waitFor(edit::isFinishing);
        String sent = server.body("POST /family/update/nick");
        assertTrue(sent, sent.contains("\"family_id\":\"f88\"") && sent.contains("\"nick\":\"Moon Stars\""));

        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and intent are given to the settings page by hand, together with the intent that
        // started the editor.
        Shadows.shadowOf(setting).receiveResult(request, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        assertEquals("Moon Stars", ((TextView) name.findViewById(R.id.item_view_value)).getText().toString());
    }

    // As the family rank's row opens it (FamilyHotRankClickListener), given this test's application.
    private FamilyHomeActivity openHome(Application app) {
        // The route extras match what the rank row passes, and family_id selects f88 in the
        // server's answers.
        ARouter.getInstance().build("/family/home").withString("family_id", "f88")
                .withString("family_name", "Desert Stars").withString("from", "familyWeekPage").navigation(app);
        FamilyHomeActivity home = open(app, FamilyHomeActivity.class);
        // The home has loaded once its model has been set from the server's answer.
        waitFor(() -> home.familyHomeModel != null);
        return home;
    }

    /**
     * Waits for the next activity started on the application, asserts its class, then builds it
     * through setup and visible so its views are attached to a window.
     */
    private <T extends android.app.Activity> T open(Application app, Class<T> type) {
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Polls the activity's fragments until one of the given type has a view. If several match, the
     * last one in the fragment list is returned.
     */
    private Fragment find(FamilyHomeActivity activity, Class<?> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
