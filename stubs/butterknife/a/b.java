// Stand-in for the short name butterknife.a.b that the committed bindings use: ButterKnife 8.8.1's
// butterknife.internal.Utils (view lookups that throw when the id is missing or of the wrong type).
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b {

    private b() {
    }

    /** findRequiredView. */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType. */
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** castView. */
    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
