// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the core that reports the state.
package vpncore;

import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskExecutor;
import vpnsdk.SdkInstance;
import vpnstate.ConnectionStatus;

public class VpnCore {
    public final Executor workExecutor = TaskExecutor.background;
    public final Executor resultExecutor = TaskExecutor.background;

    public Task<ConnectionStatus> requestState() {
        return Task.forResult(SdkInstance.getInstance().status());
    }
}
