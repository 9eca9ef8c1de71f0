/*
 * Callback contract with separate success and failure notifications, neither of which carries
 * data.
 */
package app.dns;

public interface DnsCallback {
    void onSuccess();

    void onFailure();
}
