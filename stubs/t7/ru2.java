// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.ru2: the ad client).
package t7;

public class ru2 {
}
