/*
 * Robolectric tests that enter room r100 against a local server and drive the gift panel's free
 * gift entrance, the free gift claim dialog and the sticker panel. Each test enters through
 * RoomEntry, then waits until the room name from aggr_info shows before it taps anything. Dialogs
 * are found by polling a fragment manager until a fragment of the wanted class has a view. The
 * controller is kept in a field so the teardown can end the room before the server stops.
 */
package club.dratenia.mgvoice.m_room.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import app.gift.countdown.RoomFreeGiftClaimDialogHelper;
import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimDialog;
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimRecordDialog;
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceTipDialogFragment;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerGridPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import kotlin.Unit;

// In a room: the gift panel's free gift sheets show the server's rules, total and claim records, and a
// sticker of the sticker panel, downloaded from the server, ends its spinner and acts once on a double tap.
@RunWith(AppTestRunner.class)
public class RoomFreeGiftAndStickersTest {

    private LocalServer server;
    private ActivityController<RoomActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The lambda reads the server field when a request arrives, which is after the constructor
        // has returned, so server.host is set by then. Each path gets its own canned JSON, and any
        // other path gets null.
        server = new LocalServer(request -> request.path.equals("/room/r100/aggr_info")
                ? "{\"err\":0,\"data\":{\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\"},"
                + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},\"mike_info\":[{\"mike_num\":0,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}}],"
                + "\"my_info\":{\"role\":\"\"}}}"
                : request.path.equals("/gift/room_free_gift/rules")
                ? "{\"err\":0,\"data\":{\"status\":1,\"daily_receive\":1,\"coins\":12345,\"content\":\"Claim a free gift every 10 minutes.\"}}"
                : request.path.equals("/gift/room_free_gift/records")
                ? "{\"err\":0,\"data\":{\"records\":[{\"gift_id\":\"101\",\"count\":3,\"expired_desc\":\"Expires in 7 days\",\"created_at\":1700000000}]}}"
                : request.path.equals("/config/expression/v2")
                ? "{\"err\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"Hot\",\"expression\":[{\"id\":501,\"name\":\"Wave\",\"image\":\"" + server.host
                + "/wave.png\",\"animation\":{\"animation_type\":2,\"resource\":\"" + server.host + "/wave.svga\"}}]}]}}"
                : null);
    }

    @After
    public void stopServer() {
        // The room ends as on leaving it, so its screens' bus listeners don't outlive the test
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void freeGiftSheetsShowTheRulesAndTheClaimRecords() {
        RoomActivity room = enterRoom();
        room.findViewById(R.id.room_free_gift_container).performClick();
        GiftPanel panel = room.findViewById(R.id.room_quadelio);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        ((ViewGroup) panel.findViewById(R.id.free_gift_entrance_view)).getChildAt(0).performClick();

        // The tip sheet opens in the activity's own fragment manager once the entrance's first
        // child is tapped.
        View tip = shownDialog(room.getSupportFragmentManager(), RoomFreeGiftEntranceTipDialogFragment.class);
        waitForView(tip, "Claim a free gift every 10 minutes.");
        // The rules' 12345 coins show with a grouping separator, as 12,345.
        assertEquals("12,345", ((TextView) tip.findViewById(R.id.tvTotalValue)).getText().toString());

        tip.findViewById(R.id.ivClaimRecord).performClick();
        // The claim record sheet is opened by the tip sheet, found under the tag freeGiftTip, so
        // it lives in that sheet's child fragment manager and not in the activity's.
        Fragment tipFragment = room.getSupportFragmentManager().findFragmentByTag("freeGiftTip");
        View records = shownDialog(tipFragment.getChildFragmentManager(), RoomFreeGiftClaimRecordDialog.class);
        waitForView(records, "Expires in 7 days");
        // The record's count of 3 is shown as x 3.
        waitForView(records, "x 3");
    }

    @Test
    public void eachClaimTapAddsAShareUntilTheWholeFreeGiftIsClaimed() {
        RoomActivity room = enterRoom();
        // The helper opens the claim dialog straight away, without going through the panel, and
        // the callback only returns Unit.
        RoomFreeGiftClaimDialogHelper.show(room, new RoomFreeGift(1, 0L, 0L, null, 100L, 100L), () -> Unit.INSTANCE);
        View claim = shownDialog(room.getSupportFragmentManager(), RoomFreeGiftClaimDialog.class);
        // Before any tap, the dialog shows 20 of the gift as claimable.
        assertEquals("x 20", ((TextView) claim.findViewById(R.id.tvClaimable)).getText().toString());

        // 25 taps, each past the 200 ms a tap waits for, claim the reserved 20 and the 80 split among the taps
        for (int i = 0; i < 25; i++) {
            claim.findViewById(R.id.flClickBtn).performClick();
            ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        }
        waitFor(() -> server.body("POST /gift/room_free_gift/claim") != null);
        // The request body is the failure message, so a failed run shows what was sent. The
        // expected count is the whole 100, 20 + 80, sent as a string.
        assertTrue(server.body("POST /gift/room_free_gift/claim"), server.body("POST /gift/room_free_gift/claim").contains("\"count\":\"100\""));
    }

    @Test
    public void downloadedStickerEndsItsSpinnerAndActsOnceOnADoubleTap() {
        RoomActivity room = enterRoom();
        // The panel opens as a bottom sheet with the tag ExpressionStickerBottomSheet, which is
        // looked up next.
        room.showExpressionPanel();

        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("ExpressionStickerBottomSheet");
        ExpressionStickerGridPageFragment[] page = new ExpressionStickerGridPageFragment[1];
        waitFor(() -> {
            for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
                // The loop does not stop at the first match: the last grid page that has a view is
                // kept.
                if (f instanceof ExpressionStickerGridPageFragment && f.getView() != null) page[0] = (ExpressionStickerGridPageFragment) f;
            }
            return page[0] != null;
        });
        RecyclerView grid = page[0].requireView().findViewById(R.id.rv_expression_sticker_page_grid);
        waitFor(() -> {
            // The grid is measured and laid out at a phone's size on each poll, so its items are
            // bound and the child count matches the adapter.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.getChildCount() == 1
                    && grid.getChildAt(0).findViewById(R.id.rl_expression_box_loading_layout).getVisibility() == View.GONE;
        });
        // On failure the message lists every request made, which shows whether the animation file
        // was ever fetched.
        assertTrue(server.requests.toString(), server.requests.contains("GET /wave.svga"));

        // Off the mics, a tap shows the up-mic guide; a quick second tap shows no second one
        grid.getChildAt(0).performClick();
        grid.getChildAt(0).performClick();
        // All dialogs shown so far are counted, and only AlertDialogs count. Exactly one means the
        // second tap opened no guide.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }

    // The shown dialog of this class in the manager, once its view is there
    private static View shownDialog(FragmentManager manager, Class<?> type) {
        // A one-element array lets the polling lambda hand its result back out.
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                // Like the grid page search, the last fragment of the type with a view wins.
                // Fragments whose views are not created yet are skipped until a later poll.
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    private RoomActivity enterRoom() {
        RoomEntry entry = new RoomEntry("r100");
        controller = entry.controller;
        RoomActivity room = controller.get();
        TextView name = room.findViewById(R.id.room_info_desc_id);
        // Until the aggregated room info has arrived and the name shows, the room's panels and
        // dialogs have no room data to act on.
        waitFor(() -> "Night Talk".contentEquals(name.getText()));
        return room;
    }
}
