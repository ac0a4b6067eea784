package com.app.feature.tools.util.json;

/**
 * 供 Gson 解析使用的类型标记
 */
public final class JsonType extends com.google.gson.reflect.TypeToken<Object> {

}
