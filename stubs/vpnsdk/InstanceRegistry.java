// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the registry of SDK instances.
package vpnsdk;

import java.util.HashMap;
import java.util.Map;

public class InstanceRegistry {
    public static final Map<String, InstanceRegistry> instances = new HashMap<>();
}
