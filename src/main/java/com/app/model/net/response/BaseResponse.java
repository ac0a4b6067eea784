package com.app.model.net.response;

import java.io.Serializable;

/**
 * The envelope every reply of the coin/promotion server comes in, parsed by Gson: a result code (1 = success),
 * a message and the data. The app reads it under several names (BaseResponse, ApiResponse, ApiResult,
 * DataResult, Resource); this is the one class.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
