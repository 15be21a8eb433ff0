package com.tordaro.dri.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The signing rule of a goods source or waybill: the loss it tolerates and the deduction for loss
 * beyond it. Monthly sources are priced in points (积分), the others in yuan (元).
 */
public final class FreightRuleFormatter {

    /**
     * @param toleratePercentage tolerated loss in percent of the amount
     * @param amount             the amount carried
     * @param unit               the unit of the amount
     * @param price              deduction per unit of loss beyond the tolerance
     * @param status             the waybill status ("0" for a goods source); the text is the same
     *                           for every status
     * @param monthly            "1" for a monthly source
     */
    public static String format(String toleratePercentage, String amount, String unit, String price,
                                String status, String monthly) {
        String percentage = TextUtils.isEmpty(toleratePercentage) ? "0" : toleratePercentage;
        String unitText = unit == null ? "" : unit;
        String money = "1".equals(monthly) ? "积分" : "元";
        StringBuilder text = new StringBuilder();
        text.append("允许损耗").append(percentage).append("%");
        try {
            BigDecimal tolerated = new BigDecimal(amount.trim()).multiply(new BigDecimal(percentage.trim()))
                    .divide(new BigDecimal(100), 3, RoundingMode.HALF_UP).stripTrailingZeros();
            text.append("（").append(tolerated.toPlainString()).append(unitText).append("）");
        } catch (RuntimeException e) {
            // no amount to compute the tolerated loss from
        }
        text.append("，超出部分按").append(MoneyFormatter.format(price)).append(money)
                .append("/").append(unitText).append("扣除");
        return text.toString();
    }

    public static String buildRuleText(String toleratePercentage, String amount, String unit, String price,
                                       String status, String monthly) {
        return format(toleratePercentage, amount, unit, price, status, monthly);
    }
}
