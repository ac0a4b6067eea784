/*
 * Wraps WithdrawDetailItem records in a data class; the list reference is fixed, but the ArrayList
 * itself stays mutable.
 */
package com.weldeza.stepcount.mine.withdraw.entity

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WithdrawDetailEntity(
    val dataList: ArrayList<WithdrawDetailItem>
)
