// Stand-in for an internal of Google Mobile Ads' native ad loading: the adapter factory (the stand-in has no adapters).
package com.google.android.gms.internal.ads;

public class AdapterFactory {
}
