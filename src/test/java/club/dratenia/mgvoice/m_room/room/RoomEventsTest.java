package club.dratenia.mgvoice.m_room.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;
import static club.dratenia.mgvoice.TestSupport.row;
import static club.dratenia.mgvoice.m_room.room.RoomEntry.push;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import app.floating.FloatingWindowManager;
import app.room.action.ImageSendCallback;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.model.AchievementInfo;
import club.dratenia.mgvoice.core.model.CommonActivityTip;
import club.dratenia.mgvoice.core.model.RoomActivityTip;
import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;
import club.dratenia.mgvoice.m_room.model.RoomCollectInfo;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5GameDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;

import com.google.gson.Gson;

import eventbus.EventBus;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

// The room's parts that run on its pushes and bus events: a lucky gift's returned coins, chat rows updated in
// place, the hour rank on entry, the room events each observer relays, the combo and image sends and the entries
// after a family's
@RunWith(AppTestRunner.class)
public class RoomEventsTest {

    private static final String ROOM = "\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\",\"show_id\":\"8001\"},"
            + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},"
            + "\"mike_info\":[{\"mike_num\":0,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}},{\"mike_num\":1},{\"mike_num\":2},"
            + "{\"mike_num\":3},{\"mike_num\":4},{\"mike_num\":5},{\"mike_num\":6},{\"mike_num\":7}]";
    private static final String SENT = "{\"err\":0,\"data\":{\"gift\":{\"id\":101,\"name\":\"Rose\",\"price\":10},"
            + "\"from_user\":{\"id\":\"u1\",\"nick\":\"Mona\"},\"to_users\":[{\"id\":\"u2\",\"nick\":\"Host\"}],\"extra\":{\"client_id\":\"$cid\"}";
    private static final String GIFTS = "{\"err\":0,\"data\":{\"send_chan\":1,\"objects\":[{\"id\":7,\"title\":\"Hot\",\"key\":\"hot\",\"gifts\":["
            + "{\"id\":101,\"name\":\"Rose\",\"image\":\"rose.png\",\"price\":10,\"sort\":1,\"animation\":{\"animation_type\":1}}]}]}}";

    private volatile String aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"\"}}}";
    private LocalServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private RoomService service;
    private org.robolectric.android.controller.ActivityController<RoomActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(request -> (request.path.equals("/room/r100/aggr_info") ? aggrInfo
                : answers.getOrDefault(request.path, LocalServer.EMPTY))
                // A gift send's answer names the send's client id, as the server does
                .replace("$cid", request.body.replaceAll("(?s).*\"cid\":\"([^\"]*)\".*", "$1")));
    }

    @After
    public void stopServer() {
        ShadowChoreographer.setPaused(false);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    // The user's lucky gift wins 5 times its price: its returned coins play over the room with the multiple
    @Test
    public void luckyGiftSentPlaysItsReturnedCoins() {
        answers.put("/config/gifts", GIFTS);
        answers.put("/gift/send", SENT + ",\"lucky_gift_v2\":{\"multiple_total\":5,\"coin_total\":50,\"details\":[{\"multiple\":5,\"coin\":50,\"count\":1}]}}}");
        RoomActivity room = enterRoom();
        sendRoseFromThePanel(room);
        waitFor(() -> server.body("POST /gift/send") != null);

        waitFor(() -> room.luckyGiftReturnCoinsView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.luckyGiftReturnCoinsView.coinTimesView.getVisibility());
    }

    // A roshambo game in the chat expires: the push that says so updates its row, whose PK button turns invalid
    @Test
    public void chatRowUpdatedInPlaceIsRedrawn() {
        RoomActivity room = enterRoom();
        push(service, "{\"t\":300,\"s\":\"s5\",\"m\":5,\"c\":{\"initiator_user\":{\"id\":\"u3\",\"nick\":\"Guest\"},\"room_id\":\"r100\",\"fee_bean\":66,"
                + "\"winner_bean\":120,\"msg_st\":1,\"round_id\":\"g2\",\"pk_result\":0}}");
        View list = room.findViewById(R.id.room_message_list);
        ImageView pk = row(waitForView(list, room.getString(R.string.mini_game_roshambo_initiate))).findViewById(R.id.iv_roshambo_pk);
        assertEquals(R.drawable.ic_mini_game_roshambo_pk_valid, Shadows.shadowOf(pk.getDrawable()).getCreatedFromResId());

        push(service, "{\"t\":300,\"s\":\"s6\",\"m\":6,\"c\":{\"initiator_user\":{\"id\":\"u3\",\"nick\":\"Guest\"},\"room_id\":\"r100\",\"fee_bean\":66,"
                + "\"msg_st\":3,\"round_id\":\"g2\",\"pk_result\":4,\"upd_msg_seq\":\"s5\"}}");
        waitFor(() -> {
            ImageView button = row(waitForView(list, room.getString(R.string.mini_game_roshambo_initiate))).findViewById(R.id.iv_roshambo_pk);
            return Shadows.shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.ic_mini_game_roshambo_pk_invalid;
        });
    }

    // A greeting row's holder is bound again to a greeting from a user with no chat box: its text and prompt
    // take the list's plain white, not the colour of the earlier user's chat box
    @Test
    public void greetingRowBoundAgainForAUserWithoutAChatBoxIsPlainWhite() {
        RoomActivity room = enterRoom();
        View list = room.findViewById(R.id.room_message_list);
        push(service, "{\"t\":32,\"s\":\"h1\",\"m\":9,\"c\":{\"text\":\"Welcome Guest\",\"user\":{\"id\":\"u3\",\"nick\":\"Guest\","
                + "\"chat_box\":{\"preview_pic\":{\"text_color\":\"#FF0000\"}}}}}");
        push(service, "{\"t\":32,\"s\":\"h2\",\"m\":10,\"c\":{\"text\":\"Welcome Ann\",\"user\":{\"id\":\"u4\",\"nick\":\"Ann\"}}}");
        View first = row(waitForView(list, "Welcome Guest"));
        View second = row(waitForView(list, "Welcome Ann"));
        TextView text = first.findViewById(R.id.room_message_text_view);
        assertEquals(Color.RED, text.getCurrentTextColor());

        RecyclerView rows = (RecyclerView) first.getParent();
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.getChildViewHolder(first), rows.getChildAdapterPosition(second));
        assertEquals("Welcome Ann", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) first.findViewById(R.id.tv_other_make_user_greeting)).getCurrentTextColor());
    }

    // The entry's hour rank shows on the rank view before any rank push
    @Test
    public void hourRankShowsOnEntry() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"\"},\"hour_rank_info\":{\"hour_rank\":\"7\"}}}";
        RoomActivity room = enterRoom();
        TextView rank = room.findViewById(R.id.rank_hot_num);
        waitFor(() -> "7".contentEquals(rank.getText()));
    }

    // The IM pushes the room's banner follows: an achievement, a room activity tip and a common tip come in, an
    // achievement push with no data takes its entry away
    @Test
    public void bannerEntriesFollowTheirPushes() {
        RoomActivity room = enterRoom();
        // The room's own banner entries (its second aggregation) come first
        waitFor(() -> room.roomState.getRoomConfig() != null && room.roomState.getRoomConfig().secondAggregationInfo != null);
        View slides = room.findViewById(R.id.games_or_others);
        EventBus.INSTANCE.post("tag_achievement_changed", new AchievementInfo(server.host + "/img/a.png", null, 1));
        EventBus.INSTANCE.post("tag_room_activity_tip", new RoomActivityTip(7, server.host + "/img/t.png", false, "msalam:///me/my_medal", null, null, null, null, 0, 1000));
        EventBus.INSTANCE.post("tag_common_room_activity_tip", new CommonActivityTip(null,
                new RoomActivityTip(8, server.host + "/img/c.png", false, "msalam:///me/my_medal", null, null, null, null, 0, 1000), null));
        waitFor(() -> count(slides, R.id.ic_achievement) == 1 && count(slides, R.id.ic_activity) == 2);

        EventBus.INSTANCE.post("tag_achievement_changed");
        waitFor(() -> count(slides, R.id.ic_achievement) == 0);
    }

    // Events that open a part of the room: the super wheel's link, a full-screen gift's game, the rebate row's
    // send-gift button (the gift panel on its user) and a flash recharge discount
    @Test
    public void eventsOpenTheRoomPartsTheyCarry() {
        RoomActivity room = enterRoom();
        RouteHelper.buildPostcard("/common/open_game_super_wheel").navigation(room);
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SuperWheelDialogFragment));

        EventBus.INSTANCE.post("tag_room_open_h5_game", new Gson().fromJson("{\"game_config\":{\"game_url\":\"" + server.host + "/game\"}}", H5GameModel.class));
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof H5GameDialogFragment));

        push(service, "{\"t\":207,\"s\":\"r1\",\"m\":8,\"c\":{\"user\":{\"id\":\"u3\",\"nick\":\"Guest\"},\"gift\":{\"id\":101,\"name\":\"Rose\"}}}");
        row(waitForView(room.findViewById(R.id.room_message_list), "Guest")).findViewById(R.id.room_message_follow).performClick();
        GiftPanel panel = room.findViewById(R.id.room_quadelio);
        waitFor(() -> panel.getVisibility() == View.VISIBLE && panel.getReceiverView().getUser() != null);
        assertEquals("u3", panel.getReceiverView().getUser().id);

        EventBus.INSTANCE.post("send_gift_recharge_discount", new RechargeDiscountBean(60, 9, "500"));
        waitFor(() -> room.limitedTimeDiscountView.getVisibility() == View.VISIBLE);
        assertEquals(9, room.limitedTimeDiscountView.getDiscountId());
    }

    // A game whose background colour comes in the short three-digit form opens its dialog
    @Test
    public void h5GameWithAShortBackgroundColourOpens() {
        RoomActivity room = enterRoom();
        EventBus.INSTANCE.post("tag_room_open_h5_game", new Gson().fromJson("{\"game_config\":{\"game_url\":\"" + server.host
                + "/game\",\"bg_color\":\"FFF\"}}", H5GameModel.class));
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof H5GameDialogFragment && f.getView() != null));
    }

    // The room info sheet collects the room: the header's collect button goes; a route that asks for the mini
    // room (a single chat) shrinks the room to its floating window
    @Test
    public void collectAndMiniRoomEventsChangeTheRoom() {
        RoomActivity room = enterRoom();
        View collect = room.findViewById(R.id.room_collect_id);
        waitFor(() -> collect.getVisibility() == View.VISIBLE);
        EventBus.INSTANCE.post("tag_room_collect", new RoomCollectInfo("r100", true));
        waitFor(() -> collect.getVisibility() == View.GONE);
        assertTrue(room.getUserInRoom().is_collected);

        RouteHelper.buildPostcard("/message/single_chat").withString("user_id", "u3").navigation(room);
        waitFor(room::isFinishing);
        assertTrue(FloatingWindowManager.getInstance().miniRoomView != null);
    }

    // The lucky draw's link opens its dialog in the room; the combo button sends the panel's gift again
    @Test
    public void luckyDrawLinkAndComboButtonSendAgain() {
        answers.put("/config/gifts", GIFTS);
        answers.put("/gift/send", SENT + "}}");
        RoomActivity room = enterRoom();
        EventBus.INSTANCE.post("TAG_OPEN_LUCKY_DRAW");
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LuckyDrawDialogFragment));

        sendRoseFromThePanel(room);
        waitFor(() -> room.comboButton.getVisibility() == View.VISIBLE);
        room.comboButton.performClick();
        waitFor(() -> server.requests.stream().filter(r -> r.equals("POST /gift/send")).count() == 2);
    }

    // An uploaded image is sent to the room's socket as an image chat
    @Test
    public void uploadedImageIsSentToTheRoom() throws Exception {
        List<String> frames = new CopyOnWriteArrayList<>();
        OutputStream[] socket = new OutputStream[1];
        try (ServerSocket node = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"member\"}," + RoomActivityTest.roomNode(node, frames, socket) + "}}";
            RoomActivity room = enterRoom();
            waitFor(() -> socket[0] != null && app.stat.StatusFlags.initialized);
            ImageInfo image = new ImageInfo("https://img.example/p.jpg", 640, 480);
            new ImageSendCallback(room.bgMusicHolder, room).invoke(image);
            waitFor(() -> frames.stream().anyMatch(f -> f.contains("\"t\":2") && f.contains("https://img.example/p.jpg")));
        }
    }

    // A family's entry with no animation, then a user with a vehicle and a plain one: both play after it
    @Test
    public void entriesAfterAFamilyEntryWithoutAnimationPlay() {
        RoomActivity room = enterRoom();
        ShadowChoreographer.setPaused(true);
        push(service, "{\"t\":28,\"c\":{\"from_user\":{\"id\":\"u5\",\"nick\":\"Leader\"},\"to_user\":{\"id\":\"u6\",\"nick\":\"Member\"},\"enter_count\":3,"
                + "\"family\":{\"id\":\"f1\",\"name\":\"Lions\"}}}");
        push(service, "{\"t\":-2,\"c\":{\"is_play_vehicle\":1,\"user\":{\"id\":\"u3\",\"nick\":\"Guest\","
                + "\"vehicle\":{\"goods_id\":7,\"preview_pic\":{\"pic_url\":\"" + server.host + "/car.mp4\"}}}}}");
        push(service, "{\"t\":-2,\"c\":{\"user\":{\"id\":\"u4\",\"nick\":\"Ann\"}}}");
        TextView name = room.findViewById(R.id.tv_user_come_desc);
        for (int i = 0; i < 100 && !"Ann".contentEquals(name.getText()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Ann", name.getText().toString());
        assertTrue(room.enterAnimLayout.getPendingQueue().isEmpty());
    }

    // Follow prompts after two users' gifts, then a third: each shows in turn for its 10 s countdown, the third too
    @Test
    public void followPromptsShowOneAfterAnother() {
        RoomActivity room = enterRoom();
        ShadowChoreographer.setPaused(true);
        push(service, "{\"t\":205,\"c\":{\"user\":{\"id\":\"u3\",\"nick\":\"Guest\"},\"title\":\"Guest sent you a Rose. Follow?\"}}");
        push(service, "{\"t\":205,\"c\":{\"user\":{\"id\":\"u4\",\"nick\":\"Ann\"},\"title\":\"Ann sent you a Rose. Follow?\"}}");
        idle(12);
        push(service, "{\"t\":205,\"c\":{\"user\":{\"id\":\"b3\",\"nick\":\"Bilal\"},\"title\":\"Bilal sent Tariq a Lantern. Follow Bilal?\"}}");
        idle(11);
        assertEquals(View.VISIBLE, room.guideFollowLayout.getVisibility());
        waitForView(room.guideFollowLayout, "Bilal sent Tariq a Lantern. Follow Bilal?");
    }

    // Lets the room's animations run for the seconds, frame by frame
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private void sendRoseFromThePanel(RoomActivity room) {
        TextView name = room.findViewById(R.id.room_info_desc_id);
        waitFor(() -> "Night Talk".contentEquals(name.getText()));
        room.findViewById(R.id.room_free_gift_container).performClick();
        GiftPanel panel = room.findViewById(R.id.room_quadelio);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        row(waitForView(panel, "Rose")).performClick();
        panel.findViewById(R.id.fl_gift_panel_send_btn).performClick();
    }

    // The number of views with the id under the root, laid out as a phone's screen
    private static int count(View root, int id) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        views.add(root);
        int n = 0;
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            n += view.getId() == id ? 1 : 0;
            for (int c = 0; view instanceof android.view.ViewGroup && c < ((android.view.ViewGroup) view).getChildCount(); c++) {
                views.add(((android.view.ViewGroup) view).getChildAt(c));
            }
        }
        return n;
    }

    private RoomActivity enterRoom() {
        RoomEntry entry = new RoomEntry("r100");
        service = entry.service.get();
        controller = entry.controller;
        return controller.get();
    }
}
