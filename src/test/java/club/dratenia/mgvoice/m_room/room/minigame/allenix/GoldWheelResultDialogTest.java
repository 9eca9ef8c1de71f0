/*
 * Shows the gold wheel's result dialog with a count of 10, points its confirm action at a new gold
 * wheel fragment that was never shown, and taps draw again. The plain Robolectric runner and
 * Application are used, so the app context is set by hand. With no tickets the draw stops at the
 * insufficient toast, and the dialog is gone.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.context.AppContextHolder;
import app.room.api.DispatchingCallback;
import club.dratenia.mgvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// "Draw again" on the result dialog asks the game for another draw of the same count.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoldWheelResultDialogTest {

    @Test
    public void drawAgainStartsADrawOfTheSameCount() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.context = app;
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoldWheelDialogFragment game = new GoldWheelDialogFragment();

        GoldWheelResultDialog dialog = new GoldWheelResultDialog();
        Bundle args = new Bundle();
        // The count the dialog passes on when drawing again.
        args.putInt("time", 10);
        dialog.setArguments(args);
        dialog.show(activity);
        // Runs the show transaction so requireView works below.
        ShadowLooper.idleMainLooper();
        // Set after the dialog is shown; the click below goes through it to the game.
        dialog.onConfirm = new DispatchingCallback(game, 1);

        dialog.requireView().findViewById(R.id.btn_again).performClick();
        // Runs what the click posted, so the toast and dismissal are in place.
        ShadowLooper.idleMainLooper();

        // The game has no tickets, so the draw of 10 stops at its "insufficient" toast.
        assertEquals(app.getString(R.string.room_gold_wheel_draw_insufficient), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
    }
}
