/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.tordaro.dri.module.user.ui;

public final class UserAuthenticationPlaceholder {}
