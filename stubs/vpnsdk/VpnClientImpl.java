// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the client made for a partner account.
package vpnsdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

public class VpnClientImpl extends VpnClient {
    public VpnClientImpl(ClientInfo clientInfo, UnifiedSDKConfig config) {
    }
}
