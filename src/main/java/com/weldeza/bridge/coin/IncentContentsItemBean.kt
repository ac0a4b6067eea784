/*
 * Immutable holder of five integer fields, which R8 or ProGuard keep unrenamed.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class IncentContentsItemBean(val total: Int, val expire: Int, val incentType: Int, val value: Int, val status: Int)
