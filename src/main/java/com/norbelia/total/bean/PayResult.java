/*
 * Copies the three known keys of a payment result map into read-only fields. Other keys are
 * ignored, and a null map leaves every field null.
 */
package com.norbelia.total.bean;

import java.util.Map;

/**
 * Result map of Alipay PayTask.payV2: resultStatus ("9000" paid, "6001" cancelled, ...), result and
 * memo. Java-style bean: callers use both the getters and the Kotlin property form.
 */
public class PayResult {

    private String resultStatus;

    private String result;

    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly and case-sensitively. A Map holds each key once, so each field
        // is set at most once, and an absent key leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if ("resultStatus".equals(key)) {
                resultStatus = entry.getValue();
            } else if ("result".equals(key)) {
                result = entry.getValue();
            } else if ("memo".equals(key)) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Each value is wrapped in braces, so a null prints as {null} and an empty value as {}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
