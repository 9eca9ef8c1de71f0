/*
 * Tests the profile edit screen against a local server that answers the user's own profile, the
 * edit call, and the greeting list, create and update calls. editAnswer and greets are fields the
 * handler reads at request time, so a test can change them before it opens the screen. Screens
 * that the edit page starts for a result are driven by hand: openEdit follows the route,
 * startedForResult and openEditAndRename build the started screen, act on it, and pass its result
 * back with receiveResult. The tests cover a saved and a refused nickname, adding a greeting and a
 * greeting delete that is refused twice.
 */
package club.dratenia.mgvoice.m_userhome.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.core.widget.TitleBar;
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity;
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// A logged-in user edits the nickname on the profile edit screen and saves it to the server.
@RunWith(AppTestRunner.class)
public class UserInfoEditActivityTest {

    private LocalServer server;
    private List<String> requests;
    /**
     * By default the edit is accepted and gives back nick Nadim; the refusal test replaces this
     * with an err 1 answer.
     */
    private String editAnswer = "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Nadim\",\"sex\":\"M\",\"token\":\"token-1001\"}}";

    /**
     * One greeting with no can_edit field. The list test expects two rows while this is the only
     * greeting, and three rows once a second one is added.
     */
    private static final String GREET = "{\"id\":1,\"greet_txt\":\"Hello there\"}";
    /**
     * What the list call returns inside objects; the delete test adds an editable greeting with id
     * 9 here.
     */
    private String greets = GREET;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (request.path.equals("/user/1001")) {
                return "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Me\",\"sex\":\"M\",\"intl_country\":\"Jordan\","
                        + "\"introduction\":\"Hello\"}}";
            } else if (request.path.equals("/user/edit")) {
                return editAnswer;
            } else if (request.path.equals("/user/greet_txt/list")) {
                return "{\"err\":0,\"data\":{\"objects\":[" + greets + "]}}";
            } else if (request.path.equals("/user/greet_txt/create")) {
                // Create always answers with GREET plus the new greeting 9 "Welcome in", whatever
                // text was sent.
                return "{\"err\":0,\"data\":{\"objects\":[" + GREET + ",{\"id\":9,\"greet_txt\":\"Welcome in\",\"can_edit\":true}]}}";
            } else if (request.path.equals("/user/greet_txt/update")) {
                // Every update is refused with err 1. The delete test counts its posts here, so
                // each delete attempt there fails.
                return "{\"err\":1,\"err_msg\":\"Greeting in use\"}";
            }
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
    public void aNewNicknameIsSavedToTheServerAndTheSession() {
        UserInfoEditActivity edit = openEditAndRename("Nadim");
        // The name row shows the editor's result before anything is saved.
        assertEquals("Nadim", edit.getBinding().userInfoItemName.getBinding().itemViewValue.getText().toString());

        edit.rightTextView.performClick();
        waitFor(edit::isFinishing);

        // bodies gives every body posted to /user/edit; one must carry the new nick as JSON.
        assertTrue(requests.toString(), server.bodies("POST /user/edit").stream().anyMatch(b -> b.contains("\"nick\":\"Nadim\"")));
        // The session merges the server's user on an io thread
        waitFor(() -> "Nadim".equals(UserCenterManager.getUser().name));
    }

    @Test
    public void aRefusedNicknameShowsTheNameTheServerGivesBack() {
        // The handler reads editAnswer when the request arrives, so any time before the save click
        // works; err_data nick gives the name the server suggests.
        editAnswer = "{\"err\":1,\"err_msg\":\"Name not allowed\",\"err_data\":{\"nick\":\"Nadim_7\"}}";
        UserInfoEditActivity edit = openEditAndRename("Nadim");

        edit.rightTextView.performClick();
        // The page takes the server's suggested name as its own, and the test waits for that.
        waitFor(() -> "Nadim_7".equals(edit.getName()));

        assertEquals("Nadim_7", edit.getBinding().userInfoItemName.getBinding().itemViewValue.getText().toString());
        assertFalse(edit.isFinishing());
        // A refused save leaves the page open and the session user still named Me.
        assertEquals("Me", UserCenterManager.getUser().name);
    }

