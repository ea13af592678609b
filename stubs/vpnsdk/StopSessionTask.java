// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that stops the session: DISCONNECTING, then IDLE.
package vpnsdk;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import vpnstate.ConnectionStatus;

public class StopSessionTask implements Continuation<Void, Task<Void>> {
    private final SessionController controller;

    public StopSessionTask(SessionController controller, String reason) {
        this.controller = controller;
    }

    /** The returned task completes once the status is IDLE. */
    @Override
    public Task<Void> then(Task<Void> previous) {
        TaskCompletionSource<Void> stopped = new TaskCompletionSource<>();
        SdkInstance sdk = SdkInstance.getInstance();
        controller.callbackExecutor.execute(() -> {
            sdk.setStatus(ConnectionStatus.DISCONNECTING);
            controller.callbackExecutor.execute(() -> {
                sdk.stopped();
                stopped.setResult(null);
            });
        });
        return stopped.task;
    }
}
