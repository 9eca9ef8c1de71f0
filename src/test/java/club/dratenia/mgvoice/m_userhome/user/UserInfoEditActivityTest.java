package club.dratenia.mgvoice.m_userhome.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

// A logged-in user edits the nickname on the profile edit screen and saves it to the server.
@RunWith(AppTestRunner.class)
public class UserInfoEditActivityTest {

    private LocalServer server;
    private List<String> requests;
    private String editAnswer = "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Nadim\",\"sex\":\"M\",\"token\":\"token-1001\"}}";

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (request.path.equals("/user/1001")) {
                return "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Me\",\"sex\":\"M\",\"intl_country\":\"Jordan\","
                        + "\"introduction\":\"Hello\"}}";
            } else if (request.path.equals("/user/edit")) {
                return editAnswer;
            }
            return null;
        });
        requests = server.requests;

        UserCenterManager.set(user("1001", "Me"));
        waitFor(UserCenterManager::isLogin);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewNicknameIsSavedToTheServerAndTheSession() {
        UserInfoEditActivity edit = openEditAndRename("Nadim");
        assertEquals("Nadim", edit.getBinding().userInfoItemName.getBinding().itemViewValue.getText().toString());

        edit.rightTextView.performClick();
        waitFor(edit::isFinishing);

        assertTrue(requests.toString(), server.bodies("POST /user/edit").stream().anyMatch(b -> b.contains("\"nick\":\"Nadim\"")));
        assertEquals("Nadim", UserCenterManager.getUser().name);
    }

    @Test
    public void aRefusedNicknameShowsTheNameTheServerGivesBack() {
        editAnswer = "{\"err\":1,\"err_msg\":\"Name not allowed\",\"err_data\":{\"nick\":\"Nadim_7\"}}";
        UserInfoEditActivity edit = openEditAndRename("Nadim");

        edit.rightTextView.performClick();
        waitFor(() -> "Nadim_7".equals(edit.getName()));

        assertEquals("Nadim_7", edit.getBinding().userInfoItemName.getBinding().itemViewValue.getText().toString());
        assertFalse(edit.isFinishing());
        assertEquals("Me", UserCenterManager.getUser().name);
    }

    // Opens editing as one's own profile page does, and renames through the text editor.
    private UserInfoEditActivity openEditAndRename(String newName) {
        Application app = RuntimeEnvironment.getApplication();
        // As RouteNavigator.navigate does, but with this test's Application: ARouter keeps the first one's.
        ARouter.getInstance().build("/me/info_edit").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        waitFor(() -> edit.userHomeInfo != null);
        assertTrue(requests.toString(), requests.contains("GET /user/1001?with_badges=1"));
        assertEquals("Me", edit.getName());

        // The name row opens the text editor for a result.
        edit.getBinding().userInfoItemName.performClick();
        ShadowActivity shadowEdit = Shadows.shadowOf(edit);
        waitFor(() -> shadowEdit.peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult forResult = shadowEdit.getNextStartedActivityForResult();
        TextEditActivity text = Robolectric.buildActivity(TextEditActivity.class, forResult.intent).setup().get();
        assertEquals("Me", text.getEditView().getText().toString());
        text.getEditView().setText(newName);
        text.rightTextView.performClick();
        assertTrue(text.isFinishing());
        shadowEdit.receiveResult(forResult.intent, Shadows.shadowOf(text).getResultCode(), Shadows.shadowOf(text).getResultIntent());
        return edit;
    }
}
