package com.weldeza.stepcount.coin.params

import TORDEFEN.QODDD0C0O.TORDEFEN.U0OO.CCQC_2
import androidx.annotation.Keep

@Keep
data class WithDrawParamsBean(val withdrawName: String, val withdrawLevel: String,
                              val withdrawType: Int = 4, val withdrawMobile: String,
                              val withdrawCurrency: String = CCQC_2.DOUOO0U(""), val levelId: Int,
                              val btype: Int = 1)
