/*
 * Immutable result of HttpRequest.execute; body is null when no input stream was returned.
 */
package network;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
