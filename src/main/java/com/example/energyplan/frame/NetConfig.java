/*
 * Holds the server base addresses and picks BaseUrl once, in a static block, from API_TYPE.
 */
package com.example.energyplan.frame;

/**
 * description: 地址，由 API_TYPE 选择
 */
public class NetConfig {
    /**
     * Read only when the class loads, so a later change does not update BaseUrl.
     */
    public static int API_TYPE = 1;
    public static String BaseUrl;

    public static String BASE_URL2 = "https://files.example:9001/";

    //网址
    static{
        if(API_TYPE == 1){
            BaseUrl = "https://203.0.113.10:8080/sso/";
        }
        else if(API_TYPE == 2){
            BaseUrl = "http://test.example/";
        }
        else{
            BaseUrl = "";
        }
    }
}
