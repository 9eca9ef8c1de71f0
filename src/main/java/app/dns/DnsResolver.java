/*
 * Resolves host names to IPv4 addresses over DNS-over-HTTPS and caches the results in a
 * process-wide singleton. lookupAsync marks a host pending and runs queryDns on a pooled
 * background thread, with up to two attempts. On success it stores a DomainRecord in the cache;
 * then, on the main thread, it reports success or failure through the DnsCallback held in the
 * shared request's data field. NetworkReceiver calls refreshOnNetworkChange, which empties the
 * cache when the device connects on a different network type.
 */
package app.dns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.webview.GoodMessageSendAskLambda;

public final class DnsResolver {
    public static DnsResolver instance;
    /**
     * Maps each host to its record; every write in this class locks the map itself.
     */
    public HashMap<String, DomainRecord> cache;
    /**
     * Hosts with a lookup in flight: added in lookupAsync and removed in onPostExecute; a host
     * already present makes lookupAsync return at once.
     */
    public HashSet<String> pending;
    public DnsJsonRequest request;
    /**
     * Type of the last connected network as reported by NetworkInfo.getType, or -1 before any
     * connection has been seen.
     */
    public int networkType;
    public NetworkReceiver networkReceiver;
    /**
     * The most recent lookup task; starting a new lookup requests cancellation of it.
     */
    public AsyncTask<Void, Void, Object> lookupTask;

    /**
     * Builds the singleton lazily under the class lock, so concurrent first calls share one
     * instance; request and lookupTask stay null until the first lookup.
     */
    public synchronized static DnsResolver getInstance() {
        if (instance == null) {
            DnsResolver resolver = new DnsResolver();
            Random random = new Random();

            resolver.cache = new HashMap();
            resolver.pending = new HashSet();
            resolver.networkReceiver = new NetworkReceiver();
            resolver.networkType = -1;
            instance = resolver;

        }

        return instance;
    }


