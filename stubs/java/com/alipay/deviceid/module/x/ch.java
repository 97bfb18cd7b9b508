/*
 * Stand-in for a class of the Alipay device-id SDK (com.alipay.deviceid), which no registry here
 * serves: the base of its collectors, extended by com/alipay/deviceid/module/x/cn.java.
 */
package com.alipay.deviceid.module.x;

public abstract class ch {

    /** The collected value (cn returns a JSONObject). */
    public abstract Object a();
}
