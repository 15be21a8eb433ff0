/*
 * An empty serializable type with no fields, so receivers can act only on its type.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

public class RefreshFindGoodsEvent implements Serializable {
}
