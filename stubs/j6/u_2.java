// Stand-in for Google Mobile Ads' video options (obfuscated name j6.u_2); a blank ad plays no video.
package j6;

public class u_2 {
    public final boolean a;

    public u_2(a builder) {
        this.a = builder.a;
    }

    public static class a {
        // Start muted.
        public boolean a;
    }
}
