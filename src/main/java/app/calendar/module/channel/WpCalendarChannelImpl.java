/*
 * Routed channel whose only behavior is to report MainActivity as the calendar's entry activity;
 * init does nothing.
 */
package app.calendar.module.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribetix.parallelcalendar.ui.MainActivity;
import com.weldeza.bridge.wpcalendar.IWpCalendarChannel;

/**
 * Route-registered channel that exposes the calendar's main activity.
 */
@Route(path = "/DC0QCCQwca/WpCalendarChannel")
public final class WpCalendarChannelImpl implements IWpCalendarChannel {

  @Override
  public void init(Context context) {
  }

  @Override
  public Class<?> getCalendarClass() {
    return MainActivity.class;
  }
}
