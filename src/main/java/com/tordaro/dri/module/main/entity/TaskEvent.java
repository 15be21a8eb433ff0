/*
 * Serializable class with no fields or methods; only its type carries meaning.
 */
package com.tordaro.dri.module.main.entity;

import java.io.Serializable;

public class TaskEvent implements Serializable {
}
