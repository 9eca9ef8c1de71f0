/*
 * Builds and runs HTTPS GET requests. buildUrl first adds the parameters to the URL as a query
 * string. execute then opens the connection, applies the headers gathered through addHeader, and
 * reads the whole body as UTF-8 text. It returns the status code and body as an HttpResponse.
 * Headers only affect a request if they are added before execute is called.
 */
package network;

import android.util.Log;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import text.StringJoiner;

public final class HttpRequest {

    public final String url;
    /**
     * Raw map whose keys and values are cast to String in buildUrl, so any other type throws
     * ClassCastException.
     */
    public final HashMap params;
    public final HashMap<String, String> headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Keys are appended unencoded and values are URL-encoded as UTF-8. A null value gives "key=".
     * Pairs follow HashMap iteration order, which is unspecified.
     */
    public static String buildUrl(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        // The first pair gets no leading "&"; the loop below prefixes every later pair with one.
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            stringBuilder.append((String) entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            stringBuilder.append("&");
            stringBuilder.append((String) entry2.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String sb = stringBuilder.toString();
        // With no parameters the URL is returned unchanged.
        if (sb.isEmpty()) {
            return url;
        }
        if (url.contains("?")) {
            return url.concat(!url.endsWith("&") ? "&".concat(sb) : sb);
        }
        // With no "?" in the URL, StringJoiner.join receives the URL, "?" and the query.
        return StringJoiner.join(url, "?", sb);
    }

    public final HttpResponse execute() throws IOException {
        String responseString = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            String requestUrl = buildUrl(this.url, this.params);
            // result is not used
            Log.isLoggable("FirebaseCrashlytics", 2);
            // The cast requires an https URL; an http URL yields a plain HttpURLConnection and
            // throws ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Connect and read each time out after 10 seconds.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(header.getKey(), header.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // For error status codes HttpURLConnection throws IOException here, so execute
            // propagates it instead of returning a response.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1 at end of stream.
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                responseString = sb.toString();
            }
            return new HttpResponse(responseCode, responseString);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    public final void addHeader(String key, String value) {
        this.headers.put(key, value);
    }
}
