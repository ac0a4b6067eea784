/*
 * Provider contract whose single method hands out a Class object.
 */
package com.weldeza.bridge.wpcalendar;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWpCalendarChannel extends IProvider {
    Class<?> getCalendarClass();
}
