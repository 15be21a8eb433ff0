package com.tordaro.dri.common.utils.rx;

import io.reactivex.Scheduler;

/**
 * <p>
 * 线程调度器
 * </p>
 * 统一产生 ui 线程，计算线程，IO 线程
 *
 */
public interface SchedulerProvider {

  /**
   * Scheduler for work that has to run on the main thread.
   */
  Scheduler ui();

  Scheduler computation();

  Scheduler io();

}
