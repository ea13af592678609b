/*
 * SocketAdapter that forwards TLS work to a second adapter, built lazily by a
 * SocketAdapterFactory. matchesSocket asks the factory directly. getSelectedProtocol and
 * configureTls go through findDelegate, which creates the delegate from the first matching socket
 * and reuses it afterwards. With no delegate and a non-matching socket, those two calls return
 * null or do nothing. It supports no socket factory: trustManager returns null and
 * isSocketFactorySupported returns false, while isSupported always returns true.
 */
package ssl.adapter;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

public final class DelegatingSocketAdapter implements SocketAdapter {
   /**
    * Written only inside the synchronized findDelegate; once set it is never replaced.
    */
   public SocketAdapter delegate;
   public final SocketAdapterFactory socketAdapterFactory;

   public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
      super();
      Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
      this.socketAdapterFactory = socketAdapterFactory;
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      return this.socketAdapterFactory.matchesSocket(sslSocket);
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      SocketAdapter adapter = this.findDelegate(sslSocket);
      // A null adapter means no delegate exists for this socket, so no protocol is reported.
      return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
   }

   @Override
   public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
      Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
      return null;
   }

   @Override
   public boolean isSocketFactorySupported(SSLSocketFactory sslSocketFactory) {
      Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
      return false;
   }

   @Override
   public boolean isSupported() {
      return true;
   }

   @Override
   public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      Intrinsics.checkNotNullParameter(protocols, "protocols");
      SocketAdapter adapter = this.findDelegate(sslSocket);
      if (adapter != null) {
         adapter.configureTls(sslSocket, hostname, protocols);
      }

   }

   // Lazily creates the delegate from the first socket the factory accepts
   public final synchronized SocketAdapter findDelegate(SSLSocket socket) {
      // Example: a first non-matching socket leaves delegate null and gets null; the next matching
      // socket creates it; after that even a non-matching socket gets the existing delegate,
      // because the null check comes first.
      if (this.delegate == null && this.socketAdapterFactory.matchesSocket(socket)) {
         this.delegate = this.socketAdapterFactory.createSocketAdapter(socket);
      }

      return this.delegate;
   }

   /**
    * Decides which sockets an adapter handles and builds the adapter for one of them. Here
    * createSocketAdapter is called only after matchesSocket returned true.
    */
   public interface SocketAdapterFactory {
      boolean matchesSocket(SSLSocket sslSocket);

      SocketAdapter createSocketAdapter(SSLSocket sslSocket);
   }
}
