package com.app.model.coin;

/** EventBus event: a sign-in task was reported to the server; the tab host refreshes the task info. */
public final class SignTaskInfo {
}
