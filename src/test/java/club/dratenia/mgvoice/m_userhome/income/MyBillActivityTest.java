/*
 * Exercises the bill page's two tabs, its paging and its category filter against a local server
 * whose handler picks a reply by path and query. Coin records come in three shapes: a filtered
 * reply when coin_category=3 is present, a first page of twelve records with two filter
 * categories, and a last second page; diamond records get one record. Both tests open the page
 * through openBill, find rows by title with row and read their fields with text. The request log
 * is passed as the assertion message, so a failure prints every call made.
 */
package club.dratenia.mgvoice.m_userhome.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user opens the bill from the wallet; each tab shows the records the server returns, page by page.
@RunWith(AppTestRunner.class)
public class MyBillActivityTest {

    /**
     * Seconds since the epoch, used as created_at in every record; it is multiplied by 1000 to
     * format the expected time.
     */
    private static final long JAN_2020 = 1577880000L;

    private LocalServer server;
    /**
     * The same list object as server.requests, kept so assertions read the log directly.
     */
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            String path = request.path;
            // String.valueOf turns a null query into "null", which matches none of the checks
            // below instead of throwing.
            String query = String.valueOf(request.query);
            // The category check must come first: a filtered first-page query also contains
            // page=1, so testing page=1 first would answer it with the unfiltered page.
            if (path.equals("/account/coin/records") && query.contains("coin_category=3")) {
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"id\":\"c2\",\"title\":\"Gift to Layla\",\"show_coin\":\"-120\",\"record_type\":2,\"created_at\":" + JAN_2020 + ",\"desc\":\"Done\"}]}}";
            } else if (path.equals("/account/coin/records") && query.contains("page=1")) {
                // Page one holds c1, c2 and ten title-only Lucky box records from repeat(10),
                // twelve in all. has_more is true, so scrolling asks for page 2, and extra carries
                // the two filter categories.
                return "{\"err\":0,\"data\":{\"has_more\":true,\"next_page\":2,\"next_count\":20,\"objects\":["
                        + "{\"id\":\"c1\",\"title\":\"Recharge\",\"show_coin\":\"500.00\",\"record_type\":1,\"created_at\":" + JAN_2020 + ",\"desc\":\"Done\"},"
                        + "{\"id\":\"c2\",\"title\":\"Gift to Layla\",\"show_coin\":\"-120\",\"record_type\":2,\"created_at\":" + JAN_2020 + ",\"desc\":\"Done\"}"
                        + (",{\"title\":\"Lucky box\",\"show_coin\":\"-10\",\"record_type\":2,\"created_at\":" + JAN_2020 + "}").repeat(10) + "],"
                        + "\"extra\":{\"category\":[{\"category\":0,\"name\":\"All\"},{\"category\":3,\"name\":\"Gifts\"}]}}}";
            } else if (path.equals("/account/coin/records") && query.contains("page=2")) {
                // has_more false ends paging here, leaving 12 + 1 = 13 records.
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"id\":\"c3\",\"title\":\"Daily task\",\"show_coin\":\"20.50\",\"record_type\":1,\"created_at\":" + JAN_2020 + ",\"desc\":\"Done\"}]}}";
            } else if (path.equals("/account/diamond/records")) {
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"id\":\"d1\",\"title\":\"Gift from Omar\",\"show_diamond\":\"88.0\",\"record_type\":1,\"created_at\":" + JAN_2020 + ",\"desc\":\"Done\"}]}}";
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
    public void theBillShowsTheServersRecordsPageByPageAndPerTab() {
        MyBillActivity activity = openBill();

        // The coin tab loads its first page.
        BaseBillFragment coins = (BaseBillFragment) activity.getPagerAdapter().getTabFragment(0);
        waitFor(() -> row(coins, "Gift to Layla") != null);
        // count=20 is the page size requested, though only twelve records come back.
        assertTrue(requests.toString(), requests.contains("GET /account/coin/records?page=1&count=20"));
        // The expected time is formatted in the JVM's default zone and must match the row text
        // exactly.
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(JAN_2020 * 1000));
        // show_coin "500.00" shows as "500"; likewise "20.50" becomes "20.5" and "88.0" becomes
        // "88", so trailing zeros after the point are dropped.
        assertEquals("500", text(row(coins, "Recharge"), R.id.my_bill_count));
        assertEquals(time, text(row(coins, "Recharge"), R.id.my_bill_time));
        assertEquals("-120", text(row(coins, "Gift to Layla"), R.id.my_bill_count));
        // The two entries come from extra.category on page one.
        assertEquals(2, coins.category.size());

        // Scrolling to the end asks for the next page, which is added below.
        assertFalse(requests.toString(), requests.contains("GET /account/coin/records?page=2&count=20"));
        RecyclerView list = list(coins);
        // Scrolls to index 11, the last of twelve records.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> row(coins, "Daily task") != null);
        assertTrue(requests.toString(), requests.contains("GET /account/coin/records?page=2&count=20"));
        assertEquals("20.5", text(row(coins, "Daily task"), R.id.my_bill_count));
        // 12 records from page one plus 1 from page two.
        assertEquals(13, ((BillAdapter<?>) list.getAdapter()).getData().size());

        // The diamond tab asks for its own list once it is shown.
        assertFalse(requests.toString(), requests.stream().anyMatch(r -> r.contains(" /account/diamond/")));
        TabLayout tabs = activity.findViewById(R.id.my_bill_tab_layout);
        tabs.getTabAt(1).select();
        BaseBillFragment diamonds = (BaseBillFragment) activity.getPagerAdapter().getTabFragment(1);
        waitFor(() -> row(diamonds, "Gift from Omar") != null);
        assertTrue(requests.toString(), requests.contains("GET /account/diamond/records?page=1&count=20"));
        assertEquals("88", text(row(diamonds, "Gift from Omar"), R.id.my_bill_count));
    }

