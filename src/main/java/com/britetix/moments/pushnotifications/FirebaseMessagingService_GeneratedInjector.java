/*
 * A Hilt component contract that injects dependencies into a FirebaseMessagingService instance.
 */
package com.britetix.moments.pushnotifications;

public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
