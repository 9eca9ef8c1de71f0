/*
 * Enters room r100 through the router with RoomService built and bound by hand, and checks the
 * room's mini games: the lucky draw from its own link and from the game panel, the luck wheel's
 * setup and its chosen fee, a web game, the lucky gift link and the gold wheel link. `answers`
 * holds the server's JSON by path; startServer fills the lucky draw paths and each test changes
 * entries before entering, since the screen asks as it opens. enterRoomWithGame splices one game
 * into the room info, so the panel lists a single item at position 0, and pickTheGame taps it. The
 * luck wheel's countdown test builds its view on its own, with no room.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.RoomService;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5GameDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer;
import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGamePanel;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// A logged-in user comes into a room by its lucky draw link, the draw opens over the room, the user
// draws once: the draw goes to the server, the result card and the new balance show.
@RunWith(AppTestRunner.class)
public class LuckyDrawDialogFragmentTest {

    /**
     * Only seat 0, the creator's, is listed; enterRoomWithGame inserts game_info by replacing the
     * literal my_info key, so that key must stay in this string.
     */
    private static final String ROOM = "{\"err\":0,\"data\":{\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\"},"
            + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},\"mike_info\":[{\"mike_num\":0,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}}],"
            + "\"my_info\":{\"role\":\"\"}}}";

    private LocalServer server;
    /**
     * Filled in startServer and changed by tests before entering; the handler may read it while
     * the test writes.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        StringBuilder treasures = new StringBuilder();
        // Eight treasures, id i priced i*10: Prize 3 costs 30, the prize the open answer below
        // returns.
        for (int i = 1; i <= 8; i++) {
            treasures.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"treasure_id\":").append(i)
                    .append(",\"name\":\"Prize ").append(i).append("\",\"price\":").append(i * 10).append(",\"treasure_type\":1}");
        }
        answers.put("/room/r100/aggr_info", ROOM);
        // One draw costs 10 coins from a balance of 100; the open answer then reports 90 left, 100
        // minus 10.
        answers.put("/activity/lucky_draw/info", "{\"err\":0,\"data\":{\"treasures\":[" + treasures + "],\"mode_one_coins\":10,"
                + "\"mode_ten_coins\":95,\"free_count\":0,\"has_free_recharge_chance\":false,\"coin_left\":100,\"rule_description\":\"Rules\"}}");
        // The pane has no treasures.
        answers.put("/activity/lucky_draw/pane", "{\"err\":0,\"data\":{\"treasures\":[]}}");
        // A single Prize 3 with total_price 30; here price and total come as strings while the
        // info prices are numbers.
        answers.put("/activity/lucky_draw/open", "{\"err\":0,\"data\":{\"treasures\":[{\"id\":3,\"treasure_id\":3,\"count\":1,"
                + "\"name\":\"Prize 3\",\"price\":\"30\",\"treasure_type\":1,\"treasure_image\":\"p3.png\"}],"
                + "\"total_price\":\"30\",\"coin_left\":90,\"free_count\":0,\"is_free_mode\":0}}");
        // Paths without an answer get null.
        server = new LocalServer(request -> answers.get(request.path));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userDrawsOnceAndSeesPrizeAndNewBalance() {
        logIn();
        // The link to the user's room with its lucky draw open, as the room provider builds it for the lucky draw route
        Uri link = ARouter.getInstance().navigation(IRoomProvider.class).buildRoomUri(null);
        // The postcard is built from the link, so the router resolves it to the room screen.
        RoomActivity room = enterRoom(ARouter.getInstance().build(link));

        // Returns once the draw has its config, by which point the balance has been filled.
        View view = waitForLuckyDraw(room).requireView();
        TextView balance = view.findViewById(R.id.tv_lucky_draw_balance_coin);
        assertEquals("100", balance.getText().toString());
        LuckyDrawResultView result = view.findViewById(R.id.result_view);
        // The result card stays hidden until a draw has come back.
        assertEquals(View.GONE, result.getVisibility());

        view.findViewById(R.id.btn_lucky_draw_one_time).performClick();
        // The draw request is sent in the background, so the test waits for it.
        waitFor(() -> server.body("POST /activity/lucky_draw/open") != null);
        String sent = server.body("POST /activity/lucky_draw/open");
        // The mode goes as the string 1 and the room id as r100.
        assertTrue(sent, sent.contains("\"room_id\":\"r100\"") && sent.contains("\"mode\":\"1\""));

        // The wheel turns until it stops on the prize, then the result shows
        waitFor(() -> {
            // Advances the main looper 100 ms per poll so the wheel keeps turning toward the
            // prize.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !result.getResultItems().isEmpty();
        });
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(1, result.getResultItems().size());
        assertEquals("Prize 3", result.getResultItems().get(0).getName());
        // The coin text is the answer's total_price, and the balance its coin_left.
        assertEquals("30", result.getCoinText().getText().toString());
        assertEquals("90", balance.getText().toString());
    }

    // In a room whose games include the lucky draw, the user taps the bottom bar's game button and picks the draw;
    // the free draws the draw reports show on its entry in the panel
    @Test
    public void gameButtonOpensLuckyDrawFromGamePanel() {
        // The info reports 2 free draws while the panel's own game config says 0, so a free marker
        // on the entry can only come from the draw's info.
        answers.put("/activity/lucky_draw/info", answers.get("/activity/lucky_draw/info").replace("\"free_count\":0", "\"free_count\":2"));
        // The single game has type 9 and opens the lucky draw when tapped.
        RoomActivity room = enterRoomWithGame("{\"game_type\":9,\"game_config\":{\"free_count\":0}}");
        // Entering alone opens no draw, unlike entering by the lucky draw link.
        assertTrue(room.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LuckyDrawDialogFragment));
        RecyclerView games = pickTheGame(room);

        View view = waitForLuckyDraw(room).requireView();
        assertEquals("100", ((TextView) view.findViewById(R.id.tv_lucky_draw_balance_coin)).getText().toString());
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The free-draw group on the panel's only entry shows once the info answer reaches the
            // panel.
            return games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_lucky_draw).getVisibility() == View.VISIBLE;
        });
    }

    // The luck wheel picked from the panel opens over the room on its setup, with the room's wheel, its rules and its fees
    @Test
    public void gamePanelOpensLuckWheelSetup() {
        // Normal lists fees 100 and 200 with max counts 2 and 4, raise one fee 100 with max count
        // 4.
        RoomActivity room = enterRoomWithGame("{\"game_type\":3,\"game_config\":{\"game_description_text\":[\"Last one on the wheel wins\"],"
                + "\"normal\":{\"fee_bean\":[100,200],\"max_count\":[2,4]},\"raise\":{\"fee_bean\":[100],\"max_count\":[4]}}}");
        pickTheGame(room);
        // The wheel opens in the room's own container rather than as a dialog fragment.
        LuckyWheelContainer wheel = room.luckyWheelContainer;
        assertEquals(View.VISIBLE, wheel.getVisibility());
        assertEquals("r100", wheel.getRoomId());
        assertEquals(View.VISIBLE, wheel.getConfigView().getVisibility());
        ArrayList<View> rules = new ArrayList<>();
        // The description text from the game config appears exactly once on the setup.
        wheel.getConfigView().findViewsWithText(rules, "Last one on the wheel wins", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rules.size());
        // The first tab's entry fees show as it opens
        ViewGroup fees = wheel.getConfigView().findViewById(R.id.bean_setting).findViewById(R.id.select_container);
        // One fee, as many as raise lists, while normal's two fees show on tab 1, which
        // luckWheelStartsAtTheTappedFee selects.
        assertEquals(1, fees.getChildCount());
    }

    // The wheel's add-bean phase counts down and asks for the game again, also in a game with no preparation time
    @Test
    public void luckWheelAddBeanCountdownEndsWithoutPreparationTime() {
        // Built alone with null attributes; no room is needed.
        WheelPointView point = new WheelPointView(RuntimeEnvironment.getApplication(), null);
        boolean[] ended = new boolean[1];
        // Only the countdown end is recorded.
        point.setOnPointClickLinstener(new WheelPointView.PointClickListener() {
            public void onStartClick() { }
            public void onJoinClick() { }
            public void onCountDownEnd() { ended[0] = true; }
            public void onTimeout() { }
        });
        // A countdown of 0 gives the case with no preparation time.
        point.setCountDownTime(0);
        point.setAddBeanTime(3000);
        // Switching to REPLACE starts the add-bean countdown; the test passes once onCountDownEnd
        // is called.
        point.updateGameState(WheelPointView.GameState.REPLACE);
        waitFor(() -> ended[0]);
    }

    // On the luck wheel's setup the user picks the normal game, taps its second entry fee and starts: the game is offered at that fee
    @Test
    public void luckWheelStartsAtTheTappedFee() {
        RoomActivity room = enterRoomWithGame("{\"game_type\":3,\"game_config\":{\"normal\":{\"fee_bean\":[100,200],\"max_count\":[2,4]},"
                + "\"raise\":{\"fee_bean\":[100],\"max_count\":[4]}}}");
        pickTheGame(room);
        LuckWheelConfigView setup = room.luckyWheelContainer.getConfigView();
        // Tab 1 holds the normal game, whose fees are 100 and 200.
        setup.commonTabLayout.getTabAt(1).select();
        ViewGroup fees = setup.findViewById(R.id.bean_setting).findViewById(R.id.select_container);
        // Child 1 is the second fee, 200.
        fees.getChildAt(1).performClick();
        setup.findViewById(R.id.done_view).performClick();
        // Runs the work the done tap posted, so the confirm dialog is added.
        ShadowLooper.idleMainLooper();
        ConfirmDialog[] tip = new ConfirmDialog[1];
        // The last ConfirmDialog found is kept.
        room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmDialog).forEach(f -> tip[0] = (ConfirmDialog) f);
        String message = tip[0].requireArguments().getString("message");
        // The offer names the tapped fee, 200, not the first fee 100.
        assertTrue(message, message.startsWith("Entry fee 200 beans"));
    }

    // A web game picked from the panel opens in the room's game dialog, signed in as the user
    @Test
    public void gamePanelOpensWebGame() {
        // The game config carries the page address the web view loads.
        RoomActivity room = enterRoomWithGame("{\"game_type\":13,\"title\":\"Ludo\",\"url\":\"ludo\",\"game_config\":{\"id\":7,\"game_url\":\"https://games.example/ludo\"}}");
        pickTheGame(room);
        H5GameDialogFragment[] game = new H5GameDialogFragment[1];
        waitFor(() -> {
            // Advances the looper on each poll until the game dialog exists and has its web view.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof H5GameDialogFragment)
                    .forEach(f -> game[0] = (H5GameDialogFragment) f);
            return game[0] != null && game[0].getWebView() != null;
        });
        String url = game[0].getWebView().getUrl();
        // The address keeps the game_url and adds a token query and the user's id u1.
        assertTrue(url, url.startsWith("https://games.example/ludo?token=") && url.contains("&uid=u1&"));
    }

    // The lucky gift picked from the panel follows its link: to the latest room with the gift panel open on that gift
    @Test
    public void gamePanelLuckyGiftFollowsItsLink() throws Exception {
        useThisApplicationInARouter();
        // The game config holds a deep link with gift_id 5.
        RoomActivity room = enterRoomWithGame("{\"game_type\":10,\"game_config\":{\"deeplink\":"
                + "\"msalam:///common/open_latest_room_lucky_gift?gift_id=5&show_quadeLio=1&from=miniGame\"}}");
        pickTheGame(room);
        Intent[] started = new Intent[1];
        // Read from the room screen's shadow, since the new room screen is started from it.
        waitFor(() -> (started[0] = Shadows.shadowOf(room).getNextStartedActivity()) != null);
        assertEquals(RoomActivity.class.getName(), started[0].getComponent().getClassName());
        // String.valueOf accepts the extra whether it was put as a number or a string.
        assertEquals("5", String.valueOf(started[0].getExtras().get("gift_id")));
    }

    // In the room, a gold wheel link (as banners and messages carry it) opens the gold wheel over the room with the user's tickets
    @Test
    public void openGameLinkOpensGoldWheelInRoom() {
        // The user holds 7 tickets under votes.
        answers.put("/draw_wheel/info", "{\"err\":0,\"data\":{\"user_account\":{\"votes\":7,\"luck_point\":0,\"luck_gear\":1},\"max_luck_point\":100}}");
        logIn();
        RoomActivity room = enterRoom(RouteHelper.buildPostcard("/room/room").withString("room_id", "r100").withString("from", "recommendList"));
        // The link banners and messages carry, with game_in_room 1, opened after the room is up.
        ARouter.getInstance().build(Uri.parse("msalam:///common/open_game?game_type=gold_wheel&game_in_room=1")).navigation(RuntimeEnvironment.getApplication());
        GoldWheelDialogFragment[] wheel = new GoldWheelDialogFragment[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoldWheelDialogFragment)
                    .forEach(f -> wheel[0] = (GoldWheelDialogFragment) f);
            return wheel[0] != null && wheel[0].info != null;
        });
        // The ticket count is the info answer's votes.
        assertEquals("7", ((TextView) wheel[0].requireView().findViewById(R.id.tv_ticket_value)).getText().toString());
    }

    // As the room list enters a room whose game panel lists the one game
    private RoomActivity enterRoomWithGame(String game) {
        // The game goes in just before my_info, inside the room info's data.
        answers.put("/room/r100/aggr_info", ROOM.replace("\"my_info\"", "\"game_info\":{\"support_games\":[" + game + "]},\"my_info\""));
        logIn();
        RoomActivity room = enterRoom(RouteHelper.buildPostcard("/room/room").withString("room_id", "r100").withString("from", "recommendList"));
        RecyclerView games = room.findViewById(R.id.rv_mini_game);
        // The panel's list fills once the room info is in, before the test opens the panel.
        waitFor(() -> games.getAdapter().getItemCount() == 1);
        return room;
    }

    // The bottom bar's game button opens the panel, the user taps its game
    private static RecyclerView pickTheGame(RoomActivity room) {
        MiniGamePanel panel = room.findViewById(R.id.room_mini_game_panel);
        RecyclerView games = panel.findViewById(R.id.rv_mini_game);
        // The bottom bar's game button.
        room.findViewById(R.id.cl_mini_game_container).performClick();
        // 300 ms of main looper time lets the panel finish opening before its visibility is
        // checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Position 0 is the only game.
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returned so callers can check the entry later.
        return games;
    }

    private static void logIn() {
        User me = user("u1", "Mona");
        // The lucky draw link in the first test is built for the user's own room, r100.
        me.myRoomId = "r100";
        logInAs(me);
    }

    private static RoomActivity enterRoom(Postcard postcard) {
        Application app = RuntimeEnvironment.getApplication();
        // The router only records the start intent; the screen and service are built below from
        // it.
        postcard.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // Carries the start intent's extras, so the service gets the same room id and source as
        // the screen.
        Intent bind = new Intent(app, RoomService.class).putExtras(started[0]);
        RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
        IBinder binder = service.onBind(bind);
        // Makes the screen's bind reach this instance, since Robolectric binds no service by
        // itself.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), binder);
        // setup runs the screen through create, start and resume.
        return Robolectric.buildActivity(RoomActivity.class, started[0]).setup().get();
    }

    private static LuckyDrawDialogFragment waitForLuckyDraw(RoomActivity room) {
        LuckyDrawDialogFragment[] draw = new LuckyDrawDialogFragment[1];
        waitFor(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                // Keeps the last lucky draw fragment found.
                if (f instanceof LuckyDrawDialogFragment) draw[0] = (LuckyDrawDialogFragment) f;
            }
            // Waits until the draw has a config as well as a fragment.
            return draw[0] != null && draw[0].getConfig() != null;
        });
        return draw[0];
    }
}
