package com.base.ad.model.entity;

/**
 * The place in the app a reward video or ad dialog is shown for. One type for the scene names the callers
 * use (AdSlot, AdSceneDto, EntryPoint, AdScenes, Scene, RewardSource, CoinScene, CoinAction).
 */
public enum AdSlot {
    DEFAULT_SCENE,
    SIGN_IN,
    FALLBACK,
    TASK,
    STEP_REWARD,
    GIFT_REWARD,
    COUNTDOWN_REWARD,
    WITHDRAW_TASK,
    WITHDRAW_REWARD,
    // the scenes of the rolling countdown dialog (CountdownDialog2)
    PING,
    ALTERNATE,
    OCR,
    CONTINUE
}
