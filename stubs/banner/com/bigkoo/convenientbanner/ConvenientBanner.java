// Stand-in for the banner library's view, which no registry serves: a plain view; nothing calls it.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ConvenientBanner extends View {

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
