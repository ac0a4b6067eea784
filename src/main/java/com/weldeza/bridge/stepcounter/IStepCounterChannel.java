/*
 * Provider contract reporting today's step count and String-keyed step records.
 */
package com.weldeza.bridge.stepcounter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IStepCounterChannel extends IProvider {
    int getTodaySteps();
    Map<String, Integer> getStepRecords();
}
