package com.tordaro.dri.module.goods.others;

/**
 * Posted by PolicyDialog: type 1 when the policy is accepted, 0 when it is refused.
 */
public class PolicyEvent {
    public int type;

    public PolicyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
