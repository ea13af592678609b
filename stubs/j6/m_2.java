// Stand-in for Google Mobile Ads' load error (obfuscated name j6.m_2).
package j6;

public class m_2 extends a {
    public m_2(String message) {
        super(message);
    }

    // The error every stand-in load reports when the device is offline.
    public static m_2 offline() {
        return new m_2("No network connection");
    }
}
