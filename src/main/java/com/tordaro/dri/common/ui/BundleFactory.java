/*
 * Creates a new Bundle holding one string under the given key.
 */
package com.tordaro.dri.common.ui;

import android.os.Bundle;

public final class BundleFactory {
    public static Bundle createBundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }
}
