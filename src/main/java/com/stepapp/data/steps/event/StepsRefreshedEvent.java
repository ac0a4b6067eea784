package com.stepapp.data.steps.event;

/**
 * EventBus event posted when today's step count changed.
 */
public final class StepsRefreshedEvent {
    public final int steps;

    public StepsRefreshedEvent(int steps) {
        this.steps = steps;
    }
}
