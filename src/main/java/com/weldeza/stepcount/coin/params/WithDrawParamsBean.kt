/*
 * Holds withdrawal request parameters: name, level, mobile and levelId must be given, while
 * withdrawType defaults to 4 and btype to 1.
 */
package com.weldeza.stepcount.coin.params

import app.ads.text.base.StringTable
import androidx.annotation.Keep

@Keep
data class WithDrawParamsBean(val withdrawName: String, val withdrawLevel: String,
                              val withdrawType: Int = 4, val withdrawMobile: String,
                              val withdrawCurrency: String = StringTable.decode(""), val levelId: Int,
                              val btype: Int = 1)
