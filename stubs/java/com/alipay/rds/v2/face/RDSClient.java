/*
 * Stand-in for a class of the Alipay device-id/face SDK (com.alipay.rds), which no registry here
 * serves; only com/alipay/deviceid/module/x/cn.java uses it.
 */
package com.alipay.rds.v2.face;

public class RDSClient {

    /** The SDK's debug switch; off. */
    public static boolean isDebug() {
        return false;
    }
}
