/*
 * receive runs one message through a two-step chain: ActivityTipInterceptor, then a last
 * interceptor that records the message and returns it unchanged. It then idles the main looper so
 * queued event delivery has run. The test checks that a tip whose flag is set posts true under the
 * sign-in tag, that a message with no tip posts nothing, and that both messages come back as the
 * same objects after reaching the end.
 */
package app.im.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import club.dratenia.mgvoice.core.model.CommonActivityTip;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMCommonActivityTipMessage;
import eventbus.EventBus;
import eventbus.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// A received IM message passes the interceptors in turn; the last one here ends the chain.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTipInterceptorTest {

    /**
     * The messages the last interceptor saw, in arrival order.
     */
    private final List<IMBaseMessage> reachedEnd = new ArrayList<>();
    private final List<Object> signInFlags = new ArrayList<>();

    private IMBaseMessage receive(IMBaseMessage message) {
        MessageInterceptor end = chain -> {
            reachedEnd.add(chain.message);
            return chain.message;
        };
        IMBaseMessage result = new MessageChain(0, message, Arrays.asList(new ActivityTipInterceptor(), end)).proceed(message);
        // Drains the main looper so any event delivery queued there has run before the asserts.
        ShadowLooper.idleMainLooper();
        return result;
    }

    @Test
    public void signInTipPostsItsFlagAndGoesOn() {
        EventBus.INSTANCE.observe("tag_daily_sign_in_lucky_package_red", new EventListener<Object>() {
            @Override
            public void onEvent(Object data) {
                signInFlags.add(data);
            }
        });
        IMCommonActivityTipMessage withFlag = new IMCommonActivityTipMessage(new CommonActivityTip(true, null, null));
        // A message without a CommonActivityTip must still reach the end and post nothing.
        IMCommonActivityTipMessage empty = new IMCommonActivityTipMessage(null);

        assertSame(withFlag, receive(withFlag));
        assertSame(empty, receive(empty));

        assertEquals(Arrays.asList(withFlag, empty), reachedEnd);
        // Only the first message posts, and its value is the tip's first field, true.
        assertEquals(Arrays.<Object>asList(true), signInFlags);
    }
}
