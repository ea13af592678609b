// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the keys of its components.
package components;

public final class ComponentKeys {
    private ComponentKeys() {
    }

    public static String keyFor(Class<?> type) {
        return type.getName();
    }
}
