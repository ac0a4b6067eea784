// Stand-in for SwitchButton (com.kyleduo.switchbutton, not the real library): an on/off switch; the framework
// Switch's checked state, toggle and listener, with the library's class name so layouts and casts find it.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
