package com.tordaro.dri.module.goods.entity;

/**
 * TCP 连接检查事件
 */
public class CheckTcpEvent {
}
