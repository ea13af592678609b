package ssl.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

import okhttp3.Protocol;

public class OpenSslSocketAdapterTest {
    /** An unconnected socket: SSLSocket's abstract methods do nothing. */
    public static class PlainSocket extends SSLSocket {
        public String[] getSupportedCipherSuites() { return new String[0]; }
        public String[] getEnabledCipherSuites() { return new String[0]; }
        public void setEnabledCipherSuites(String[] s) { }
        public String[] getSupportedProtocols() { return new String[0]; }
        public String[] getEnabledProtocols() { return new String[0]; }
        public void setEnabledProtocols(String[] s) { }
        public SSLSession getSession() { return null; }
        public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        public void startHandshake() { }
        public void setUseClientMode(boolean b) { }
        public boolean getUseClientMode() { return true; }
        public void setNeedClientAuth(boolean b) { }
        public boolean getNeedClientAuth() { return false; }
        public void setWantClientAuth(boolean b) { }
        public boolean getWantClientAuth() { return false; }
        public void setEnableSessionCreation(boolean b) { }
        public boolean getEnableSessionCreation() { return true; }
    }

    /** Has the methods an OpenSSL socket offers; records what it is given and "selects" h2. */
    public static class OpenSSLSocketImpl extends PlainSocket {
        boolean tickets;
        String hostname;
        byte[] alpn;
        public void setUseSessionTickets(boolean b) { tickets = b; }
        public void setHostname(String h) { hostname = h; }
        public void setAlpnProtocols(byte[] p) { alpn = p; }
        public byte[] getAlpnSelectedProtocol() { return alpn == null ? null : "h2".getBytes(StandardCharsets.UTF_8); }
    }

    public static class ChildSocket extends OpenSSLSocketImpl {
    }

    @Test
    public void configuresAndReadsTlsThroughTheOpenSslAncestor() {
        DelegatingSocketAdapter adapter = new DelegatingSocketAdapter(new OpenSslSocketAdapterFactory("ssl.adapter"));
        ChildSocket socket = new ChildSocket();
        assertNull(adapter.getSelectedProtocol(socket));

        adapter.configureTls(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertTrue(socket.tickets);
        assertEquals("example.com", socket.hostname);
        assertArrayEquals("\u0002h2\u0008http/1.1".getBytes(StandardCharsets.UTF_8), socket.alpn);
        assertEquals("h2", adapter.getSelectedProtocol(socket));
        // The adapter is keyed on the ancestor class, so it takes any OpenSSLSocketImpl.
        assertTrue(adapter.delegate.matchesSocket(new OpenSSLSocketImpl()));
        assertFalse(adapter.delegate.matchesSocket(new PlainSocket()));
    }

    @Test
    public void refusesOtherPackagesAndSocketsWithoutOpenSslAncestor() {
        assertFalse(new OpenSslSocketAdapterFactory("ssl.adapt").matchesSocket(new ChildSocket()));
        DelegatingSocketAdapter other = new DelegatingSocketAdapter(new OpenSslSocketAdapterFactory("okhttp3"));
        assertNull(other.getSelectedProtocol(new ChildSocket()));
        assertNull(other.delegate);

        DelegatingSocketAdapter adapter = new DelegatingSocketAdapter(new OpenSslSocketAdapterFactory("ssl.adapter"));
        assertThrows(AssertionError.class, () -> adapter.getSelectedProtocol(new PlainSocket()));
    }
}
