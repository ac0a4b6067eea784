package com.pribetix.parallelcalendar.vm;

import com.pribetix.parallelcalendar.base.BaseViewModel;

/**
 * The ViewModel shared by the calendar screens (MainActivity, WelcomeActivity, the tools and the tab pages): they
 * use only what BaseViewModel gives, its exception and integer streams.
 */
public class CommonVM extends BaseViewModel {
}
