/*
 * Empty event type that ConfirmWayBillDialog posts on EventBus when a confirmation succeeds.
 */
package com.tordaro.dri.module.order.entity;

import java.io.Serializable;

public class SignEvent implements Serializable {
}
