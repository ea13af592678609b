// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.nu2: makes the loader builder for one ad unit).
package t7;

import android.content.Context;

public class nu2 {
    private final Context context;

    public nu2(ru2 client, Context context, String unitId, kd_2 adapters) {
        this.context = context;
    }

    public q_2 d(Context context, boolean unused) {
        return new q_2(this.context);
    }
}