    /**
     * Clears the cache and records the new type only when the active network is connected on a
     * type different from networkType. A disconnect yields -1 and changes nothing, so going Wi-Fi,
     * offline, then Wi-Fi again keeps the cache, while Wi-Fi then mobile clears it. Any exception,
     * such as a missing connectivity service, is swallowed and leaves state as it was.
     */
    public final void refreshOnNetworkChange(Context context) {
        try {
            int newType;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                newType = info.getType();
            } else {
                newType = -1;
            }

            // connected on a different network type: drop cached records
            if (newType != this.networkType && newType != -1) {
                ArrayList hosts = DnsConfig.hosts;
                synchronized (this.cache) {
                    this.cache.clear();
                }
                this.networkType = newType;
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Only one task is tracked, so starting a lookup for a second host requests cancellation of
     * the task still running for the first.
     */
    public final void lookupAsync(String host) {
        if (this.pending.contains(host)) return;
        this.pending.add(host);
        AsyncTask task = this.lookupTask;
        if (task != null) {
            task.cancel(true);
        }

        this.lookupTask = new AsyncTask<Void, Void, Object>() {

            @Override
            public final Object doInBackground(Void... params) {
                Object result = null;
                int count = 0;
                // up to two attempts
                while (count < 2) {
                    try {
                        String ip = queryDns(DnsResolver.this, host);
                        if (!TextUtils.isEmpty(ip)) {
                            DomainRecord record = new DomainRecord();
                            record.domain = host;
                            record.ip = ip;
                            // Records created here carry the 300 seconds from DnsConfig rather
                            // than the 600-second default.
                            record.ttl = DnsConfig.ttlSeconds;
                            synchronized (DnsResolver.this.cache) {
                                DnsResolver.this.cache.put(host, record);
                                result = record;
                            }
                        }
                        // Any attempt that returns without throwing ends the loop, even with an
                        // empty answer; result then stays null and the lookup reports failure
                        // instead of retrying.
                        break;
                    } catch (Exception e) {
                        result = e;
                        e.printStackTrace();
                        // The exception is kept as the result, so two failures in a row return the
                        // second exception, while a failure followed by a success returns the
                        // cached record.
                        count++;
                    }
                }

                return result;
            }

            @Override
            public final void onPostExecute(Object result) {
                super.onPostExecute(result);
                // Lazily creates the shared request with method code 3 and a NoOpCallback,
                // matching the setup in queryDns.
                if (DnsResolver.this.request == null) {
                    DnsResolver.this.request = new DnsJsonRequest(3);
                    DnsResolver.this.request.data = new NoOpCallback();
                }

                // complete request
                DnsCallback callback = (DnsCallback) DnsResolver.this.request.data;
                if (callback == null) {
                    return;
                }

                // A null result (empty answer) and an exception both count as failure; only a
                // cached DomainRecord counts as success.
                if (!(result instanceof DomainRecord)) {
                    callback.onFailure();
                } else {
                    callback.onSuccess();
                }

                // The host leaves pending only after a callback has run; after that, a later
                // lookupAsync for it can start a new query.
                DnsResolver.this.pending.remove(host);
            }
        };
        // Runs on the shared thread pool, so lookups can overlap with other AsyncTasks instead of
        // queuing on the serial default executor.
        this.lookupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Performs one blocking query for the A record of domain and returns the data field of the
     * first answer, or null when the body is empty or lacks a usable answer. The domain is
     * appended to the query string unchanged.
     */
    public static String queryDns(DnsResolver resolver, String domain) throws IOException {
        String response = "";
        if (resolver.request == null) {
            resolver.request = new DnsJsonRequest(3);
            resolver.request.data = new NoOpCallback();
        }

        // type=A asks for IPv4 address records; the accept header selects the JSON response
        // format.
        String path = "https://1.1.1.1/dns-query?name=" + domain + "&type=A";
        HashMap headers = DnsJsonRequest.headers;
        HttpURLConnection conn = null;
        InputStream instream = null;
        BufferedReader reader = null;
        IOException exception = null;

        // request dns
        try {
            conn = GoodMessageSendAskLambda.openConnection(path, headers);
            int status = conn.getResponseCode();
            // A non-200 status is thrown here, caught by the IOException handler below, and
            // rethrown only after the connection and streams are released.
            if (status == 200) {
                instream = conn.getInputStream();
                InputStreamReader streamReader = new InputStreamReader(instream, "utf-8");
                reader = new BufferedReader(streamReader);
                StringBuffer sbf = new StringBuffer();

                // Lines are joined without newlines; JSON treats line breaks between tokens as
                // whitespace, so parsing is unaffected.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        response = sbf.toString();
                        break;
                    }

                    sbf.append(line);
                }
            } else {
                throw new IOException("HttpStatusCode [" + status + "]");
            }
        } catch (IOException e) {
            exception = e;
        } catch (Throwable ignored) {
            // other failures are ignored and the response stays as read so far
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        // Rethrown after the finally block, so cleanup has already run; lookupAsync counts it as a
        // failed attempt.
        if (exception != null) {
            throw exception;
        }

        String ip = null;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                int status = object.optInt("Status", -1);
                // Status 0 is the DNS NOERROR code; any other code, or a missing Status (defaulted
                // to -1), leads to a null return.
                if (status == 0) {
                    JSONArray answers = object.optJSONArray("Answer");
                    if (answers != null && answers.length() > 0) {
                        JSONObject answer = answers.optJSONObject(0);
                        if (answer != null) {
                            // optString yields an empty string when data is absent, and
                            // lookupAsync treats that as no address.
                            ip = answer.optString("data");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON becomes an IOException, so the caller retries it like a network
                // error.
                throw new IOException(e);
            }
        }
        return ip;

    }

    /**
     * Ignores the intent contents and hands the context to the singleton's refreshOnNetworkChange.
     */
    public static final class NetworkReceiver extends BroadcastReceiver {

        public NetworkReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            ArrayList hosts = DnsConfig.hosts;
            DnsResolver resolver = getInstance();
            resolver.refreshOnNetworkChange(context);
        }
    }

    /**
     * Default DnsCallback installed on the shared request; both methods only read DnsConfig.hosts
     * and have no other effect.
     */
    public static final class NoOpCallback implements DnsCallback {
        public NoOpCallback() {
        }

        @Override
        public final void onSuccess() {
            ArrayList hosts = DnsConfig.hosts;
        }

        @Override
        public final void onFailure() {
            ArrayList hosts = DnsConfig.hosts;
        }
    }
}
