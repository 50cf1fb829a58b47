// Stand-in for the SpinKit library's loading spinner, which no registry here serves: a plain
// indeterminate progress spinner that a layout can show and hide.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
