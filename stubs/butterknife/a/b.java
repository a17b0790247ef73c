// Stand-in for ButterKnife 8.8.1's Utils under the short name the committed bindings use.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b {

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
