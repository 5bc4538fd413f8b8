/*
 * Wraps the map that Alipay's payV2 returns, keeping only its two string entries.
 */
package com.galdatro.driverexam.data;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2: resultStatus "9000" is paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult != null) {
            // A key missing from the map also gives null.
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
