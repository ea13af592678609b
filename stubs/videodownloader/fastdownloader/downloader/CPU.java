// Stand-in for the SnackVideo request signer, a native library that cannot be had: it signs the
// given bytes with a SHA-256 digest, written as lowercase hex.
package videodownloader.fastdownloader.downloader;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CPU {

    public static String a(Context context, byte[] data, int flag) {
        try {
            StringBuilder sig = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sig.append(String.format("%02x", b));
            }
            return sig.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
