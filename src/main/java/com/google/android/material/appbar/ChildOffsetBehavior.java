package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Public face of material's package-private ViewOffsetBehavior for app.scroll.AppBarScrollingBehavior,
 * which also reads AppBarLayout's package-private down pre-scroll range through it.
 */
public abstract class ChildOffsetBehavior<V extends View> extends ViewOffsetBehavior<V> {

    public ChildOffsetBehavior() {
        super();
    }

    public ChildOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected static int getDownNestedPreScrollRange(AppBarLayout appBarLayout) {
        return appBarLayout.getDownNestedPreScrollRange();
    }
}
