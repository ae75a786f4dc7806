// Stand-in for androidx's ViewPager, which only Google's repository serves: the type alone, so that
// overscroll-decor's OverScrollDecoratorHelper, which names it in an overload, compiles here.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
