// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that hands a requested state to a listener.
package vpnsdk;

import tasks.Continuation;
import tasks.Task;
import vpncallbacks.VpnStateListener;
import vpnstate.ConnectionStatus;

public class StateObserver implements Continuation<ConnectionStatus, Void> {
    private final VpnStateListener listener;

    public StateObserver(VpnStateListener listener) {
        this.listener = listener;
    }

    @Override
    public Void then(Task<ConnectionStatus> task) {
        if (task.getError() != null) {
            listener.vpnError(task.getError());
        } else {
            listener.vpnStateChanged(task.getResult());
        }
        return null;
    }
}
