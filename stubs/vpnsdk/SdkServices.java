// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the SDK's services.
package vpnsdk;

import vpncore.VpnCore;

public class SdkServices {
    public final VpnCore vpnCore = new VpnCore();
}
