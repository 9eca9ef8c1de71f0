package club.dratenia.mgvoice.m_discover.game;

import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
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

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

// The discover tab's game page opens the daily tasks; a tap on a reward that is still masked shows its tip.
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
