// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the task that applies the session mode.
package session;

import java.util.concurrent.Callable;

public class SetConfigTask implements Callable<Void> {
    private final SessionConfig config;
    private final int mode;

    public SetConfigTask(SessionConfig config, int mode) {
        this.config = config;
        this.mode = mode;
    }

    @Override
    public Void call() {
        config.mode = mode;
        return null;
    }
}
