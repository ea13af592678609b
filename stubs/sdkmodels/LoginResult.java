// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the answer to a login.
package sdkmodels;

public class LoginResult {
}
