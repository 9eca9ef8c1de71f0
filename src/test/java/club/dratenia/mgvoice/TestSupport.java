package club.dratenia.mgvoice;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

public final class TestSupport {

    private TestSupport() {
    }

    // Runs the main looper a frame at a time until the condition holds: its clock moves on as a device's
    // would, so delays posted there come due and a view animating by reposting itself ends.
    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            for (int i = 0; i < 100 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // The view showing the text, once the root laid out as a phone's screen shows it
    public static View waitForView(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    // The list row that holds the view
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // A user as the server's login answer gives one
    public static User user(String id, String name) {
        User user = new User();
        user.id = id;
        user.name = name;
        user.token = "token-" + id;
        return user;
    }

    // Logs the user in through the user center, which replaces its user on an io thread, and waits until it is this
    // user: an earlier test of the class leaves its user logged in, and that test's replace must not land after this one.
    public static void logInAs(User user) {
        UserCenterManager.set(user);
        waitFor(() -> UserCenterManager.getUser() == user);
    }

    // ARouter is set up once per JVM and keeps the first test's Application as its context; a device has one
    // Application per process, so navigation without a context is given this test's.
    public static void useThisApplicationInARouter() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
