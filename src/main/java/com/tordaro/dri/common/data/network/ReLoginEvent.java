package com.tordaro.dri.common.data.network;

/**
 * Posted when the server has forced this session offline; the top activity opens the login screen.
 */
public class ReLoginEvent {
}
