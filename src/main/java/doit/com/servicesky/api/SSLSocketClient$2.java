/*
 * Hostname verifier that passes each check to the current default HTTPS hostname verifier and
 * returns its answer unchanged.
 */
package doit.com.servicesky.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SSLSocketClient$2 implements HostnameVerifier {
    SSLSocketClient$2() {
        super();
    }

    public boolean verify(String s, SSLSession sSLSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sSLSession);
    }
}
