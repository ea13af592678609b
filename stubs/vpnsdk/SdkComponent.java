// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the SDK's component set.
package vpnsdk;

import java.util.concurrent.Executor;

import tasks.TaskExecutor;

public class SdkComponent {
    public final Executor executor = TaskExecutor.background;
}
