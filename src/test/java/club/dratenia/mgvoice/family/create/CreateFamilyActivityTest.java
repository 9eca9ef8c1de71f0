/*
 * Drives the create-family screen against a LocalServer whose handler answers the eligibility
 * check, the upload signing, the create post and the family fetch, and records every request. The
 * main test moves through the fragments that take turns in the screen's container: benefits, then
 * form, then success. It uploads a picked image through the signed URL and lands on the new
 * family's home. Two more tests cover a refused eligibility check, whose reason shows in a
 * ConfirmDialog while the benefits step stays, and the form's back arrow, which asks before
 * leaving. A user is logged in before each test.
 */
package club.dratenia.mgvoice.family.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import c6.ImageSelectResultEvent;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.core.media.util.SelectProxyActivity;
import club.dratenia.mgvoice.family.home.FamilyHomeActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import eventbus.EventBus;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user creates a family from the rank page's create button and lands on its home.
@RunWith(AppTestRunner.class)
public class CreateFamilyActivityTest {

    /**
     * Holds the PNG written for the avatar pick; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalServer server;
    /**
     * The server's own request list, read after each step. Entries take the form "METHOD path", as
     * the contains checks below expect.
     */
    private List<String> requests;
    /**
     * The answer to GET /family/create. The below-level test replaces it before opening the
     * screen, and the handler reads this field on every request, so the replacement takes effect.
     */
    private String canCreate = "{\"err\":0,\"data\":{\"create_explain\":\"Costs 100 coins\",\"coin_num\":100,"
            + "\"create_button\":\"Create for 100\"}}";

