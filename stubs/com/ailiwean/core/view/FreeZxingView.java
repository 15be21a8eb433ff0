/* Stand-in for NBZxing-Scan (com.github.ailiwean:NBZxing-Scan): the scanning view; camera results arrive through resultBack, and parseBitmap decodes a picture with ZXing (com.google.zxing:core) and hands the result, or null, to resultBackFile. */
package com.ailiwean.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ailiwean.core.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public abstract class FreeZxingView extends BaseCameraView {
    public FreeZxingView(@NonNull Context context) {
        super(context);
    }

    public FreeZxingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeZxingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A code read by the camera. */
    public abstract void resultBack(@NonNull Result content);

    /** The code read from a picture by parseBitmap, or null when none was found. */
    public void resultBackFile(com.ailiwean.core.zxing.core.Result content) {
    }

    public void parseBitmap(Bitmap bitmap) {
        resultBackFile(bitmap == null ? null : decode(bitmap));
    }

    private static com.ailiwean.core.zxing.core.Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return new com.ailiwean.core.zxing.core.Result(
                    reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText());
        } catch (ReaderException e) {
            try {
                return new com.ailiwean.core.zxing.core.Result(
                        reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText());
            } catch (ReaderException again) {
                return null;
            }
        }
    }
}
