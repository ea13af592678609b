package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad configuration the config server sends for this package (parsed by Gson). The defaults
 * are the state before any fetch: no networks, no ids, ads off.
 */
public class AdConfig {
    public List<String> adNetworks = new ArrayList<>();
    public boolean rotateNetworks;
    public boolean adsEnabled;
    public Admob admob = new Admob();
    public GreedyGame greedyGame = new GreedyGame();
    public List<String> appOpenNetworks = new ArrayList<>();
    public boolean alternateAppOpen;
    public boolean appOpenEnabled;
    public int adIntervalSeconds;
    public boolean intervalEnabled;
    public int nativeHeightPercent;
    public boolean autoNativeHeight;
    public boolean customNativeLayout;
    public Integer interstitialFrequency = 1;
    public boolean showBackInterstitial;
    public Integer exitScreenLimit = 0;
    // Holds "dashboard" and/or "thankyou".
    public String screens = "";
    public List<String> adSettings = new ArrayList<>();
    public int launchCount;
    public boolean useConnectScreen;
    public boolean skipLocation;
    // [0] and [1] are the VPN client settings, [2] the "-"-separated country list.
    public List<String> serverData = new ArrayList<>();
    public String retryRange = "1-1";
    public String clickUrl = "";
    public String qurekaUrl = "";
    public String qurekaPlacement = "";
    public String developerId = "";
    public String privacyPolicyUrl = "";

    public static class Admob {
        public List<String> interstitialIds = new ArrayList<>();
        public List<String> nativeIds = new ArrayList<>();
        public List<String> bannerIds = new ArrayList<>();
        public List<String> appOpenIds = new ArrayList<>();
    }

    public static class GreedyGame {
        public List<String> interstitialIds = new ArrayList<>();
        public List<String> nativeIds = new ArrayList<>();
        public List<String> appOpenIds = new ArrayList<>();
    }
}