    // The auto-greet row opens the greeting list; a greeting added there shows in it once the edit page is saved.
    @Test
    public void aGreetingAddedFromTheListShowsInIt() {
        UserInfoEditActivity edit = openEdit();
        // The auto-greet row starts UserGreetListActivity for a result, which startedForResult
        // picks up.
        edit.getBinding().userInfoItemAutoGreet.performClick();
        UserGreetListActivity list = Robolectric.buildActivity(UserGreetListActivity.class,
                startedForResult(edit, UserGreetListActivity.class).intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_room_greet_content);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        ((TitleBar) list.findViewById(R.id.title_bar)).getEndImageView().performClick();
        ShadowActivity.IntentForResult toAdd = startedForResult(list, UserGreetUpdateActivity.class);
        UserGreetUpdateActivity add = Robolectric.buildActivity(UserGreetUpdateActivity.class, toAdd.intent).setup().get();
        add.getBinding().etGreetTxtEdit.setText("Welcome in");
        // The title bar's right view saves, posts create, and finishes the add screen.
        add.getBinding().titleBar.getRightView().performClick();
        waitFor(add::isFinishing);
        String created = server.body("POST /user/greet_txt/create");
        assertTrue(requests.toString(), created != null && created.contains("\"greet_txt\":\"Welcome in\""));

        // Hands the add screen's result back to the list as if it returned, which makes the list
        // load the new greeting.
        Shadows.shadowOf(list).receiveResult(toAdd.intent, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        assertEquals("Welcome in", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_room_greet_text)).getText().toString());
    }

    // A second refused delete of a greeting tells why just as the first did, not again for the first.
    @Test
    public void aSecondRefusedGreetingDeleteIsToldLikeTheFirst() {
        // Two greetings now, the second one editable, so the list shows three rows.
        greets = GREET + ",{\"id\":9,\"greet_txt\":\"Welcome in\",\"can_edit\":true}";
        UserInfoEditActivity edit = openEdit();
        edit.getBinding().userInfoItemAutoGreet.performClick();
        UserGreetListActivity list = Robolectric.buildActivity(UserGreetListActivity.class,
                startedForResult(edit, UserGreetListActivity.class).intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_room_greet_content);
        waitFor(() -> rows.getChildCount() == 3);

        // told[0] is the toast count before, and told[i] the count after the i-th refused delete.
        int[] told = new int[3];
        told[0] = ShadowToast.shownToastCount();
        for (int i = 1; i <= 2; i++) {
            // Clicks the delete button of row 1 again in each round.
            rows.getChildAt(1).findViewById(R.id.ib_room_greet_del).performClick();
            // Runs the main looper so the confirm dialog that the click opens is added before the
            // search below.
            ShadowLooper.idleMainLooper();
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Only added dialogs are clicked, so a dialog from the first round that is no
                // longer added is skipped.
                if (f instanceof ConfirmDialog && f.isAdded()) f.getView().findViewById(R.id.fl_common_ok).performClick();
            }
            // A final copy of i, since the lambda below cannot read the loop variable.
            int sent = i;
            // Waits for the i-th update post and for the loading state to end, so the toast of
            // this attempt has been shown before it is counted.
            waitFor(() -> server.bodies("POST /user/greet_txt/update").size() == sent && !list.loadingShown);
            told[i] = ShadowToast.shownToastCount();
        }
        // Both rounds must add the same number of toasts; a second round that also showed the
        // first refusal would add more.
        assertEquals(told[1] - told[0], told[2] - told[1]);
    }

    // The next start for a result of that screen (starts before it are passed over)
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        // A one-element array lets the lambda store what it takes off the queue.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each poll removes the next start for a result, so starts of other screens are dropped
        // until one matches; waitFor keeps polling.
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null
                && screen.getName().equals(next[0].intent.getComponent().getClassName()));
        return next[0];
    }

    // Opens editing as one's own profile page does.
    private UserInfoEditActivity openEdit() {
        Application app = RuntimeEnvironment.getApplication();
        // As RouteNavigator.navigate does, but with this test's Application: ARouter keeps the first one's.
        ARouter.getInstance().build("/me/info_edit").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        // userHomeInfo fills from the GET /user/1001 answer, which gives the name Me.
        waitFor(() -> edit.userHomeInfo != null);
        assertTrue(requests.toString(), requests.contains("GET /user/1001?with_badges=1"));
        assertEquals("Me", edit.getName());
        return edit;
    }

    // Opens editing and renames through the text editor.
    private UserInfoEditActivity openEditAndRename(String newName) {
        UserInfoEditActivity edit = openEdit();
        // The name row opens the text editor for a result.
        edit.getBinding().userInfoItemName.performClick();
        ShadowActivity shadowEdit = Shadows.shadowOf(edit);
        // peek only waits for the start; the next line takes it off the queue with its request
        // code.
        waitFor(() -> shadowEdit.peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult forResult = shadowEdit.getNextStartedActivityForResult();
        TextEditActivity text = Robolectric.buildActivity(TextEditActivity.class, forResult.intent).setup().get();
        // The editor opens filled with the current name.
        assertEquals("Me", text.getEditView().getText().toString());
        text.getEditView().setText(newName);
        text.rightTextView.performClick();
        // Saving in the editor finishes it right away, with no server call.
        assertTrue(text.isFinishing());
        shadowEdit.receiveResult(forResult.intent, Shadows.shadowOf(text).getResultCode(), Shadows.shadowOf(text).getResultIntent());
        return edit;
    }
}
