/*
 * Request subclass that passes its method code to the superclass and shares a static one-entry
 * header map that asks the server for DNS JSON responses.
 */
package app.dns;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import java.util.HashMap;

public final class DnsJsonRequest extends BaseRequestCallback {

    public static final HashMap headers;

    public DnsJsonRequest(int httpMethod) {
        super(httpMethod);
    }

    static {
        HashMap h = new HashMap<Object, Object>(1);
        h.put("accept", "application/dns-json");
        headers = h;
    }
}
