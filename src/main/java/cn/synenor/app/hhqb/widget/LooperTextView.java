/*
 * TextView with only the layout-inflation constructor, adding nothing to TextView's behaviour.
 */
package cn.synenor.app.hhqb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LooperTextView extends TextView {

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
