/*
 * Factory that recognises SSL sockets whose class name starts with a given package prefix and
 * builds an OpenSslSocketAdapter for them. createSocketAdapter walks from the socket's class up
 * its superclasses until one has the simple name "OpenSSLSocketImpl", and passes that class to the
 * adapter. Reaching the top of the hierarchy without finding it throws AssertionError.
 */
package ssl.adapter;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSslSocketAdapterFactory implements DelegatingSocketAdapter.SocketAdapterFactory {
   public final String packagePrefix;

   @Override
   public SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");

      Class<?> currentClass;
      Class<?> originalClass = currentClass = sslSocket.getClass();

      // Walk up the hierarchy until the OpenSSLSocketImpl class is found
      while (currentClass != null && !Intrinsics.areEqual(currentClass.getSimpleName(), "OpenSSLSocketImpl")) {
         currentClass = currentClass.getSuperclass();
         if (currentClass == null) {
            throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + originalClass);
         }
      }

      // The loop only exits normally with a non-null class whose simple name matched, so this
      // check passes.
      Intrinsics.checkNotNull(currentClass);
      return new OpenSslSocketAdapter(currentClass);
   }

   public OpenSslSocketAdapterFactory(String packagePrefix) {
      super();
      this.packagePrefix = packagePrefix;
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      String name = sslSocket.getClass().getName();
      Intrinsics.checkNotNullExpressionValue(name, "sslSocket.javaClass.name");
      // The added dot limits matching to that package and its subpackages: with prefix "a.b",
      // "a.b.Impl" matches but "a.bc.Impl" does not.
      return name.startsWith(this.packagePrefix + '.');
   }
}
