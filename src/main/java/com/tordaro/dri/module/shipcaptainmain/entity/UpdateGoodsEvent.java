/*
 * Has no fields, so an instance carries no data beyond its type.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import java.io.Serializable;

public class UpdateGoodsEvent implements Serializable {

    public UpdateGoodsEvent() {
    }
}
