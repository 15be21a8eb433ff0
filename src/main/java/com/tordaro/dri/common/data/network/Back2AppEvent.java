package com.tordaro.dri.common.data.network;

/**
 * Posted when the app comes back to the foreground.
 */
public class Back2AppEvent {
}
