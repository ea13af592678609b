/*
 * Loads three certificates from certs.pem and checks that the store picks an issuer by verifying
 * the child's signature, not by the issuer name alone.
 */
package app.trust;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Before;
import org.junit.Test;

public class CaCertificateStoreTest {
    // certs.pem: "CN=Test CA", a second "CN=Test CA" with another key, and "CN=Leaf" signed by the first.
    private X509Certificate ca, impostor, leaf;

    @Before
    public void load() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("certs.pem")) {
            X509Certificate[] certs = CertificateFactory.getInstance("X.509").generateCertificates(in)
                    .toArray(new X509Certificate[0]);
            ca = certs[0];
            impostor = certs[1];
            leaf = certs[2];
        }
    }

    @Test
    public void findsTheSignerAmongSameNamedCas() {
        // The impostor comes first with the same name, so a match on the name alone would return
        // it; only ca's key verifies the leaf.
        CertificateStore store = new CaCertificateStore(impostor, ca);
        assertSame(ca, store.findByIssuerAndSignature(leaf));
    }

    @Test
    public void wrongKeyOrUnknownIssuerGivesNull() {
        assertNull(new CaCertificateStore(impostor).findByIssuerAndSignature(leaf));
        // A store holding only leaf has nothing that issued ca.
        assertNull(new CaCertificateStore(leaf).findByIssuerAndSignature(ca));
    }
}
