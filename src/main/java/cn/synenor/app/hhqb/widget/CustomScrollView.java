/*
 * ScrollView with only the layout-inflation constructor and no behaviour of its own.
 */
package cn.synenor.app.hhqb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
