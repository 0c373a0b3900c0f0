// Stand-in for an obfuscated library call that no registry serves and whose name does not tell
// what it is: it does nothing, so that the start screen runs.
package b.s;

import android.app.Activity;

public final class f_2 {
    public static void d(Activity activity) {
    }
}
