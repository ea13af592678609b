package app.trust;

import java.security.cert.X509Certificate;

/** Finds the CA certificate that signed a given certificate. */
public interface CertificateStore {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
