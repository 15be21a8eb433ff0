/*
 * Generates a random picture code: one shared instance picks characters, remembers them as code
 * and draws them in random dark colours over white with four random lines on top.
 */
package com.tordaro.dri.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * The login picture code: createBitmap draws a new random four-character code, getCode gives the
 * code last drawn.
 */
public class CaptchaManager {
    /**
     * Digits 2 to 9 and letters without I, O, i, l and o.
     */
    public static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    public static final int WIDTH = 240;
    public static final int HEIGHT = 80;
    public static final int LENGTH = 4;

    public static CaptchaManager instance;

    public final Random random = new Random();
    public String code = "";

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        // The code is replaced before drawing, so getCode matches only the newest bitmap and is ""
        // until the first call.
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            // Channels below 150 keep each glyph dark on the white background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Spreads the glyphs over the middle 200 px: x is 20, 70, 120 and 170.
            float x = 20 + i * (WIDTH - 40) / (float) LENGTH;
            // Baseline from 52 up to 67 px, a random drop of 0 to 15 px per character.
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
