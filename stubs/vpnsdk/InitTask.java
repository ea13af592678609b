// Stand-in for the VPN SDK (no registry serves it; no real tunnel): transport setup (no device here, so it only completes).
package vpnsdk;

import java.util.List;
import java.util.concurrent.Callable;

public class InitTask implements Callable<Void> {
    public InitTask(SdkComponent component, List<TransportConfig> transports) {
    }

    @Override
    public Void call() {
        return null;
    }
}
