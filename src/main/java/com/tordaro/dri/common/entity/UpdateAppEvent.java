package com.tordaro.dri.common.entity;

/**
 * Asks the lists to render again.
 */
public class UpdateAppEvent {
}
