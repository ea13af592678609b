// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a transport error with its code (181 connection lost, 191 traffic exceeded).
package transport;

import vpnerrors.SdkError;

public class VpnTransportException extends SdkError {
    public final int code;

    public VpnTransportException(int code) {
        super("VPN transport error " + code);
        this.code = code;
    }
}
