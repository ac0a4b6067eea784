package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

/**
 * The content of a task submission (sign-in, withdraw, reward) to /promotion/relation_task, sent as a JSON
 * string: the amount with its text and signature, and the withdraw or reward details of the task.
 */
@Keep
data class SignTaskParamsContentBean(
    val amount: Double = 0.0,
    val amountDesc: String? = null,
    val sign: String? = null,
    val withdraw: WithDrawParamsBean? = null,
    val extra: String? = null,
    val reward: RewardParamsBean? = null
)
