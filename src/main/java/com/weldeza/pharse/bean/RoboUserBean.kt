/*
 * Nickname and picture of the user attached to a PhraseBean.
 */
package com.weldeza.pharse.bean

import androidx.annotation.Keep

@Keep
data class RoboUserBean(
    val nickName: String,
    val pic: String,
)
