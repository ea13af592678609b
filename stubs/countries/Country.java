// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a VPN location.
package countries;

public class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
