/*
 * Serializable receipt rule extending Commonbase, holding an id, a name and four settings, all as
 * Strings. CardIssueManagerAct shows each one in a list row and puts it in a Bundle under "rule",
 * and AddCardIssueAct reads it back to prefill its form.
 */
package com.tordaro.dri.module.my.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class Rule extends Commonbase implements Serializable {
    private String reset;
    /**
     * AddCardIssueAct sends this as ruleId only when the form was opened with an existing rule.
     */
    private String ruleId;
    private String ruleName;
    /**
     * When saving, the form sends sourcegoodsPrice as price, weightTolerate as tolerate,
     * weightPrice as upPrice and reset as round.
     */
    private String sourcegoodsPrice;
    private String weightPrice;
    private String weightTolerate;

    public String getReset() {
        return this.reset;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public String getRuleName() {
        return this.ruleName;
    }

    public String getSourcegoodsPrice() {
        return this.sourcegoodsPrice;
    }

    public String getWeightPrice() {
        return this.weightPrice;
    }

    public String getWeightTolerate() {
        return this.weightTolerate;
    }

    public void setReset(String paramString) {
        this.reset = paramString;
    }

    public void setRuleId(String paramString) {
        this.ruleId = paramString;
    }

    public void setRuleName(String paramString) {
        this.ruleName = paramString;
    }

    public void setSourcegoodsPrice(String paramString) {
        this.sourcegoodsPrice = paramString;
    }

    public void setWeightPrice(String paramString) {
        this.weightPrice = paramString;
    }

    public void setWeightTolerate(String paramString) {
        this.weightTolerate = paramString;
    }
}
