// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.j1_2: the request builder).
package t7;

import java.util.Collection;
import java.util.HashSet;

public class j1_2 {
    // Test device ids.
    public final Collection<String> d = new HashSet<>();
}
