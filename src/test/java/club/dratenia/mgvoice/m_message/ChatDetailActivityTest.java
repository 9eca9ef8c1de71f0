package club.dratenia.mgvoice.m_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_message.data.IMManager;
import club.dratenia.mgvoice.m_message.message.IMChatGift;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMContact;
import club.dratenia.mgvoice.m_message.message.IMVoice;
import club.dratenia.mgvoice.m_message.ui.IMContactChatAdapter;
import club.dratenia.mgvoice.m_message.ui.IMRefreshLayout;
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity;
import club.dratenia.mgvoice.m_message.ui.widget.ChatRecorderView;
import club.dratenia.mgvoice.m_message.ui.widget.RightUserChatView;

import app.audio.capture.Mp3EncoderThread;
import app.audio.capture.RecordingState;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// A logged-in user opens a chat with another user and sends a text: it shows in the conversation
// and is published to the IM node (an MQTT broker of the test's own, whose address the API gives).
@RunWith(AppTestRunner.class)
public class ChatDetailActivityTest {

    private LocalServer api;
    private ServerSocket broker;
    private final LinkedBlockingQueue<String> published = new LinkedBlockingQueue<>();
    private volatile boolean nodeUp = true;
    private volatile OutputStream client;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        broker = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread brokerThread = new Thread(this::serveMqtt, "test-mqtt");
        brokerThread.setDaemon(true);
        brokerThread.start();

