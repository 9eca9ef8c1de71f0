/*
 * Checks that a burst of 600 IM messages, pushed into the live connection while the only
 * interested interceptor is blocked, is later processed in full. After a fresh login the test
 * waits for the publisher's connection, registers an interceptor that blocks on a latch and counts
 * what it processes, and feeds the same payload to the connection 600 times. It then releases the
 * latch and waits for the count to reach exactly 600.
 */
package club.dratenia.mgvoice.m_message.data;

import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import app.im.publish.ImConnection;
import app.im.publish.MessagePublisher;
import chat.message.MessageInterceptor;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_message.message.IMGoldWheelStatusMessage;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

// A burst of IM messages larger than the receive queue (500) while the processors are busy reaches them whole:
// the messages past the queue's size wait for room instead of being dropped.
@RunWith(AppTestRunner.class)
public class IMReceiveBurstTest {

    @After
    public void logOut() {
        // Logging out after each test keeps this test's session and connection from leaking into
        // the next test.
        IMDataManager.onLogout();
    }

    @Test
    public void aBurstPastTheQueueWhileTheProcessorsAreBusyReachesThemWhole() throws Exception {
        // Clears any session left by an earlier test so that handleLogin below starts from a
        // logged-out state.
        IMDataManager.onLogout();
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Me"));
        waitFor(UserCenterManager::isLogin);
        // The burst is fed straight into this connection, so the test must wait until the
        // publisher has set it.
        waitFor(() -> MessagePublisher.Companion.getInstance().connection != null);
        ImConnection im = MessagePublisher.Companion.getInstance().connection;

        // The first processor is busy until the whole burst has arrived
        CountDownLatch busy = new CountDownLatch(1);
        // process runs off the test thread, so the count needs an atomic to be read safely by
        // waitFor.
        AtomicInteger seen = new AtomicInteger();
        IMManager.Companion.getInstance().addReceiver(new MessageInterceptor() {
            public int priority() {
                return -100;
            }

            public boolean accepts(IMBaseMessage message) {
                // The payload sent below must become this type, or the count never reaches 600.
                return message instanceof IMGoldWheelStatusMessage;
            }

            public IMBaseMessage process(IMBaseMessage message) {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    // Turns an interruption into a test failure rather than a silent miss.
                    throw new AssertionError(e);
                }
                seen.incrementAndGet();
                return message;
            }

            public void close() {
            }
        });
        // 600 is 100 more than the queue holds, so at least 100 must wait for room.
        for (int i = 0; i < 600; i++) {
            im.messageArrived("im", new MqttMessage("{\"type\":1018,\"data\":{\"status\":0}}".getBytes(StandardCharsets.UTF_8)));
        }
        // The connection hands the burst on from its own thread
        Thread.sleep(1000);
        busy.countDown();

        // One dropped message would leave the count at 599 or less, and this wait would not
        // succeed.
        waitFor(() -> seen.get() == 600);
    }
}
