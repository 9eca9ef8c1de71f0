/*
 * DnsCallback whose success and failure handlers both do nothing.
 */
package net.zalrorix;

import app.dns.DnsCallback;

/**
 * 不关注dns解析结果的callback
 */

public final class NoOpCallback implements DnsCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
