/*
 * Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), a device-and-service
 * SDK that no registry here serves: the factory of ZIMFacade.
 */
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
