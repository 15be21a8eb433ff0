/*
 * Declares nothing of its own, so it holds only what Commonbase provides, marked Serializable.
 */
package com.tordaro.dri.module.user.entity;

import com.tordaro.dri.common.data.network.Commonbase;

import java.io.Serializable;

public class Register extends Commonbase implements Serializable {
}
