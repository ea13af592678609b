package ssl.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import te.h_2;
import ze.e0_2;

/**
 * Forwards socket calls to one adapter that the factory builds on demand. Socket-factory queries
 * are answered here and never forwarded.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {
   /**
    * Stays null until the factory accepts a socket. After that it is never replaced, even for
    * later sockets of other classes.
    */
   public SocketAdapter delegate;
   public final SocketAdapterFactory socketAdapterFactory;

   public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
      super();
      h_2.e(socketAdapterFactory, "socketAdapterFactory");
      this.socketAdapterFactory = socketAdapterFactory;
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      h_2.e(sslSocket, "sslSocket");
      return this.socketAdapterFactory.matchesSocket(sslSocket);
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      h_2.e(sslSocket, "sslSocket");
      SocketAdapter adapter = this.findDelegate(sslSocket);
      // Returns null while no delegate exists and this socket does not match.
      return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
   }

   @Override
   public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
      h_2.e(sslSocketFactory, "sslSocketFactory");
      cc.c_2.q0(sslSocketFactory);
      // Always returns null, whatever factory is passed.
      return null;
   }

   @Override
   public boolean isSocketFactorySupported(SSLSocketFactory sslSocketFactory) {
      h_2.e(sslSocketFactory, "sslSocketFactory");
      cc.c_2.S(sslSocketFactory);
      return false;
   }

   @Override
   public boolean isSupported() {
      // Always true. Whether a given socket is handled is decided on each call through the
      // factory.
      return true;
   }

   @Override
   public void configureTls(SSLSocket sslSocket, String hostname, List<? extends e0_2> protocols) {
      h_2.e(sslSocket, "sslSocket");
      h_2.e(protocols, "protocols");
      SocketAdapter adapter = this.findDelegate(sslSocket);
      if (adapter != null) {
         adapter.configureTls(sslSocket, hostname, protocols);
      }

   }

   // Lazily creates the delegate from the first socket the factory accepts
   public final synchronized SocketAdapter findDelegate(SSLSocket socket) {
      // Synchronized so that concurrent first calls create at most one delegate.
      if (this.delegate == null && this.socketAdapterFactory.matchesSocket(socket)) {
         this.delegate = this.socketAdapterFactory.createSocketAdapter(socket);
      }

      return this.delegate;
   }

   public interface SocketAdapterFactory {
      boolean matchesSocket(SSLSocket sslSocket);

      SocketAdapter createSocketAdapter(SSLSocket sslSocket);
   }
}
