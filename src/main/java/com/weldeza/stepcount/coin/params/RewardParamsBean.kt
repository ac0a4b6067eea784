/*
 * Holds reward parameters: a required value, with type defaulting to 1 and expire to 0.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

@Keep
data class RewardParamsBean(val value: Int, val type: Int = 1, val expire: Int = 0)
