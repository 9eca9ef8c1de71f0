/*
 * Robolectric tests that start the home screen on its discover tab, reach the game page and act on
 * its views. Each test runs against a LocalServer that answers only the paths it names and returns
 * null for all others. openGamePage logs in and routes to "/home/tab". It then builds MainActivity
 * from the intent that route started and polls gamePage until the game page exists. Server answers
 * arrive asynchronously, so every check waits with waitFor, and each test stops its server in
 * finally.
 */
package club.dratenia.mgvoice.m_discover.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_discover.model.RecentWinners;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// The discover tab's game page opens the daily tasks, where a tap on a reward that is still masked shows its
// tip, and its level's events, which open their links.
@RunWith(AppTestRunner.class)
public class DailyTaskMaskTipTest {

    @Test
    public void tapOnAMaskedRewardShowsItsTip() throws Exception {
        // The daily task info lists two rewards; the second has status false, and that is the one
        // the test taps as masked.
        LocalServer server = new LocalServer(request -> request.path.equals("/discover/conf") ? GAMES_TAB
                : request.path.equals("/activity/game_level/daily_task/info")
                ? "{\"err\":0,\"data\":{\"status\":0,\"reward_list\":[{\"name\":\"100 coins\",\"status\":true,\"biz_type\":\"coin\"},"
                + "{\"name\":\"Frame\",\"status\":false}]}}"
                : null);
        try {
            GameFragment game = openGamePage();
            MainActivity main = (MainActivity) game.requireActivity();

            game.binding.gameController.performClick();
            // A one-element array lets the polling lambda keep the dialog it found, because a
            // lambda can only capture effectively final locals.
            DialogGameDailyTasks[] tasks = new DialogGameDailyTasks[1];
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("GameDailyTaskDialog") instanceof DialogGameDailyTasks
                    && (tasks[0] = (DialogGameDailyTasks) main.getSupportFragmentManager().findFragmentByTag("GameDailyTaskDialog")).getAwardAdapter() != null);
            RecyclerView rewards = tasks[0].binding.rvAward;
            // A RecyclerView makes its child rows only during layout, so each poll measures and
            // lays it out at 900 by 600; two children means both rewards are bound.
            waitFor(() -> {
                rewards.measure(0, 0);
                rewards.layout(0, 0, 900, 600);
                return rewards.getChildCount() == 2;
            });

            // Child 1 is the "Frame" reward, the one with status false.
            rewards.getChildAt(1).findViewById(R.id.cv_shadow).performClick();
            // The tip is a toast with a view of its own, where the text shows
            ArrayList<View> tip = new ArrayList<>();
            waitFor(() -> {
                Toast toast = ShadowToast.getLatestToast();
                if (toast != null && toast.getView() != null) {
                    // findViewsWithText appends every match to tip, so the loop ends once any
                    // toast view holding that text has appeared.
                    toast.getView().findViewsWithText(tip, "Come back tomorrow for new tasks", View.FIND_VIEWS_WITH_TEXT);
                }
                return !tip.isEmpty();
            });
        } finally {
            server.stop();
        }
    }

    // Each resume fetches the level's events again; a tap on a row of the new, longer list opens that row's link
    @Test
    public void eventTappedAfterTheListIsFetchedAgainOpensItsOwnLink() throws Exception {
        String bill = "{\"desc\":\"Bill\",\"deeplink\":\"msalam:///me/bill\"}";
        // The array lets the server lambda read the current element on every request, so replacing
        // it further down changes what the next fetch returns.
        String[] events = {"[" + bill + "]"};
        LocalServer server = new LocalServer(request -> request.path.equals("/discover/conf")
                ? "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Games\",\"page\":\"game\"}]}}"
                : request.path.equals("/user/game_level/info")
                ? "{\"err\":0,\"data\":{\"game_events\":" + events[0] + "}}"
                : null);
        try {
            Application app = RuntimeEnvironment.getApplication();
            useThisApplicationInARouter();
            logInAs(user("u1", "Mona"));
            RouteHelper.buildPostcard("/home/tab").withString("tab", "discover").navigation(app);
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
            GameFragment[] game = new GameFragment[1];
            // Waiting for exactly one event first means a later count of two can only come from a
            // second fetch.
            waitFor(() -> (game[0] = gamePage(home.get())) != null
                    && game[0].getGameEventAdapter() != null && game[0].getGameEventAdapter().getData().size() == 1);

            events[0] = "[" + bill + ",{\"desc\":\"Medals\",\"deeplink\":\"msalam:///me/my_medal\"}]";
            // The controller runs the activity's pause and resume callbacks, which reach the
            // fragments it hosts.
            home.pause().resume();
            waitFor(() -> game[0].getGameEventAdapter().getData().size() == 2);
            RecyclerView rows = game[0].binding.rvGameEvent;
            waitFor(() -> {
                rows.measure(0, 0);
                rows.layout(0, 0, 900, 600);
                return rows.getChildCount() == 2;
            });

            // Row 1 is the Medals event; its deeplink must start MyMedalActivity, not the Bill
            // row's target.
            rows.getChildAt(1).performClick();
            waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(MyMedalActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    // The pager takes the game page's view away and makes it again: the page shows again, its winners strip
    // laid out as before
    @Test
    public void gamePageMadeAgainAfterItsViewWasTakenAway() throws Exception {
        LocalServer server = new LocalServer(request -> request.path.equals("/discover/conf") ? GAMES_TAB : null);
        try {
            GameFragment game = openGamePage();
            FragmentManager pages = game.getParentFragmentManager();
            // Detach and attach with commitNow run synchronously, destroying the fragment's view
            // and creating it again before the assertion reads the new binding.
            pages.beginTransaction().detach(game).commitNow();
            pages.beginTransaction().attach(game).commitNow();
            assertTrue(game.binding.rvWinner.getLayoutManager() != null);
        } finally {
            server.stop();
        }
    }

    // With no winners waiting, each turn of the winners strip brings its last winner to the front
    @Test
    public void winnersStripTurnsItsLastWinnerToTheFront() throws Exception {
        StringBuilder winners = new StringBuilder();
        // Builds five winners W1 to W5 as JSON, with a comma before every entry but the first.
        for (int i = 1; i <= 5; i++) {
            winners.append(i > 1 ? "," : "").append("{\"coin\":100,\"user_info\":{\"id\":\"w").append(i)
                    .append("\",\"nick\":\"W").append(i).append("\"}}");
        }
        LocalServer server = new LocalServer(request -> request.path.equals("/discover/conf") ? GAMES_TAB
                : request.path.equals("/game/discover/recent_winner")
                ? "{\"err\":0,\"data\":{\"recent_winners\":[" + winners + "]}}"
                : null);
        try {
            GameFragment game = openGamePage();
            BaseQuickAdapter<?, ?> strip = (BaseQuickAdapter<?, ?>) game.binding.rvWinner.getAdapter();
            // The server sends W1 to W5; one turn moves W5 to the front, which leaves W4 last, so
            // the wait ends only after the strip has turned.
            waitFor(() -> strip.getData().size() == 5 && "W4".equals(name(strip.getData().get(4))));

            ArrayList<String> names = new ArrayList<>();
            for (Object winner : strip.getData()) {
                names.add(name(winner));
            }
            assertEquals("[W5, W1, W2, W3, W4]", names.toString());
        } finally {
            server.stop();
        }
    }

    /**
     * The discover config answer with one tab, whose page is "game".
     */
    private static final String GAMES_TAB = "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Games\",\"page\":\"game\"}]}}";

    /**
     * The routed start also records the intent it launched, which is then taken with
     * getNextStartedActivity and used to build the activity.
     */
    private static GameFragment openGamePage() {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        RouteHelper.buildPostcard("/home/tab").withString("tab", "discover").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // setup runs create, start and resume, so the discover tab can add its child pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        GameFragment[] game = new GameFragment[1];
        waitFor(() -> (game[0] = gamePage(main)) != null);
        return game[0];
    }

    private static String name(Object winner) {
        // Items come from the adapter untyped; this throws ClassCastException if the strip holds
        // anything other than RecentWinners.
        return ((RecentWinners) winner).getUserInfo().name;
    }

    /**
     * Returns null until the discover tab is added and holds a GameFragment whose binding is set,
     * so callers can poll it with waitFor.
     */
    private static GameFragment gamePage(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("discover");
        if (tab == null || !tab.isAdded()) {
            return null;
        }
        // Scans the tab's child fragments, because the game page is nested inside the discover tab
        // and not in the activity's own manager.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof GameFragment && ((GameFragment) f).binding != null) {
                return (GameFragment) f;
            }
        }
        return null;
    }
}
