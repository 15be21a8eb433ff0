/*
 * Adds no members, so a LoginResult carries only what it inherits from User.
 */
package com.tordaro.dri.module.user.entity;

public class LoginResult extends User {
}
