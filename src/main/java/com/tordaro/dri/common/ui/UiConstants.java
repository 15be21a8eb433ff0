/*
 * Declares an empty final class with no members.
 */
package com.tordaro.dri.common.ui;

public final class UiConstants {
}
