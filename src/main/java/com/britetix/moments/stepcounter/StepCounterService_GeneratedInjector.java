/*
 * A Hilt component contract that injects dependencies into a StepCounterService instance.
 */
package com.britetix.moments.stepcounter;

public interface StepCounterService_GeneratedInjector {
  void injectStepCounterService(StepCounterService stepCounterService);
}
