/*
 * Indexes CA certificates by subject name so a certificate's issuer can be matched to possible
 * signers. The constructor groups the given certificates by subject, keeping insertion order;
 * findByIssuerAndSignature looks up the issuer name and tries each candidate's public key until
 * one verifies the signature. Equality and hashing depend only on this map.
 */
package app.trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CaCertificateStore implements CertificateStore {
    /**
     * Each set holds every CA with that subject; two CAs with the same name but different keys
     * share one set.
     */
    public final Map<X500Principal, Set<X509Certificate>> certsByIssuer;

    public CaCertificateStore(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate certificate : caCerts) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            // A certificate with no subject principal makes this throw.
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> set = map.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subjectX500Principal, set);
            }
            // The set ignores a certificate equal to one already stored, so a CA passed twice
            // counts once.
            set.add(certificate);
        }
        this.certsByIssuer = map;
    }

    /** Returns the CA certificate named as issuer whose key verifies the signature of cert, or null. */
    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X509Certificate certificate = null;
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // Only CAs whose subject equals this issuer are tried; with no entry the method returns
        // null without verifying anything.
        Iterable<X509Certificate> certsByIssuer = this.certsByIssuer.get(issuerX500Principal);
        if (certsByIssuer != null) {
            Iterator<X509Certificate> it = certsByIssuer.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                X509Certificate caCert = it.next();
                boolean result = false;
                try {
                    // verify throws when the key doesn't match; any exception just skips this
                    // candidate and moves to the next.
                    cert.verify(caCert.getPublicKey());
                    result = true;
                } catch (Exception e) {
                }
                if (result) {
                    certificate = caCert;
                    // The first candidate that verifies, in insertion order, is returned.
                    break;
                }
            }
            return certificate;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Map and set equality ignore order, so stores built from the same certificates in
        // different orders are equal.
        return other == this || ((other instanceof CaCertificateStore) && Intrinsics.areEqual(((CaCertificateStore) other).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
