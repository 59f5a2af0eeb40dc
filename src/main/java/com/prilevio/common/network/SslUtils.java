/*
 * Supplies the TLS socket factory and the matching X509 trust manager that ApiClient passes
 * together to OkHttp. Both use the platform defaults, and any setup failure is rethrown unchecked.
 */
package com.prilevio.common.network;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static SSLSocketFactory createSslSocketFactory() {

        SSLSocketFactory ssfFactory = null;

        try {

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null trust managers select the platform's default certificate validation.
            sslContext.init(null, null,
                    new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            // Because of this rethrow, the null initial value is never returned.
            throw new RuntimeException(e);
        }

        return ssfFactory;
    }

    /** The platform's default trust manager, which the null trust managers above select. */
    public static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast selects the init(KeyStore) overload over init(ManagerFactoryParameters); a
            // null store loads the system's default certificates.
            factory.init((java.security.KeyStore) null);
            // Only the first trust manager is used; if it is not X509, the cast fails and is
            // rethrown.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
