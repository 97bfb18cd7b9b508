/*
 * Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), a device-and-service
 * SDK that no registry here serves: the callback that receives the verification result.
 */
package com.aliyun.aliyunface.api;

public interface ZIMCallback {

    /** Called on the main thread with the result; the return value is ignored here. */
    boolean response(ZIMResponse response);
}
