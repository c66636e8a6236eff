/*
 * Implements an X509 trust manager that passes client and server chain checks to the platform's
 * default trust manager, so a chain is accepted only if the system trust store accepts it. The
 * default manager is looked up again on every check, and a failed lookup surfaces as a
 * CertificateException.
 */
package doit.com.servicesky.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SSLSocketClient$1 implements X509TrustManager {
    SSLSocketClient$1() {
        super();
    }

    // Looks up the platform's default X509 trust manager to validate chains against the system CAs.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }

    public void checkClientTrusted(X509Certificate[] x509CertificateArray, String s) throws CertificateException {
        defaultTrustManager().checkClientTrusted(x509CertificateArray, s);
    }

    public void checkServerTrusted(X509Certificate[] x509CertificateArray, String s) throws CertificateException {
        defaultTrustManager().checkServerTrusted(x509CertificateArray, s);
    }

    public X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers, not the default manager's list.
        return new X509Certificate[0];
    }
}
