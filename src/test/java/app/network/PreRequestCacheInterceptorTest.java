/*
 * Each request goes to the same URL, and a pre-request carries the client_pre_request header.
 * Response bodies are numbered by how many requests reached the fake server. A successful
 * pre-request's answer is served once to the next ordinary request without a new call, and a
 * failed one is not kept.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

// The last interceptor answers in place of the server and counts the requests that reach it.
public class PreRequestCacheInterceptorTest {

    private final AtomicInteger served = new AtomicInteger();
    /**
     * Read by the fake server on every request, so a test can change the status between calls.
     */
    private int code = 200;

    /**
     * OkHttp runs interceptors in the order they are added, so the cache interceptor sees each
     * request before the fake server.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new PreRequestCacheInterceptor())
            .addInterceptor(chain -> new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message("")
                    .body(ResponseBody.create("answer " + served.incrementAndGet(), MediaType.get("application/json")))
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build())
            .build();

    private String get(boolean preRequest) throws Exception {
        Request.Builder request = new Request.Builder().url("http://localhost/room/list");
        if (preRequest) {
            request.header("client_pre_request", "true");
        }
        // try-with-resources closes the response and releases its body.
        try (Response response = client.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void preRequestAnswerIsServedOnceToTheNextRequest() throws Exception {
        assertEquals("answer 1", get(true));
        // This request reuses answer 1 without reaching the server, and the next one is served
        // anew, so the server counts only two requests.
        assertEquals("answer 1", get(false));
        assertEquals("answer 2", get(false));
        assertEquals(2, served.get());
    }

    @Test
    public void failedPreRequestIsNotKept() throws Exception {
        code = 500;
        get(true);
        code = 200;
        // The 500 pre-request used up number 1; since it was not kept, this request reaches the
        // server and gets number 2.
        assertEquals("answer 2", get(false));
    }
}
