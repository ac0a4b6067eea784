/*
 * Immutable record pairing an integer id with name, description and url strings.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class LevelBean(val id: Int, val name: String, val desc: String, val url: String)
