// Stand-in for Google Mobile Ads' native ad loader (obfuscated name j6.e_2).
package j6;

import android.content.Context;

import t7.ut2;
import t7.z1_2;

public class e_2 {
    public final ut2 a;
    public final Context b;
    public final z1_2 c;

    public e_2(Context context, z1_2 loader, ut2 parcels) {
        this.a = parcels;
        this.b = context;
        this.c = loader;
    }
}
