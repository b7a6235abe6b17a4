/*
 * Service task that has the measurement service generate an event ID for the receiver; on failure
 * it hands the receiver null instead.
 */
package unnamed;

final class GenerateEventIdTask extends ServiceTask {
   final BundleReceiver receiver;
   final MeasurementClient client;

   GenerateEventIdTask(MeasurementClient client, BundleReceiver receiver) {
      super(client, true);
      this.client = client;
      this.receiver = receiver;
   }

   @Override
   final void execute() {
      ((MeasurementService)Checks.checkNotNull(this.client.getService())).generateEventId(this.receiver);
   }

   @Override
   protected final void onFailure() {
      this.receiver.receive(null);
   }
}
