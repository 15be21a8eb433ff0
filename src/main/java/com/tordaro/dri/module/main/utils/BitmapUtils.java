/*
 * Draws a square ARGB bitmap with a white disc, a smaller disc in the given color inset by the
 * padding, and optional white text centered over both. It also removes a size suffix from a
 * string.
 */
package com.tordaro.dri.module.main.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

public class BitmapUtils {
    public static Bitmap getNumberBitmap(int size, String color, String number) {
        // The default padding is a tenth of the size by integer division, so a size of 48 gives 4,
        // and any size under 10 gives 0, which leaves no white ring.
        return getNumberBitmap(size, color, size / 10, number);
    }

    public static Bitmap getNumberBitmap(int size, String color, int padding, String number) {//padding 间距
        Log.e("BitmapUtils", "iconSize:" + size + ",color" + color + ",padding:" + padding + ",number:" + number);
        // 创建输出位图, size 位图大小
        Bitmap iconcopy = Bitmap
                .createBitmap(size, size, Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvascircular = new Canvas(iconcopy);
        RectF rectF1 = new RectF(0f, 0, canvascircular.getWidth(),
                canvascircular.getHeight());
        //创建抗锯齿画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        //外圈白色
        paint.setColor(Color.WHITE);
        canvascircular.drawOval(rectF1, paint);//画圆
        //内圈为传入颜色
        paint.setColor(Color.parseColor(color));
        // The inner oval is inset by the padding on every side, so with size 48 and padding 4 it
        // spans 4 to 44; Color.parseColor throws IllegalArgumentException for a color string it
        // cannot parse.
        RectF rect = new RectF(padding, padding, rectF1.width() - padding, rectF1.height() - padding);
        canvascircular.drawOval(rect, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3.0f);
        // 设置字体大小, size 字体大小
        paint.setTextSize(size * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);

        //字体垂直居中
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The font's top is negative and its bottom positive, so subtracting both from twice the
        // center and halving places the glyphs' middle on the circle's center.
        float baseline = (rectF1.bottom + rectF1.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2f;
        if (!TextUtils.isEmpty(number)) {
            canvascircular.drawText(number, rectF1.centerX(), baseline, paint);//水平居中并且垂直居中绘制文字
        }
        return iconcopy;
    }

    public static String getAttachments(String attachments) {
        // Only the first suffix found, checked in this order, is removed, though every occurrence
        // of it is replaced; a null argument throws.
        if (attachments.contains("-200-200")) {
            return attachments.replace("-200-200", "");
        } else if (attachments.contains("-800-800")) {
            return attachments.replace("-800-800", "");
        } else {
            return attachments;
        }
    }
}
