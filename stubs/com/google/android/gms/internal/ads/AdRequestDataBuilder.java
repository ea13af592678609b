// Stand-in for an internal of Google Mobile Ads' native ad loading: the request builder.
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.HashSet;

public class AdRequestDataBuilder {
    public final Collection<String> testDeviceIds = new HashSet<>();
}
