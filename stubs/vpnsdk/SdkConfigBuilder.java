// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the SDK settings builder.
package vpnsdk;

public class SdkConfigBuilder {
}
