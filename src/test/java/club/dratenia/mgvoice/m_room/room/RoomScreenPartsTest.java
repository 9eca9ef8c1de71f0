package club.dratenia.mgvoice.m_room.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;
import static club.dratenia.mgvoice.TestSupport.row;
import static club.dratenia.mgvoice.m_room.room.RoomEntry.push;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;
import club.dratenia.mgvoice.core.widget.HorizontalSwipeContainer;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.dialog.AnnouncementDialog;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminOptionDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog;

import userlevel.UserLevelUpgradeDialogs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

// The room's parts that the room screen creates and registers: the red packet list, a super admin's room sheet, the
// notice, a new user's seat guide, the mini-game red dots, the hearts on a tap and a level upgrade's overlay
@RunWith(AppTestRunner.class)
public class RoomScreenPartsTest {

    private static final String ROOM = "\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\","
            + "\"announce_title\":\"House rules\",\"announce_content\":\"Be kind\"},\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},"
            + "\"mike_info\":[{\"mike_num\":0,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}},{\"mike_num\":1},{\"mike_num\":2},{\"mike_num\":3}]";

    private volatile String aggrInfo;
    private LocalServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private RoomService service;
    private ActivityController<RoomActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(request -> request.path.equals("/room/r100/aggr_info") ? aggrInfo
                : answers.getOrDefault(request.path + "?" + request.query, answers.get(request.path)));
    }

    @After
    public void stopServer() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    // The banner's red packet entrance opens the room's packets on the first, the chat's red packet row on its own
    @Test
    public void redPacketEntranceAndChatRowOpenThePacketList() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"\"}}}";
        answers.put("/room/lucky_bag/list?room_id=r100", "{\"err\":0,\"data\":{\"lucky_bags\":[{\"bag_id\":4,\"coin\":50,\"user\":{\"id\":\"u3\",\"nick\":\"Guest\"}},"
                + "{\"bag_id\":5,\"coin\":100,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}}]}}");
        RoomActivity room = enterRoom();
        push(service, "{\"t\":210,\"s\":\"p1\",\"u\":{\"id\":\"u2\",\"nick\":\"Host\"},\"c\":{\"bag_id\":5,\"coin\":100,\"room_id\":\"r100\","
                + "\"message\":\"A lucky bag for all\",\"lucky_bag_info\":{\"countdown\":60,\"count\":2},\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}}}");
        View entrance = room.findViewById(R.id.cl_redPacketListEntrance);
        waitFor(() -> entrance.getVisibility() == View.VISIBLE);

        entrance.performClick();
        RoomRedPacketListDialog list = waitForFragment(room, RoomRedPacketListDialog.class, d -> d.getDataSource() != null);
        assertEquals(2, list.getLuckyBags().size());
        assertEquals(0, list.currentIndex);
        list.dismiss();

        View row = row(waitForView(room.findViewById(R.id.room_message_list), "A lucky bag for all"));
        row.findViewById(R.id.tv_open).performClick();
        RoomRedPacketListDialog packet = waitForFragment(room, RoomRedPacketListDialog.class, d -> d != list && d.getDataSource() != null);
        assertEquals(1, packet.currentIndex);
    }

    // A super admin's control opens the room's sheet: a warning with its reason, the ban's current state, and the
    // name's deletion once confirmed go to the server
    @Test
    public void superAdminWarnsBansAndDeletesTheNameFromTheRoomSheet() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"super\"}}}";
        answers.put("/super/room/r100/warn_txt/list", "{\"err\":0,\"data\":{\"objects\":[{\"txt_id\":\"w1\",\"cnt\":\"Keep it friendly\"}]}}");
        RoomActivity room = enterRoom();
        waitFor(() -> room.superAdminView.getVisibility() == View.VISIBLE);
        room.superAdminView.performClick();
        View sheet = waitForFragment(room, SuperAdminOptionDialog.class, d -> true).requireView();

        clickItem(waitForView(sheet, room.getString(R.string.warn)));
        View warn = waitForFragment(room, SuperAdminWarnDialog.class, d -> true).requireView();
        clickItem(waitForView(warn, "Keep it friendly"));
        warn.findViewById(R.id.kick_out_confirm).performClick();
        waitFor(() -> server.body("POST /super/room/r100/warn_txt/send") != null);
        assertEquals("{\"txt_id\":\"w1\"}", server.body("POST /super/room/r100/warn_txt/send"));

        clickItem(waitForView(sheet, room.getString(R.string.ban)));
        waitFor(() -> server.requests.contains("GET /super/room/r100/punish/info"));

        clickItem(waitForView(sheet, room.getString(R.string.delete_room_name)));
        waitForFragment(room, ConfirmDialog.class, d -> true).requireView().findViewById(R.id.fl_common_ok).performClick();
        waitFor(() -> server.body("POST /super/room/r100/info") != null);
        assertEquals("{\"nick_pass\":false}", server.body("POST /super/room/r100/info"));
    }

    // A member sees the room's notice control, no super admin's; the notice opens with the room's text
    @Test
    public void noticeOpensWithTheRoomsText() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"member\"}}}";
        RoomActivity room = enterRoom();
        waitFor(() -> room.actionView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.superAdminView.getVisibility());

        room.actionView.performClick();
        View notice = waitForFragment(room, AnnouncementDialog.class, d -> true).requireView();
        assertEquals("House rules", ((TextView) notice.findViewById(R.id.dialog_announcement_title)).getText().toString());
        assertEquals("Be kind", ((TextView) notice.findViewById(R.id.dialog_announcement_content)).getText().toString());
    }

    // A new user's first entry points at the first open seat
    @Test
    public void firstEntryShowsTheSeatGuide() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"is_first_enter\":true,\"my_info\":{\"role\":\"\"}}}";
        RoomActivity room = enterRoom();
        View guide = waitForFragment(room, BaseGuideDialog.class, d -> true).requireView();
        assertEquals(room.getString(R.string.guide_tips_use_mic), ((TextView) guide.findViewById(R.id.dialog_guide_tips)).getText().toString());
    }

    // With the aggregation, the activity status lights the bottom bar's mini-game dot and the mini-game box's dot
    @Test
    public void aggregationLightsTheMiniGameRedDots() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"game_info\":{\"support_games\":[]},\"my_info\":{\"role\":\"\"}}}";
        answers.put("/activity/status", "{\"err\":0,\"data\":{\"biz_type\":1,\"status\":1}}");
        RoomActivity room = enterRoom();
        View barDot = room.findViewById(R.id.bottom_origin_mini_game_red_dot);
        waitFor(() -> barDot.getVisibility() == View.VISIBLE && room.miniGamePanel.getBox().getRedDot().getVisibility() == View.VISIBLE);
        assertTrue(server.requests.contains("GET /activity/status?biz_type=1"));
    }

    // A tap in the room sends a heart up the favor layout
    @Test
    public void tapInTheRoomSendsAHeart() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"\"}}}";
        RoomActivity room = enterRoom();
        waitForView(room.getWindow().getDecorView(), "Night Talk");
        assertEquals(0, room.favorLayout.getChildCount());

        long now = SystemClock.uptimeMillis();
        room.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 960, 0));
        room.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 540, 960, 0));
        assertEquals(1, room.favorLayout.getChildCount());
    }

    // A slow drag to the left turns the room to its second page, and one to the right brings it back
    @Test
    public void aDragTurnsTheRoomsPage() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"\"}}}";
        RoomActivity room = enterRoom();
        waitForView(room.getWindow().getDecorView(), "Night Talk");
        HorizontalSwipeContainer pages = room.swipeContainer;

        drag(room, pages, -1);
        assertEquals(1, pages.getCurrentIndex());
        drag(room, pages, 1);
        assertEquals(0, pages.getCurrentIndex());
    }

    // A level upgrade while in the room shows over it (as the upgrade provider shows it there), with the upgrade's avatar art
    @Test
    public void levelUpgradeShowsOverTheRoomWithItsAvatar() {
        aggrInfo = "{\"err\":0,\"data\":{" + ROOM + ",\"my_info\":{\"role\":\"\"}}}";
        RoomActivity room = enterRoom();
        FrameLayout container = room.findViewById(R.id.fl_user_level_upgrade_container);
        UserLevelUpgradeDialogs.INSTANCE.showDialogWithoutBean(room, 5, "Level up", "Now level 5", "OK", "", container);
        BaseImageView avatar = container.findViewById(R.id.iv_user_level_upgrade_avatar);
        String controller = String.valueOf(avatar.getController());
        assertTrue(controller, controller.contains("/" + R.drawable.ic_user_level_upgrade_avatar + ","));
    }

    // Moves the finger 60% of the view's width in small steps, then rests before lifting it, so no fling is seen
    private static void drag(RoomActivity room, View view, int direction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        float step = direction * view.getWidth() * 0.6f / 10;
        long now = SystemClock.uptimeMillis();
        room.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            room.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        }
        for (int i = 1; i <= 4; i++) {
            room.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 + i * 100, MotionEvent.ACTION_MOVE, x + 10 * step, y, 0));
        }
        room.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
    }

    private RoomActivity enterRoom() {
        RoomEntry entry = new RoomEntry("r100");
        service = entry.service.get();
        controller = entry.controller;
        RoomActivity room = controller.get();
        waitFor(() -> room.roomState.getUserInRoom() != null);
        return room;
    }

    private static <T extends Fragment> T waitForFragment(RoomActivity room, Class<T> type, Predicate<T> ready) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null && ready.test(type.cast(found[0] = f))));
        return type.cast(found[0]);
    }

    private static void clickItem(View view) {
        row(view).performClick();
    }
}
