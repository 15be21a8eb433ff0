package com.tordaro.dri.common.data.network;

/**
 * Posted when a login has stored a new session.
 */
public class LoginEvent {
}
