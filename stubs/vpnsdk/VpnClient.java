// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the client that logs in; clients are kept by name.
package vpnsdk;

import java.util.HashMap;
import java.util.Map;

import auth.Credentials;
import sdkmodels.LoginResult;
import tasks.TaskExecutor;
import vpncallbacks.ResultCallback;

public class VpnClient {
    public static final Map<String, VpnClient> clients = new HashMap<>();
    private volatile boolean loggedIn;

    /** The login holds at once, so a connect issued right after it finds the client logged in. */
    public void login(Credentials credentials, ResultCallback<LoginResult> callback) {
        loggedIn = true;
        TaskExecutor.main.execute(() -> callback.success(new LoginResult()));
    }

    public void checkLogin(ResultCallback<Boolean> callback) {
        boolean answer = loggedIn;
        TaskExecutor.main.execute(() -> callback.success(answer));
    }
}
