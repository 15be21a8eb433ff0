/*
 * Empty serializable event with no fields, so a receiver can act only on its type.
 */
package com.tordaro.dri.module.my.entity;

import java.io.Serializable;

public class UpdateInfoEvent implements Serializable{

    public UpdateInfoEvent() {

    }
}
