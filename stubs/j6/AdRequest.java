// Stand-in for Google Mobile Ads' ad request under its plain name, the same request as j6.f_2.
package j6;

import android.os.Bundle;

public class AdRequest extends f_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends f_2.a {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            a(adapterClass, extras);
            return this;
        }
    }
}
