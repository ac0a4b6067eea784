/*
 * Logger adapter that writes through Android's log with a supplied format strategy; App registers
 * one.
 */
package com.weldeza.stepcount.project;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public final class AppLogConfig extends AndroidLogAdapter {
    public AppLogConfig(FormatStrategy settings) {
        super(settings);
    }
}