    @Test
    public void pickingACategoryInTheFilterReloadsTheCoinListWithIt() {
        MyBillActivity activity = openBill();
        BaseBillFragment coins = (BaseBillFragment) activity.getPagerAdapter().getTabFragment(0);
        waitFor(() -> row(coins, "Recharge") != null);

        activity.findViewById(R.id.iv_filter).performClick();
        // The dialog's view exists only after its fragment transaction runs, so this waits for
        // both the fragment and its view.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogBillRecordCategory && f.getView() != null));
        Fragment dialog = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogBillRecordCategory).findFirst().get();
        RecyclerView categories = dialog.getView().findViewById(R.id.rv_category);
        // Two rows, one per category in page one's extra.
        waitFor(() -> categories.getChildCount() == 2);
        // Clicks by label rather than by index, so the row order does not matter.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if ("Gifts".contentEquals(((TextView) categories.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                categories.getChildAt(i).performClick();
            }
        }

        // Recharge is absent from the filtered reply, so its disappearance shows the list was
        // replaced, not added to.
        waitFor(() -> row(coins, "Recharge") == null && row(coins, "Gift to Layla") != null);
        assertTrue(requests.toString(), requests.contains("GET /account/coin/records?coin_category=3&page=1&count=20"));
        // 3 is the code of the Gifts category picked above.
        assertEquals(3, coins.type);
    }

    private MyBillActivity openBill() {
        // As the wallet's bill icon opens it.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/bill").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MyBillActivity.class.getName(), intent.getComponent().getClassName());
        // visible lets the tab fragments and their lists lay out rows for row to find.
        return Robolectric.buildActivity(MyBillActivity.class, intent).setup().visible().get();
    }

    private static RecyclerView list(Fragment f) {
        // Both tabs' fragments hold a RefreshRecyclerView with this id; its inner RecyclerView
        // holds the rows.
        return f.getView().<RefreshRecyclerView>findViewById(R.id.refresh_layout).getRecyclerView();
    }

    // The shown row with that title, or null while there is none
    private static View row(Fragment f, String title) {
        // Before the fragment has created its view, returning null keeps waitFor polling instead
        // of throwing.
        if (f.getView() == null) {
            return null;
        }
        RecyclerView list = list(f);
        // Only attached children are searched, so a row scrolled off the screen counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView desc = list.getChildAt(i).findViewById(R.id.my_bill_desc);
            if (desc != null && title.contentEquals(desc.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // A null row throws here, so callers first wait for the row to appear.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