    /**
     * The ICON placeholder is replaced with the server's image URL when the family is answered,
     * and this body is then wrapped in the err/data envelope.
     */
    private static final String FAMILY = "{\"status\":1,\"family\":{\"id\":\"f77\",\"show_id\":\"7007\","
            + "\"nick\":\"Night Owls\",\"icon\":\"ICON\",\"announce_title\":\"We sing late\","
            + "\"leader_id\":\"1001\",\"member_count\":1}}";

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            String path = request.path;
            // The same path answers a GET with the eligibility check and a POST with the created
            // family, so the handler tests the method first.
            if (path.equals("/family/create") && request.method.equals("GET")) {
                return canCreate;
            } else if (path.equals("/upload/sign_url")) {
                // The signed URL points the upload back at this server, so the PUT is recorded.
                // The file_url is what the create post is expected to carry.
                return "{\"err\":0,\"data\":{\"sign_url\":\"" + server.host + "/put/owl.png\",\"filename\":\"owl.png\","
                        + "\"file_url\":\"" + server.host + "/img/owl.png\"}}";
            } else if (path.equals("/family/create") || path.equals("/family/f77")) {
                return "{\"err\":0,\"data\":" + FAMILY.replace("ICON", server.host + "/img/owl.png") + "}";
            }
            // Any other request gets null, which leaves its answer to LocalServer.
            return null;
        });
        requests = server.requests;

        // Logs in as user 1001, who is also the leader_id in FAMILY.
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCreatedFamilyOpensItsHome() throws Exception {
        CreateFamilyActivity activity = openCreate();

        // The benefits step: join checks whether the user may create one.
        activity.findViewById(R.id.btn_join_in).performClick();
        // The benefits fragment is replaced only after the check's answer arrives, so the
        // container's fragment is polled.
        waitFor(() -> current(activity) instanceof CreateFamilyFragment);
        assertTrue(requests.toString(), requests.contains("GET /family/create"));
        CreateFamilyFragment form = (CreateFamilyFragment) current(activity);
        assertEquals("Costs 100 coins", form.binding.tvCreateDesc.getText().toString());

        // The form: name, announcement and an avatar from the picker.
        form.binding.createRoomNameInput.setText("Night Owls");
        form.binding.createRoomAnnouncementInput.setText("We sing late");
        // With a name and an announcement but no avatar yet, confirm stays disabled; it enables
        // only after the picked image arrives below.
        assertFalse(form.binding.createRoomConfirm.isEnabled());
        form.binding.createRoomAvatar.performClick();
        // The avatar button starts SelectProxyActivity. Instead of running a picker, the test
        // posts the selection result itself on the tagged EventBus channel.
        assertEquals(SelectProxyActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File png = folder.newFile("owl.png");
        // A real 8x8 PNG is written so that the file the form uploads exists and can be decoded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<ImageInfo> picked = new ArrayList<>();
        picked.add(new ImageInfo(Uri.fromFile(png).toString()));
        EventBus.instance.post("tag_image_select_result_event", new ImageSelectResultEvent(picked));
        waitFor(() -> form.binding.createRoomConfirm.isEnabled());

        // Confirm sends the upload and then the create post; the success fragment appears only
        // after both have been answered.
        form.binding.createRoomConfirm.performClick();
        waitFor(() -> current(activity) instanceof CreateFamilySuccessFragment);
        // The upload PUT to the signed path and the create POST must both be recorded before the
        // success step counts.
        assertTrue(requests.toString(), requests.contains("PUT /put/owl.png") && requests.contains("POST /family/create"));
        String sent = server.body("POST /family/create");
        assertTrue(sent, sent.contains("\"nick\":\"Night Owls\"") && sent.contains("\"announce_title\":\"We sing late\"")
                && sent.contains("/img/owl.png"));
        // The user center now holds the created family's id, taken from the server's answer.
        assertEquals("f77", UserCenterManager.getUser().getFamily().getId());

        // The success step: check my family opens the new family's home and closes the create steps.
        activity.findViewById(R.id.tv_check_my_family).performClick();
        // The click finishes the create screen at once, before the home's intent is checked.
        assertTrue(activity.isFinishing());
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyHomeActivity.class.getName(), intent.getComponent().getClassName());
        FamilyHomeActivity home = Robolectric.buildActivity(FamilyHomeActivity.class, intent).setup().get();
        // The home fetches /family/f77, which is answered with the same FAMILY body, so its title
        // matches the name entered on the form.
        waitFor(() -> home.familyHomeModel != null);
        assertTrue(requests.toString(), requests.contains("GET /family/f77"));
        assertEquals("Night Owls", home.getBinding().tvTitle.getText().toString());
    }

    @Test
    public void aUserBelowTheLevelStaysOnTheBenefitsWithTheServersReason() {
        // An err of -20 with a message replaces the success answer, and the screen is expected to
        // show err_msg in a ConfirmDialog.
        canCreate = "{\"err\":-20,\"err_msg\":\"Reach level 10 to create a family\"}";
        CreateFamilyActivity activity = openCreate();

        activity.findViewById(R.id.btn_join_in).performClick();
        waitFor(() -> dialog(activity) != null);

        assertEquals("Reach level 10 to create a family", dialog(activity).getArguments().getString("message"));
        // The step does not change: the benefits fragment stays and the activity keeps running.
        assertTrue(current(activity) instanceof CreateFamilyBenefitFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFormsBackArrowAsksBeforeLeaving() {
        CreateFamilyActivity activity = openCreate();
        activity.findViewById(R.id.btn_join_in).performClick();
        waitFor(() -> current(activity) instanceof CreateFamilyFragment);

        ((CreateFamilyFragment) current(activity)).binding.ivCreateFamilyBack.performClick();
        waitFor(() -> dialog(activity) != null);

        // The dialog's message argument carries the exit-tip string, and the activity stays open
        // until the user answers.
        assertEquals(activity.getString(R.string.create_family_exit_tips), dialog(activity).getArguments().getString("message"));
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the first ConfirmDialog among the activity's fragments, or null, so the waits can
     * poll for it.
     */
    private static ConfirmDialog dialog(CreateFamilyActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }

    // Opens the screen by the route the family rank page's create button takes (CreateFamilyClickListener),
    // given this test's application: ARouter keeps the context of the first test's.
    private CreateFamilyActivity openCreate() {
        // Navigates with the current application as context, since ARouter keeps the first test's,
        // and takes the started intent from this application's shadow.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/family/create").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CreateFamilyActivity.class.getName(), intent.getComponent().getClassName());
        CreateFamilyActivity activity = Robolectric.buildActivity(CreateFamilyActivity.class, intent).setup().get();
        // The screen always opens on the benefits step.
        assertTrue(current(activity) instanceof CreateFamilyBenefitFragment);
        return activity;
    }

    private static Fragment current(CreateFamilyActivity activity) {
        // The create steps replace one another in create_family_container, so the fragment found
        // there is the current step.
        return activity.getSupportFragmentManager().findFragmentById(R.id.create_family_container);
    }
}
