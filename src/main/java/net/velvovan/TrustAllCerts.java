/*
 * Holds a TLS SSLContext and a hostname verifier that both pass their checks on to the platform
 * defaults. The context is built once in the static initializer around TrustAllManager, which
 * looks up the default X509 trust manager on every certificate check. The hostname verifier
 * forwards to HttpsURLConnection's default verifier.
 */
package net.velvovan;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCerts {
    public static final TrustAllCerts.AllowAllHostnameVerifier allowAllVerifier = new TrustAllCerts.AllowAllHostnameVerifier();
    public static SSLContext sslContext;
    public static TrustAllCerts.TrustAllManager trustAllManager;

    static {
        // On failure the exception is only printed: if getInstance fails, both fields stay null,
        // and if init fails, sslContext is set but not initialized.
        try {
            sslContext = SSLContext.getInstance("TLS");
            trustAllManager = new TrustAllCerts.TrustAllManager();
            // Null key managers and a null SecureRandom make SSLContext use its own defaults; only
            // the trust manager is supplied.
            sslContext.init(null, new TrustManager[]{trustAllManager}, null);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    public static final class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public final boolean verify(String hostname, SSLSession session) {
            // The default verifier is read on every call, so a later
            // HttpsURLConnection.setDefaultHostnameVerifier change takes effect here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static final class TrustAllManager implements X509TrustManager {
        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        /**
         * Builds a fresh TrustManagerFactory on each call, initialized with a null KeyStore so it
         * uses the platform's default trust store, and returns the first X509TrustManager it
         * offers. Setup failures are rethrown as CertificateException, the same type a rejected
         * chain produces.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
