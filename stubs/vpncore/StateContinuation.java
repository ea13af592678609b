// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the step that reads the state from a state request.
package vpncore;

import tasks.Continuation;
import tasks.Task;
import vpnstate.ConnectionStatus;

public enum StateContinuation implements Continuation<ConnectionStatus, ConnectionStatus> {
    INSTANCE;

    @Override
    public ConnectionStatus then(Task<ConnectionStatus> task) {
        return task.getResult();
    }
}
