// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a transport component, named only by key.
package com.northghost.caketube;

public class CaketubeTransportFactory {
}
