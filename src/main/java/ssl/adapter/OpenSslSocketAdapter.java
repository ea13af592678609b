/*
 * Wraps one SSL socket class whose four TLS methods are looked up by reflection in the constructor
 * and reused. matchesSocket guards every socket call, so sockets of other classes are left
 * untouched or yield null. configureTls turns on session tickets, sets the host name, and sends
 * the ALPN list in wire form; getSelectedProtocol reads back the negotiated name. Factory-based
 * lookups are not supported: trustManager gives null and isSocketFactorySupported gives false.
 */
package ssl.adapter;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

/**
 * Configures and reads TLS on sockets of one OpenSSLSocketImpl class through that class's own
 * public methods, found by reflection.
 */
public class OpenSslSocketAdapter implements SocketAdapter {
   /**
    * Holds nothing; its constructor is private, so this field is its only instance.
    */
   public static final Companion Companion = new Companion();

   public final Class<?> sslSocketClass;
   private final Method setUseSessionTickets;
   private final Method setHostname;
   private final Method getAlpnSelectedProtocol;
   private final Method setAlpnProtocols;

   /**
    * Lookups use getMethod, so the class must expose all four as public methods; if any is
    * missing, construction fails with AssertionError.
    */
   public OpenSslSocketAdapter(Class<?> sslSocketClass) {
      Intrinsics.checkNotNullParameter(sslSocketClass, "sslSocketClass");
      this.sslSocketClass = sslSocketClass;
      try {
         this.setUseSessionTickets = sslSocketClass.getMethod("setUseSessionTickets", boolean.class);
         this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
         this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
         this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
      } catch (NoSuchMethodException e) {
         throw new AssertionError(e);
      }
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      // isInstance also accepts subclasses of the wrapped class.
      return this.sslSocketClass.isInstance(sslSocket);
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      if (!this.matchesSocket(sslSocket)) {
         return null;
      }
      // A null array, meaning nothing was negotiated, becomes a null result instead of an empty
      // string.
      byte[] alpn = (byte[]) this.invoke(this.getAlpnSelectedProtocol, sslSocket);
      return alpn != null ? new String(alpn, StandardCharsets.UTF_8) : null;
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
      if (!this.matchesSocket(sslSocket)) {
         return;
      }
      // Always turned on, before the host name and ALPN list are set.
      this.invoke(this.setUseSessionTickets, sslSocket, true);
      // With a null host name, no host name is set and ALPN is still configured.
      if (hostname != null) {
         this.invoke(this.setHostname, sslSocket, hostname);
      }
      // ALPN wire form: each protocol name preceded by its length in one byte.
      ByteArrayOutputStream alpn = new ByteArrayOutputStream();
      // Example: [HTTP_2, HTTP_1_1] become "h2" and "http/1.1", written as
      // 2,'h','2',8,'h','t','t','p','/','1','.','1', 12 bytes in all.
      for (Protocol protocol : protocols) {
         byte[] name = protocol.toString().getBytes(StandardCharsets.UTF_8);
         // write(int) keeps only the low 8 bits, so each name must be at most 255 bytes long.
         alpn.write(name.length);
         alpn.write(name, 0, name.length);
      }
      this.invoke(this.setAlpnProtocols, sslSocket, alpn.toByteArray());
   }

   /**
    * Wraps reflection failures as AssertionError, including exceptions thrown by the socket method
    * itself.
    */
   private Object invoke(Method method, SSLSocket sslSocket, Object... args) {
      try {
         return method.invoke(sslSocket, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         throw new AssertionError(e);
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
