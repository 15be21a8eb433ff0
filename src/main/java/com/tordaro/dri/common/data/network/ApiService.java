/*
 * Empty interface in the network package; it declares no endpoints or methods.
 */
package com.tordaro.dri.common.data.network;

public interface ApiService {

}
