// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a rule that sends domains past the tunnel.
package traffic.rules;

import java.util.List;

public class BypassRule {
    public BypassRule(String name, String tunnel, List<String> domains) {
    }
}
