/*
 * Appends the formatted unit price and a caller-given suffix to the builder. It then shows the
 * builder's whole content, including any text already in it, in the given TextView.
 */
package com.tordaro.dri.module.goods.ui;

import android.widget.TextView;

import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.module.main.entity.GoodSource;

//获取仅价格的显示内容
public final class PriceTextHelper {
    public static void appendPriceText(GoodSource goodSource, StringBuilder builder, String priceText, TextView logisticsTickets) {
        builder.append(MoneyFormatter.format(goodSource.getPrice()));
        builder.append(priceText);

        logisticsTickets.setText(builder.toString());
    }
}
