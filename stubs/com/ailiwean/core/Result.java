/* Stand-in for NBZxing-Scan (com.github.ailiwean:NBZxing-Scan): a code read by the camera. */
package com.ailiwean.core;

public class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
