/*
 * A quiz question with its options and answer index, shown as a multi-type adapter item.
 */
package com.weldeza.pharse.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class PhraseBean(
    val question: List<String>? = null, //问题
    val answers: List<String>? = null, //选项
    val right_index: Int = -1, //正确答案位置
    val type: Int = -1, //答题类型
    val blank_index: List<Int>? = null,
    override val itemType: Int = 1,
) : MultiItemEntity {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var user: RoboUserBean? = null
}
