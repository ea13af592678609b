// Stand-in for the VPN SDK (no registry serves it; no real tunnel): an error type.
package vpnerrors;

public class NoInternetException extends SdkError {
    public NoInternetException() {
        super("No internet connection");
    }
}
