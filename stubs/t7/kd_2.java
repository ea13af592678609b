// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.kd_2: the adapter factory; the stand-in has no adapters).
package t7;

public class kd_2 {
}
