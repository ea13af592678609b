// Stand-in for the VPN SDK (no registry serves it; no real tunnel): an error type.
package vpnerrors;

public class PermissionCanceledException extends SdkError {
    public PermissionCanceledException() {
        super("VPN permission request canceled");
    }
}
