package club.dratenia.mgvoice;

import app.common.fragment.BuildType;
import app.net.SharedState;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import storage.KeyValueStore;

// Stand-in for the app's API server, which can't be had: a JDK server on the loopback address answering
// JSON (the plain success envelope where no answer is given), recording each request, with the app
// pointed at it as the environment switch does. The tests and the start (Start) use it.
public class LocalServer {

    public static final String EMPTY = "{\"err\":0,\"data\":{}}";

    // A request as received; shown as "METHOD /path?query"
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        private final String shown;

        Request(String method, String uri, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.shown = method + " " + uri;
        }

        @Override
        public String toString() {
            return shown;
        }
    }

    // The requests in order, each as "METHOD /path?query"
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    public final String host;

    // answers gives a request's JSON answer, or null for EMPTY, the API's plain success envelope
    public LocalServer(Function<Request, String> answers) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            received.add(request);
            requests.add(request.toString());
            String body = answers.apply(request);
            byte[] bytes = (body == null ? EMPTY : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        // The host stored under the build type's key; the app reads it on its next request.
        host = "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + server.getAddress().getPort();
        int buildType = BuildType.getBuildType();
        KeyValueStore.getInstance("").putString(buildType == 1 || buildType == 2 ? "key_test_environment" : "key_online_host", host);
        SharedState.currentUrl = null;
    }

    // The bodies of the requests made as "METHOD /path" (any query), in order
    public List<String> bodies(String methodAndPath) {
        return received.stream().filter(r -> methodAndPath.equals(r.method + " " + r.path))
                .map(r -> r.body).collect(Collectors.toList());
    }

    // The body of the last request made as "METHOD /path", or null before there is one
    public String body(String methodAndPath) {
        List<String> bodies = bodies(methodAndPath);
        return bodies.isEmpty() ? null : bodies.get(bodies.size() - 1);
    }

    public void stop() {
        server.stop(0);
    }
}
