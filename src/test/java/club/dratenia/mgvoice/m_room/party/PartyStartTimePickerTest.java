package club.dratenia.mgvoice.m_room.party;

import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.widget.TimePicker;

import app.about.handlers.RouteHelper;
import club.dratenia.lib_ui.widget.DateTimePicker;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

// On Android 13 (below 14 the party's start time takes the plain date-time picker) the start time row opens
// a picker that shows the hours 0 to 23.
@RunWith(AppTestRunner.class)
public class PartyStartTimePickerTest {

    @Test
    public void startTimePickerIs24Hour() throws Exception {
        LocalServer server = new LocalServer(request -> null);
        int sdk = Build.VERSION.SDK_INT;
        try {
            Application app = RuntimeEnvironment.getApplication();
            logInAs(user("u1", "Mona"));
            RouteHelper.buildPostcard("/room/party/create").navigation(app);
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
            PartyCreateActivity create = Robolectric.buildActivity(PartyCreateActivity.class, started[0]).setup().get();

            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
            create.binding.dataSetContainer.performClick();
            waitFor(() -> create.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof DateTimePicker && f.getView() != null));
            DateTimePicker picker = (DateTimePicker) create.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DateTimePicker).findFirst().get();

            TimePicker time = picker.requireView().findViewById(R.id.time);
            assertTrue(time.is24HourView());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            server.stop();
        }
    }
}
