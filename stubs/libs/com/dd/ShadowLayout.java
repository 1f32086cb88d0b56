// Stand-in for com.github.dmytrodanylyk.shadow-layout (com.dd.ShadowLayout), which the registry does
// not serve: a plain FrameLayout that draws its children, without the shadow.
package com.dd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
