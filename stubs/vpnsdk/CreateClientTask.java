// Stand-in for the VPN SDK (no registry serves it; no real tunnel): client registration with the partner server (none here, so it only completes).
package vpnsdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;

public class CreateClientTask implements Callable<Void> {
    public CreateClientTask(SdkComponent component, String name, ClientInfo clientInfo, UnifiedSDKConfig config) {
    }

    @Override
    public Void call() {
        return null;
    }
}
