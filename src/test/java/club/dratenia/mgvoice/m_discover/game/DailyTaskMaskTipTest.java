package club.dratenia.mgvoice.m_discover.game;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity;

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
        LocalServer server = new LocalServer(request -> request.path.equals("/discover/conf")
                ? "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Games\",\"page\":\"game\"}]}}"
                : request.path.equals("/activity/game_level/daily_task/info")
                ? "{\"err\":0,\"data\":{\"status\":0,\"reward_list\":[{\"name\":\"100 coins\",\"status\":true,\"biz_type\":\"coin\"},"
                + "{\"name\":\"Frame\",\"status\":false}]}}"
                : null);
        try {
            Application app = RuntimeEnvironment.getApplication();
            logInAs(user("u1", "Mona"));
            RouteHelper.buildPostcard("/home/tab").withString("tab", "discover").navigation(app);
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
            GameFragment[] game = new GameFragment[1];
            waitFor(() -> (game[0] = gamePage(main)) != null);

            game[0].binding.gameController.performClick();
            DialogGameDailyTasks[] tasks = new DialogGameDailyTasks[1];
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("GameDailyTaskDialog") instanceof DialogGameDailyTasks
                    && (tasks[0] = (DialogGameDailyTasks) main.getSupportFragmentManager().findFragmentByTag("GameDailyTaskDialog")).getAwardAdapter() != null);
            RecyclerView rewards = tasks[0].binding.rvAward;
            waitFor(() -> {
                rewards.measure(0, 0);
                rewards.layout(0, 0, 900, 600);
                return rewards.getChildCount() == 2;
            });

            rewards.getChildAt(1).findViewById(R.id.cv_shadow).performClick();
            // The tip is a toast with a view of its own, where the text shows
            ArrayList<View> tip = new ArrayList<>();
            waitFor(() -> {
                Toast toast = ShadowToast.getLatestToast();
                if (toast != null && toast.getView() != null) {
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
            waitFor(() -> (game[0] = gamePage(home.get())) != null
                    && game[0].getGameEventAdapter() != null && game[0].getGameEventAdapter().getData().size() == 1);

            events[0] = "[" + bill + ",{\"desc\":\"Medals\",\"deeplink\":\"msalam:///me/my_medal\"}]";
            home.pause().resume();
            waitFor(() -> game[0].getGameEventAdapter().getData().size() == 2);
            RecyclerView rows = game[0].binding.rvGameEvent;
            waitFor(() -> {
                rows.measure(0, 0);
                rows.layout(0, 0, 900, 600);
                return rows.getChildCount() == 2;
            });

            rows.getChildAt(1).performClick();
            waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(MyMedalActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static GameFragment gamePage(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("discover");
        if (tab == null || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof GameFragment && ((GameFragment) f).binding != null) {
                return (GameFragment) f;
            }
        }
        return null;
    }
}
