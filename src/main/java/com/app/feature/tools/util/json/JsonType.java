package com.app.feature.tools.util.json;

/**
 * 供 Gson 解析使用的类型标记
 */
public final class JsonType extends TORDEFEN.U0OO.ODQ0U.CD.DOUOO0U {

}
