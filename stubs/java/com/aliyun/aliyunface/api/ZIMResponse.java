/*
 * Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), a device-and-service
 * SDK that no registry here serves: the result of a verification.
 */
package com.aliyun.aliyunface.api;

public class ZIMResponse {

    /** The SDK's result code: 1000 = verified. */
    public int code;

    public ZIMResponse(int code) {
        this.code = code;
    }
}
