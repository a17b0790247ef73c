// Stand-in for the short name butterknife.a.a_2 that the committed bindings use: ButterKnife 8.8.1's
// DebouncingOnClickListener (drops clicks posted in the same frame), with the click handed to a(View).
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
