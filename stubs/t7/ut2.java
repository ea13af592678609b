// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.ut2: turns a request into its parcel).
package t7;

import android.content.Context;

public class ut2 {
    public static final ut2 a = new ut2();

    public k1_2 a(Context context, k1_2 request) {
        return request;
    }
}
