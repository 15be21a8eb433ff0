/* Stand-in for NBZxing-Scan (com.github.ailiwean:NBZxing-Scan): a code read from a picture. */
package com.ailiwean.core.zxing.core;

public final class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
