package com.example.energyplan.bean;

import java.util.Map;

/**
 * Reads the map that the Alipay SDK's AuthTask.authV2 returns. resultStatus is taken as it is;
 * result is a query string ("k1=v1&k2=v2...") whose result_code and auth_code are picked out.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      the map of AuthTask.authV2
     * @param removeBrackets strip the quotes or braces that wrap a value, e.g. "\"200\"" gives "200"
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    private String removeBrackets(String value) {
        if (value.length() >= 2
                && ((value.startsWith("\"") && value.endsWith("\""))
                || (value.startsWith("{") && value.endsWith("}")))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * "9000" means the user authorized.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" means the authorization succeeded.
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * The code the server exchanges for the member's Alipay account (request 58).
     */
    public String getAuthCode() {
        return authCode;
    }
}
