/*
 * Immutable record that pairs a submit-task code and message with promotion and user data.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class SignRelationTaskBean(

    val submitTaskCode: String,
    val submitTaskMessage: String,
    val promotion: SignPromotionBean,
    val userInfo: UserInfo
)
