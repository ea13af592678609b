// Stand-in for Google Mobile Ads' ad request (obfuscated name j6.f_2), not rebuilt: it carries nothing a blank ad needs.
package j6;

import android.os.Bundle;

public class f_2 {
    public f_2(a builder) {
    }

    // The request builder.
    public static class a {
        // Adds network extras; they have no effect on a blank ad.
        public a a(Class<?> adapterClass, Bundle extras) {
            return this;
        }
    }
}
