/*
 * Performs certificate checks by delegating to the platform's default X509 trust manager. That
 * manager is built from the default TrustManagerFactory algorithm over the system trust store. If
 * no such manager can be obtained, both checks throw CertificateException and no accepted issuers
 * are reported.
 */
package app.common;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final public class TrustAllManager implements X509TrustManager {
    // 交由系统默认的信任库校验证书
    private final X509TrustManager systemTrustManager = findSystemTrustManager();

    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trust store,
            // and the first X509 manager it offers is used.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] certs, final String authType)
            throws CertificateException {
        // Without a delegate, the check rejects every chain instead of accepting it.
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkServerTrusted(certs, authType);
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] certs, final String authType)
            throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkClientTrusted(certs, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array is returned when no delegate exists.
        if (systemTrustManager == null) {
            return new X509Certificate[]{};
        }
        return systemTrustManager.getAcceptedIssuers();
    }
}
