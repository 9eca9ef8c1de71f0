/*
 * Handles the install referrer service's setup callback. On an OK response the referrer string is
 * read and stored in InstallReferrer; whatever the response, the client's connection is ended
 * afterwards. A service disconnect is ignored.
 */
package app.startup;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the referrer once the connection is set up, keeps it in InstallReferrer, then closes the
 * connection.
 */
public final class ReferrerConnectionListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;

    public ReferrerConnectionListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // Any other response code leaves InstallReferrer.referrer at its previous value.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                if (referrer != null) {
                    InstallReferrer.referrer = referrer;
                }
            }
        } catch (Exception e) {
        } finally {
            // Sits in finally so the connection closes on success, on a non-OK code and after an
            // exception.
            client.endConnection();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
