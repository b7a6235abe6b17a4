/*
 * Implements StreamingClient with fixed results. Each method taking a d22 returns an e2a.b-wrapped
 * value at once without suspending. The four plain getters return fields that no method in the
 * class assigns. Only owner is set, through the constructor.
 */
package unnamed;

import java.lang.ref.WeakReference;
import kotlin.Unit;

/**
 * Most calls complete at once with e2a.b(Unit.INSTANCE) and change no fields.
 */
public final class SettingsStore implements StreamingClient {
   /**
    * Held weakly, so this store doesn't keep its owner from being collected.
    */
   private WeakReference owner;
   private CameraSettings.ViewMode layout;
   private CameraSettings.WhiteboardMode mode;
   private Boolean enabled;
   private Boolean active;

   public SettingsStore(WeakReference owner) {
      super();
      this.owner = owner;
   }

   @Override
   public Object reset(d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object reportStatus(int index, CameraSettings.CameraAction action, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object handleEvent(CameraSettings.ViewMode viewMode, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object dispatch(CameraSettings.VolumeCommand command, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object handleAction(CameraSettings.PanTiltSpeed event, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object start(boolean enabled, CameraSettings.ViewMode preset, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object setEnabled(boolean enabled, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object processResponse(CameraSettings.PanTiltDirection event, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public Object sendRequest(CameraSettings.ZoomDirection direction, d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public CameraSettings.ViewMode getEvent() {
      return this.layout;
   }

   @Override
   public Object open(d22 $completion) {
      e2a.a companion = e2a.w;
      // Always yields VIRTUAL_DIRECTOR, independent of the layout field that getEvent returns.
      return e2a.b(CameraSettings.ViewMode.VIRTUAL_DIRECTOR);
   }

   @Override
   public CameraSettings.WhiteboardMode getMode() {
      return this.mode;
   }

   @Override
   public Object close(d22 $completion) {
      e2a.a companion = e2a.w;
      // Always yields WHITEBOARD_TWO, independent of the mode field that getMode returns.
      return e2a.b(CameraSettings.WhiteboardMode.WHITEBOARD_TWO);
   }

   @Override
   public Object connect(d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object flush(d22 $completion) {
      e2a.a companion = e2a.w;
      return e2a.b(Unit.INSTANCE);
   }

   @Override
   public Object stop(d22 $completion) {
      e2a.a companion = e2a.w;
      // Reports true, boxed through sj0.a.
      return e2a.b(sj0.a(true));
   }

   @Override
   public Object resume(d22 $completion) {
      e2a.a companion = e2a.w;
      // A null active counts as false. For example, null gives a boxed false, and TRUE gives a
      // boxed true.
      Boolean active = this.isActive();
      return e2a.b(sj0.a(active != null ? active.booleanValue() : false));
   }

   @Override
   public Boolean isActive() {
      return this.active;
   }

   @Override
   public Object pause(d22 $completion) {
      e2a.a companion = e2a.w;
      // Yields MEDIUM as a fixed PanTiltSpeed.
      return e2a.b(CameraSettings.PanTiltSpeed.MEDIUM);
   }
}
