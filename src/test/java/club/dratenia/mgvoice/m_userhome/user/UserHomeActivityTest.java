/*
 * Tests the profile page of another user against a local server that answers the profiles of 2002
 * and 2003 and the follow and block actions on 2002. It logs in as 1001. Each test opens a page
 * through openProfile, which follows the route the app's lists use and waits for the binding made
 * from the server's answer. The tests then read the bound views, click follow, block through the
 * more menu and its confirm dialog, check the game medal, and reopen a profile with the server
 * stopped to show the cached data.
 */
package club.dratenia.mgvoice.m_userhome.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chat.helper.UserHomeBubblePopup;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

// A logged-in user opens another user's profile by its route; the page shows what the server returns.
@RunWith(AppTestRunner.class)
public class UserHomeActivityTest {

    private LocalServer server;
    /**
     * The same list as server.requests; each entry reads as method, path and query, for example
     * "GET /user/2002?with_badges=1".
     */
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        // Each path gets a fixed answer. User 2002 comes with is_follow false, so the follow
        // button first shows the plain follow text.
        server = new LocalServer(request -> {
            if (request.path.equals("/user/2002")) {
                return "{\"err\":0,\"data\":{\"id\":\"2002\",\"nick\":\"Layla\",\"sex\":\"F\",\"age\":24,"
                        + "\"intl_country\":\"Jordan\",\"introduction\":\"Singing at night\","
                        + "\"follow_count\":12,\"fan_count\":345,\"visit_count\":6,"
                        + "\"relation\":{\"is_follow\":false}}}";
            } else if (request.path.equals("/user/2003")) {
                // User 2003 has game_level_info with a medal icon and no family data, which is the
                // case the medal test checks.
                return "{\"err\":0,\"data\":{\"id\":\"2003\",\"nick\":\"Omar\",\"game_level_info\":{\"medal_icon\":\"https://img.example/medal.png\"}}}";
            } else if (request.path.equals("/relation/2002/follow")) {
                // The follow answer turns is_follow to true, which the follow test then reads from
                // userHomeInfo.
                return "{\"err\":0,\"data\":{\"relation\":{\"rel_uid\":\"2002\",\"is_follow\":true},\"im_is_ok\":true}}";
            } else if (request.path.equals("/relation/2002/black")) {
                // The block answer sets is_black true, and the more menu's entry then reads as
                // cancel_black.
                return "{\"err\":0,\"data\":{\"relation\":{\"rel_uid\":\"2002\",\"is_black\":true},\"im_is_ok\":false}}";
            }
            // Any other path gets null from the handler.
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
    public void anotherUsersProfileShowsWhatTheServerReturns() {
        UserHomeActivity activity = openProfile("2002");

        assertTrue(requests.toString(), requests.contains("GET /user/2002?with_badges=1"));
        assertEquals("Layla", activity.binding.userHomeName.getText().toString());
        assertEquals("Jordan", activity.binding.userHomeLocation.getText().toString());
        assertEquals("Singing at night", activity.binding.userHomeDesc.getText().toString());
        // fan_count 345 from the answer is shown as plain text in the relation block.
        assertEquals("345", activity.binding.iProfileRelation.fansCount.getText().toString());
        // Another user's page offers the message and follow buttons.
        assertEquals(View.VISIBLE, activity.binding.bottomOperateContainer.getVisibility());
    }

    @Test
    public void followingFromTheProfileTurnsTheButtonToFollowing() {
        UserHomeActivity activity = openProfile("2002");
        // The first state comes from is_follow false in the profile answer.
        assertEquals(activity.getString(R.string.follow),
                activity.binding.userhomeItemFollowLayout.visitorOperationsFollowText.getText().toString());

        activity.binding.userhomeItemFollowLayout.visitorOperationsFollow.performClick();
        // The follow call is async, so the test waits for the label to change rather than reading
        // it right after the click.
        waitFor(() -> activity.getString(R.string.followed).contentEquals(
                activity.binding.userhomeItemFollowLayout.visitorOperationsFollowText.getText()));

        assertTrue(requests.toString(), requests.contains("POST /relation/2002/follow"));
        // The follow answer is merged into the page's userHomeInfo, not just into the label.
        assertTrue(activity.userHomeInfo.getRelation().is_follow);
    }

    @Test
    public void blockingFromTheMoreMenuAsksFirstThenBlocks() {
        UserHomeActivity activity = openProfile("2002");

        activity.binding.userHomeMoreOperate.performClick();
        // The more button opens a UserHomeBubblePopup dialog; the block entry is looked up inside
        // that dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserHomeBubblePopup);
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.tv_push_black);
        assertEquals(activity.getString(R.string.user_push_black), block.getText().toString());
        block.performClick();
        // Waits for the confirm fragment and its view. The next assert shows that clicking block
        // alone sends nothing to the server.
        waitFor(() -> confirmDialog(activity) != null && confirmDialog(activity).getView() != null);
        assertTrue(requests.toString(), !requests.contains("POST /relation/2002/black"));

        confirmDialog(activity).getView().findViewById(R.id.fl_common_ok).performClick();
        // The same popup TextView is reused, and its text turns to cancel_black once the block
        // answer arrives.
        waitFor(() -> activity.getString(R.string.cancel_black).contentEquals(block.getText()));
        assertTrue(requests.toString(), requests.contains("POST /relation/2002/black"));
        assertTrue(activity.userHomeInfo.getRelation().is_black);
    }

    // A user in no family shows the game medal the server gives.
    @Test
    public void aUserInNoFamilyShowsTheirGameMedal() {
        assertEquals(View.VISIBLE, openProfile("2003").getGameMedalView().getVisibility());
    }

    /**
     * Returns the first ConfirmDialog among the page's fragments, or null if none is there yet.
     * waitFor calls it again and again.
     */
    private static ConfirmDialog confirmDialog(UserHomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialog) {
                return (ConfirmDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void aProfileSeenBeforeShowsAtOnceFromTheCache() {
        // Opening the page once puts 2002 in the cache. Stopping the server afterwards means the
        // second page can show Layla only from that cache.
        openProfile("2002").finish();
        server.stop();

        Application app = RuntimeEnvironment.getApplication();
        // Not through openProfile, whose wait needs a server answer that is different from the
        // cached object.
        ARouter.getInstance().build("/me/home_page").withString("userId", "2002").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        UserHomeActivity again = Robolectric.buildActivity(UserHomeActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("Layla", again.binding.userHomeName.getText().toString());
        assertEquals("Jordan", again.binding.userHomeLocation.getText().toString());
    }

    // Opens the profile the way the app's lists do: the route with the user's id.
    private UserHomeActivity openProfile(String userId) {
        // A profile seen in an earlier test shows from the cache at once, then again with the server's answer: the tests
        // act on that one, as a rebinding that came later would undo what they did
        UserHomeInfo cached = UserCenterManager.INSTANCE.getUserFromCache(userId);
        // The route with only userId is how the app's lists open a profile; ARouter starts the
        // activity through the Application, so the started intent is read from its shadow.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/home_page").withString("userId", userId).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), intent.getComponent().getClassName());

        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        // The userId extra from the route reaches the activity's userId field.
        assertEquals(userId, activity.userId);
        // With no cache entry, cached is null and any loaded info passes; otherwise only a newer
        // object than the cached one does.
        waitFor(() -> activity.userHomeInfo != null && activity.userHomeInfo != cached
                && activity.binding.userHomeName.getText().length() > 0);
        return activity;
    }
}
