package com.app.core.event;

/** EventBus event: the user's data (coins, tasks) was refreshed; the tab host shows the task popup. */
public final class AdEvents {
}
