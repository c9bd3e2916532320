package com.belriza.speak4me.TextviewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the Ubuntu Medium font from the assets.
 */
public class UbuntuMediumTextview extends TextView {

    public UbuntuMediumTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Ubuntu-Medium.ttf"));
    }
}
