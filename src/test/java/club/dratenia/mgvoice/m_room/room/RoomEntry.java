package club.dratenia.mgvoice.m_room.room;

import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import app.about.handlers.RouteHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okio.ByteString;
import room.message.ClientHolder;
import room.message.codec.RoomMessageParser;

/** Mona enters a room as the room list does: the route, the room service bound to the screen, the screen. */
public final class RoomEntry {
    public final ServiceController<RoomService> service;
    public final ActivityController<RoomActivity> controller;

    public RoomEntry(String roomId) {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        RouteHelper.buildPostcard("/room/room").withString("room_id", roomId).withString("from", "recommendList").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // Robolectric binds no service by itself: the room service gets the bind intent the screen sends
        Intent bind = new Intent(app, RoomService.class).putExtras(started[0]);
        service = Robolectric.buildService(RoomService.class, bind).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), service.get().onBind(bind));
        controller = Robolectric.buildActivity(RoomActivity.class, started[0]).setup();
    }

    // A room push as the room socket decodes it, handed to the room service as its subscriber does
    public static void push(RoomService service, String json) {
        service.handleMessage(RoomMessageParser.INSTANCE.decode(ByteString.of(("\0" + json).getBytes(StandardCharsets.UTF_8))));
    }

    // The room's socket nodes speak TLS: the test's node does too, with a certificate for localhost
    // (room-node.p12) that the room socket's client trusts, as a device trusts the servers'. Gives the node's side.
    static SSLSocketFactory roomNodeTls() throws Exception {
        char[] password = "roomnode".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = RoomEntry.class.getResourceAsStream("/room-node.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        ClientHolder.client = new OkHttpClient.Builder()
                .sslSocketFactory(context.getSocketFactory(), (X509TrustManager) trust.getTrustManagers()[0]).build();
        return context.getSocketFactory();
    }

    // The node takes the next connection and answers its TLS handshake
    static Socket accept(ServerSocket node, SSLSocketFactory tls) throws Exception {
        Socket plain = node.accept();
        SSLSocket socket = (SSLSocket) tls.createSocket(plain, null, plain.getPort(), true);
        socket.setUseClientMode(false);
        return socket;
    }
}
