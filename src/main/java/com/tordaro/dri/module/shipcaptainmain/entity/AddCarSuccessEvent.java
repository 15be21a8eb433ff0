/*
 * An empty Serializable marker whose type alone carries meaning.
 */
package com.tordaro.dri.module.shipcaptainmain.entity;

import java.io.Serializable;

public class AddCarSuccessEvent implements Serializable{
}
