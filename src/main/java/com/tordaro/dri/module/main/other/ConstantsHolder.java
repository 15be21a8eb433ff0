/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.tordaro.dri.module.main.other;

public final class ConstantsHolder {
}
