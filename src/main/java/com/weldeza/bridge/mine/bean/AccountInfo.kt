/*
 * Holds a user's account data and picks currencies out of its list by numeric type.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val uid: String?,
    val supaNo: String?,
    val nickName: String?,
    val mobile: String?,
    val openId: String?,
    val upic: String?,
    val isCheat: Boolean,
    val currencies: List<Currency>?
) {
    /**
     * 余额（零钱）
     */
    fun getBalance(): Currency? {
        currencies?.forEach {
            // Returns the first entry of type 3, as getGold does for type 1; a null list or no
            // match gives null.
            if (it.type == 3) return it
        }
        return null
    }

    /**
     * 金币
     */
    fun getGold(): Currency? {
        currencies?.forEach {
            if (it.type == 1) return it
        }
        return null
    }

    /**
     * 是否绑定微信
     */
    fun isBindWechat(): Boolean {
        // Null and empty openId both count as not bound.
        if (openId.isNullOrEmpty()) return false
        return true
    }
}
