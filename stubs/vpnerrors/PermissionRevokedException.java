// Stand-in for the VPN SDK (no registry serves it; no real tunnel): an error type.
package vpnerrors;

public class PermissionRevokedException extends SdkError {
    public PermissionRevokedException() {
        super("VPN permission revoked");
    }
}
