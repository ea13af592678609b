/*
 * Contract for platform-specific TLS helpers: whether a socket is handled, reading the negotiated
 * protocol, configuring a socket for a host and protocol list, and getting a trust manager from a
 * socket factory.
 */
package ssl.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

public interface SocketAdapter {
   boolean matchesSocket(SSLSocket sslSocket);

   /**
    * May return null; the delegating implementation does so when it has no delegate for the
    * socket.
    */
   String getSelectedProtocol(SSLSocket sslSocket);

   /**
    * Implementations may throw IllegalAccessException; DelegatingSocketAdapter returns null
    * instead.
    */
   X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) throws IllegalAccessException;

   boolean isSocketFactorySupported(SSLSocketFactory sslSocketFactory);

   boolean isSupported();

   void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
}