        api = new LocalServer(request -> request.path.equals("/im/access/select") && nodeUp
                ? "{\"err\":0,\"data\":{\"node\":\"localhost:" + broker.getLocalPort() + "\"}}"
                : request.path.equals("/im/chat/detail") && "session_type=single&tid=2003".equals(request.query)
                ? "{\"err\":0,\"data\":{\"user\":{\"id\":\"2003\",\"nick\":\"Lena\"}}}"
                : request.path.equals("/config/gifts")
                ? "{\"err\":0,\"data\":{\"send_chan\":1,\"objects\":[{\"id\":7,\"title\":\"Hot\",\"key\":\"hot\",\"gifts\":["
                + "{\"id\":101,\"name\":\"Rose\",\"image\":\"rose.png\",\"price\":10,\"sort\":1,\"animation\":{\"animation_type\":1}},"
                + "{\"id\":102,\"name\":\"Castle\",\"image\":\"castle.png\",\"price\":500,\"sort\":2,\"animation\":{\"animation_type\":1}}]}]}}"
                : request.path.equals("/upload/sign_url")
                ? "{\"err\":0,\"data\":{\"sign_url\":\"" + api.host + "/put/voice.mp3\",\"filename\":\"voice.mp3\","
                + "\"file_url\":\"" + api.host + "/voice/voice.mp3\"}}"
                : request.path.equals("/gift/im/send")
                ? "{\"err\":0,\"data\":{\"gift\":{\"id\":102,\"name\":\"Castle\",\"price\":500},"
                + "\"from_user\":{\"id\":\"1001\",\"nick\":\"Mona\"},\"to_users\":[{\"id\":\"2003\",\"nick\":\"Lena\"}]}}"
                : null);
    }

    @After
    public void tearDown() throws Exception {
        // The IM singletons outlive the test's application: close them as a logout does.
        IMDataManager.onLogout();
        // Its lists are posted to the main thread: delivered here, as a post lost with the test's
        // looper would keep them from ever being posted again.
        ShadowLooper.idleMainLooper();
        api.stop();
        broker.close();
    }

    @Test
    public void sentTextShowsInTheChatAndIsPublished() throws Exception {
        logIn();
        waitFor(IMDataManager::isImConnected);
        ChatDetailActivity chat = openChatWith("2002");

        EditText input = send(chat, "hello there");

        waitFor(() -> !published.isEmpty());
        String payload = published.peek();
        assertTrue(payload, payload.contains("\"tid\":\"2002\"") && payload.contains("\"content\":\"hello there\""));
        View row = onlyRow(chat);
        RightUserChatView mine = row.findViewById(R.id.right_chat_container);
        assertEquals(View.GONE, row.findViewById(R.id.left_chat_container).getVisibility());
        assertEquals("hello there", mine.getContentTextView().getText().toString());
        assertEquals("", input.getText().toString());
    }

    // The chat opens with the text field and the more panel closed (a window insets pass that
    // changes nothing leaves them); the more button opens the panel.
    @Test
    public void chatOpensWithTheTextFieldAndTheMoreButtonOpensThePanel() {
        logIn();
        ChatDetailActivity chat = openChatWith("2002");
        chat.getWindow().getDecorView().requestApplyInsets();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom_origin_container_input_id).getVisibility());
        View panel = chat.findViewById(R.id.more_func_container);
        assertEquals(View.GONE, panel.getVisibility());
        chat.findViewById(R.id.bottom_origin_more_func_id).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    // The gift button opens the chat's gift panel with the gifts the server lists; a gift picked there
    // and sent goes to the chat's user: the gift request is posted with the gift message's id, and the
    // message (which the server delivers, not the IM node) shows in the chat, sent once the server takes it.
    @Test
    public void giftPickedInTheChatsPanelIsSentToTheChatsUser() {
        logIn();
        waitFor(IMDataManager::isImConnected);
        ChatDetailActivity chat = openChatWith("2003");

        chat.findViewById(R.id.bottom_origin_gift_id).performClick();
        View panel = chat.findViewById(R.id.message_gift_panel);
        View castle = waitForView(panel, "Castle");
        while (!(castle.getParent() instanceof RecyclerView)) {
            castle = (View) castle.getParent();
        }
        castle.performClick();
        panel.findViewById(R.id.fl_gift_panel_send_btn).performClick();

        waitFor(() -> api.body("POST /gift/im/send") != null);
        String sent = api.body("POST /gift/im/send");
        assertTrue(sent, sent.contains("\"gift_id\":102") && sent.contains("\"to_uid\":\"2003\"") && sent.contains("\"send_num\":1"));
        onlyRow(chat);
        IMChatMessage gift = IMManager.getInstance().getMessageLiveData("2003").getValue().getMessages().get(0);
        assertEquals(204, gift.getType());
        assertEquals(102, ((IMChatGift) gift.getData()).getGiftResBean().getId());
        assertTrue(sent, sent.contains("\"cid\":\"" + gift.getLocalId() + "\""));
        waitFor(() -> gift.getState() == 2);
    }

    // Held in voice mode, the voice button records the microphone; let go, the recording is an MP3 that
    // is uploaded and sent to the chat's user with its length in seconds.
    @Test
    public void heldVoiceButtonRecordsAnMp3ThatIsUploadedAndSentWithItsLength() throws Exception {
        ShadowAudioRecord.setSource(new Microphone());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        logIn();
        waitFor(IMDataManager::isImConnected);
        ChatDetailActivity chat = openChatWith("2003");
        chat.findViewById(R.id.chat_iv_set_mode).performClick();
        View hold = chat.findViewById(R.id.input_chat_voice_touch);
        ChatRecorderView recorder = chat.findViewById(R.id.chat_recorder_view);

        touch(hold, MotionEvent.ACTION_DOWN);
        waitFor(() -> recorder.getRecordSeconds() >= 2);
        touch(hold, MotionEvent.ACTION_UP);

        waitFor(() -> !published.isEmpty());
        Matcher sent = Pattern.compile("\"url\":\"([^\"]*)\",\"duration\":(\\d+)").matcher(published.peek());
        assertTrue(published.peek(), published.peek().contains("\"tid\":\"2003\"") && sent.find());
        assertEquals(api.host + "/voice/voice.mp3", sent.group(1));
        assertTrue(sent.group(2), Integer.parseInt(sent.group(2)) >= 2);
        // Only what the message means to send: not its local path, its send progress or its row's observers
        assertFalse(published.peek(), published.peek().matches("(?s).*(local_path|sendInfo|liveDataObservable).*"));
        assertTrue(api.requests.toString(), api.requests.contains("PUT /put/voice.mp3"));
        IMVoice voice = (IMVoice) IMManager.getInstance().getMessageLiveData("2003").getValue().getMessages().get(0).getData();
        byte[] mp3 = Files.readAllBytes(Paths.get(voice.getLocalPath()));
        // An MPEG audio frame's sync word, and about the 32 kbit/s the recorder asks for
        assertTrue((mp3[0] & 0xff) == 0xff && (mp3[1] & 0xe0) == 0xe0);
        assertTrue(String.valueOf(mp3.length), mp3.length > 4000 * 2 * 0.9);
    }

    @Test
    public void textSentOfflineFailsAndIsResentByTappingItsState() throws Exception {
        nodeUp = false;
        logIn();
        waitFor(() -> !IMManager.getInstance().getPendingMessages().isEmpty());
        ChatDetailActivity chat = openChatWith("2002");

        send(chat, "are you there");
        waitFor(() -> IMManager.getInstance().getMessageLiveData("2002").getValue().getMessages().stream()
                .anyMatch(message -> message.getState() == 5));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RightUserChatView mine = onlyRow(chat).findViewById(R.id.right_chat_container);
        assertEquals(View.VISIBLE, mine.getMsgSendStatesView().failIcon.getVisibility());

        // The IM node comes back: the connection's retry finds it.
        nodeUp = true;
        waitFor(IMDataManager::isImConnected);
        mine.getMsgSendStatesView().performClick();

        waitFor(() -> !published.isEmpty());
        assertTrue(published.peek(), published.peek().contains("\"content\":\"are you there\""));
        assertEquals(1, published.size());
        onlyRow(chat);
        // Its state clears once the node has acknowledged it
        waitFor(() -> mine.getMsgSendStatesView().getVisibility() == View.GONE);
    }

    // A text from another user comes from the IM node (in an offline list, as the node sends them): the
    // home screen's messages tab lists the conversation with that user's name and one unread, and a
    // tap on it opens the chat, which shows the text (as kept in the IM store) in the other side's bubble.
    @Test
    public void receivedTextShowsInTheMessagesTabWithItsUnreadCountAndOpensTheChat() throws Exception {
        RecyclerView list = messagesTabAfterText("m1", "hi Mona");
        waitFor(() -> list.getChildCount() == 1 && "Lena".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString()));
        View row = list.getChildAt(0);
        assertEquals("hi Mona", ((TextView) row.findViewById(R.id.desc)).getText().toString());
        TextView unread = row.findViewById(R.id.circle_notify_id);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        row.performClick();
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2003", ((IMContact) chat.getParcelableExtra("contact")).getContactId());
        TextView bubble = onlyRow(Robolectric.buildActivity(ChatDetailActivity.class, chat).setup().get())
                .findViewById(R.id.chat_text_left);
        waitFor(() -> "hi Mona".equals(bubble.getText().toString()));
        home.pause().stop().destroy();
    }

    // A received invitation whose text carries no links shows that text, the receiver's, in its bubble.
    @Test
    public void receivedInviteWithoutLinksShowsItsReceiverText() throws Exception {
        logIn();
        waitFor(IMDataManager::isImConnected);
        push("{\"type\":-1,\"data\":{\"is_last_offline\":true,\"messages\":[{\"type\":212,\"client_id\":\"m3\","
                + "\"fid\":\"2003\",\"tid\":\"1001\",\"session_type\":\"single\",\"ts\":" + System.currentTimeMillis()
                + ",\"ignore\":false,\"data\":{\"invite_id\":5,\"content\":\"You invited Mona\","
                + "\"receive_content\":\"Lena invites you to her family\",\"status\":1,\"biz_type\":1}}]}}");
        ChatDetailActivity chat = openChatWith("2003");
        TextView bubble = onlyRow(chat).findViewById(R.id.text);
        waitFor(() -> "Lena invites you to her family".equals(bubble.getText().toString()));
    }

    // A received user card shows its sender, with the follow button while the user does not follow them.
    @Test
    public void receivedUserCardOffersToFollowItsUser() throws Exception {
        logIn();
        waitFor(IMDataManager::isImConnected);
        push("{\"type\":-1,\"data\":{\"is_last_offline\":true,\"messages\":[{\"type\":105,\"client_id\":\"m4\","
                + "\"fid\":\"2003\",\"tid\":\"1001\",\"session_type\":\"single\",\"ts\":" + System.currentTimeMillis()
                + ",\"ignore\":false,\"data\":{\"user\":{\"id\":\"2003\",\"name\":\"Lena\"}}}]}}");
        View card = onlyRow(openChatWith("2003"));
        assertEquals("Lena", ((TextView) card.findViewById(R.id.user_card_name)).getText().toString());
        waitFor(() -> card.findViewById(R.id.user_card_follow).getVisibility() == View.VISIBLE);
    }

    // A long press on a sent text offers copy and delete; delete takes it out of the conversation.
    @Test
    public void textDeletedFromItsLongPressMenuLeavesTheChat() throws Exception {
        logIn();
        waitFor(IMDataManager::isImConnected);
        ChatDetailActivity chat = openChatWith("2002");
        send(chat, "oops");
        waitFor(() -> !published.isEmpty());

        onlyRow(chat).findViewById(R.id.chat_text_right).performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, menu.getListView().getAdapter().getCount());
        assertEquals(chat.getString(R.string.delete), menu.getListView().getAdapter().getItem(1));
        Shadows.shadowOf(menu.getListView()).performItemClick(1);

        RecyclerView list = ((IMRefreshLayout) chat.findViewById(R.id.message_recyclerview)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(IMManager.getInstance().getMessageLiveData("2002").getValue().getMessages().isEmpty());
    }

    // A long press on a conversation in the messages tab asks to delete it; confirming takes it off the list.
    @Test
    public void conversationDeletedFromItsLongPressLeavesTheMessagesTab() throws Exception {
        RecyclerView list = messagesTabAfterText("m2", "bye");
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.desc) != null);

        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog confirm = (ConfirmDialog) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().get();
        confirm.getDialog().findViewById(R.id.fl_common_ok).performClick();

        waitFor(() -> ((IMContactChatAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(null, IMManager.getInstance().getContact("2003"));
        home.pause().stop().destroy();
    }

    // User 2003's text comes from the IM node in an offline list, as the node sends them; the home screen
    // then opens on its messages tab, whose list is returned.
    private RecyclerView messagesTabAfterText(String clientId, String content) throws Exception {
        logIn();
        waitFor(IMDataManager::isImConnected);
        push("{\"type\":-1,\"data\":{\"is_last_offline\":true,\"messages\":[{\"type\":1,\"client_id\":\"" + clientId
                + "\",\"fid\":\"2003\",\"tid\":\"1001\",\"session_type\":\"single\",\"ts\":" + System.currentTimeMillis()
                + ",\"ignore\":false,\"data\":{\"content\":\"" + content + "\"}}]}}");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.tabController().findViewWithTag("message").performClick();
        ShadowLooper.idleMainLooper();
        View tab = main.getSupportFragmentManager().findFragmentByTag("message").getView();
        waitFor(() -> tab.findViewById(R.id.refresh_layout) != null);
        return tab.findViewById(R.id.refresh_layout);
    }

    // The IM node sends a message to the client (PUBLISH, QoS 0, on a topic of its own).
    private void push(String json) throws Exception {
        byte[] topic = "test/push".getBytes(StandardCharsets.UTF_8);
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        int length = 2 + topic.length + payload.length;
        packet.write(0x30);
        do {
            packet.write((length & 0x7f) | (length > 0x7f ? 0x80 : 0));
            length >>= 7;
        } while (length > 0);
        packet.write(topic.length >> 8);
        packet.write(topic.length & 0xff);
        packet.write(topic);
        packet.write(payload);
        synchronized (client) {
            client.write(packet.toByteArray());
            client.flush();
        }
    }

    // Logs in as the login screen does on success (the message module then opens the IM).
    private static void logIn() {
        // An IM that another test's login opened is closed first, as a logout does.
        IMDataManager.onLogout();
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Mona"));
    }

    // Opens the chat as the user home's chat button does. ARouter keeps the context of its one init (a
    // process's; here the first test's application), so this test's application is passed.
    private static ChatDetailActivity openChatWith(String userId) {
        ARouter.getInstance().build("/message/single_chat").withString("userId", userId)
                .navigation(RuntimeEnvironment.getApplication());
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    private static EditText send(ChatDetailActivity chat, String text) {
        EditText input = chat.findViewById(R.id.bottom_origin_edit_id);
        input.setText(text);
        chat.findViewById(R.id.bottom_input_send).performClick();
        return input;
    }

    // A finger put on or lifted off the view where it is
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    // The microphone as a device's AudioRecord gives it, which Robolectric's doesn't: a 440 Hz tone at
    // 44.1 kHz in real time, each read followed by the position notification the recorder asks for.
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private int sample;

        @Override
        public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            try {
                Thread.sleep(sizeInShorts * 1000L / 44100);
            } catch (InterruptedException e) {
                return 0;
            }
            for (int i = 0; i < sizeInShorts; i++, sample++) {
                audioData[offsetInShorts + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 44100.0));
            }
            Mp3EncoderThread encoder = RecordingState.instance.encoderThread;
            encoder.handler.post(() -> encoder.onPeriodicNotification(null));
            return sizeInShorts;
        }
    }


    private static View onlyRow(ChatDetailActivity chat) {
        RecyclerView list = ((IMRefreshLayout) chat.findViewById(R.id.message_recyclerview)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    // Just enough of MQTT 3.1 for one client: CONNACK, SUBACK, PUBACK, PINGRESP (push writes under the same lock).
    private void serveMqtt() {
        try (Socket socket = broker.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            client = out;
            while (true) {
                int header = in.readUnsignedByte();
                int length = 0;
                for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
                    b = in.readUnsignedByte();
                    length |= (b & 0x7f) << shift;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                synchronized (out) {
                    switch (header >> 4) {
                        case 1: out.write(new byte[] {0x20, 2, 0, 0}); break;
                        case 3:
                            int topicLength = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                            int start = 2 + topicLength + (((header >> 1) & 3) > 0 ? 2 : 0);
                            if (((header >> 1) & 3) > 0) {
                                out.write(new byte[] {0x40, 2, body[2 + topicLength], body[3 + topicLength]});
                            }
                            published.add(new String(body, start, length - start, StandardCharsets.UTF_8));
                            break;
                        case 8: out.write(new byte[] {(byte) 0x90, 3, body[0], body[1], 1}); break;
                        case 12: out.write(new byte[] {(byte) 0xd0, 0}); break;
                        default: break;
                    }
                    out.flush();
                }
            }
        } catch (Exception closed) {
        }
    }
}
