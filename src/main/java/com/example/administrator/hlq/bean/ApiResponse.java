package com.example.administrator.hlq.bean;

/**
 * The API's common answer: code, msg and, for most calls, data. 200 is success; 403 means the
 * token sent is no longer valid.
 */
public class ApiResponse<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_INVALID = 403;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccessfull() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenInvalid() {
        return code == CODE_TOKEN_INVALID;
    }
}
