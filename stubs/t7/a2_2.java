// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.a2_2: what a loader knows; empty in the fallback loader).
package t7;

import android.content.Context;

public class a2_2 {
    Context context;
    x6.b.c_2 loaded;
    j6.c_2 listener;
}
