/*
 * Connects a device to a voice assistant handler. Construction attaches listeners for device
 * state, raw messages and device events, initializes the controller, and registers this object as
 * the controller's state listener. Messages with code 606, release events and audio-ready events
 * are forwarded to the controller as tasks on the device's executor. Controller events are passed
 * on to the registered listeners through the reply dispatcher. reserve adds a listener and returns
 * a session on success, and a disconnect triggers reset, which undoes attach and clears the
 * listeners.
 */
package unnamed;

import android.os.Bundle;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.mmi.DeviceEvent;
import com.britetix.sdk.api.va.IVoiceAssistantControl;
import com.britetix.sdk.api.va.IVoiceAssistantControlSession;
import com.britetix.sdk.api.va.IVoiceAssistantStateListener;
import com.britetix.sdk.api.va.VoiceAssistantEvent;
import com.britetix.sdk.extension.IDeviceStateListener;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.extension.IMessageListener;
import com.britetix.sdk.extension.IMessageWrapper;
import com.britetix.sdk.impl.util.Logg;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VoiceAssistantControl implements IVoiceAssistantControl, IVoiceAssistantStateListener
{
   protected final IBritetixDeviceExtensible device;
   protected final VoiceAssistantHandler2 controller;
   protected IMessageListener messageListener = (IMessageListener)messageWrapper -> {
      Logg.i("VoiceAssistantCtrl", "MessageListener: " + messageWrapper);
      // Only code 606 is acted on; other messages are only logged.
      switch(messageWrapper.getWhat())
      {
         // voice assistant event message
         case 606:
            onVoiceAssistantEvent(messageWrapper);
            break;
      }
   };
   
   protected Listener deviceEventListener = new Listener<DeviceEvent>() {
      public void onProvided(DeviceEvent event) {
         Logg.i("VoiceAssistantCtrl", "DeviceEvent: " + event);
         // Event types other than these two are ignored after logging.
         switch(event.event()) {
            case VOICE_ASSISTANT_RELEASED:
               onVoiceAssistantReleased();
               break;
            case AUDIO_READY:
               onAudioReadyEvent(event.parameters());
               break;
         }
         
      }

      public void onError(BritetixError error, Bundle bundle) {
         Logg.e("VoiceAssistantCtrl", "Error: " + error);
      }
   };
   /**
    * Only a disconnect leads to action, and it resets everything; other states are only logged.
    */
   protected IDeviceStateListener deviceStateListener = (IDeviceStateListener)(state) -> {
      Logg.i("VoiceAssistantCtrl", "StateChanged: " + state);
      switch(state) {
         case DISCONNECTED:
            onDeviceDisconnected();
            break;
         default:
            Logg.i("VoiceAssistantCtrl", "IDeviceStateListener: Unhandled state: " + state);
      }
      
   };
   /**
    * A set, so adding the same listener twice keeps a single entry and notifies it once per event.
    */
   private Set listeners = new HashSet();
   
   public VoiceAssistantControl(IBritetixDeviceExtensible device, VoiceAssistantHandler2 controller) {
      this.device = device;
      this.controller = controller;
      // attach runs during construction, so the listeners are live as soon as the object exists.
      this.attach();
   }
   
   public void addListener(IVoiceAssistantStateListener listener) {
      Logg.d("VoiceAssistantCtrl", "addListener(" + this.listeners.size() + "): " + listener);
      this.listeners.add(listener);
   }
   
   public void attach() {
      Logg.d("VoiceAssistantCtrl", "Attaching to BritetixDevice: " + this.device);
      this.device.addDeviceStateListener(this.deviceStateListener);
      this.device.addMessageListener(this.messageListener);
      this.device.subscribeDeviceEvents((Listener)this.deviceEventListener);
      this.controller.initialize();
      this.controller.addStateListener(this);
   }
   
   @Deprecated
   public void isAlexaAMASupported(final Callback<Boolean> callback) {
      this.device.execute(() -> device.getReplyDispatcher().reply(callback, this.controller.isAlexaAMASupported()), true, callback);
   }
   
   protected void onDeviceDisconnected() {
      Logg.d("VoiceAssistantCtrl", "onDeviceDisconnected");
      this.reset();
   }
   
   protected void onVoiceAssistantEvent(final IMessageWrapper messageWrapper) {
      Logg.d("VoiceAssistantCtrl", "onVoiceAssistantEvent");
      VoiceAssistantMessageParser.fromMessage(messageWrapper);
      this.device.execute(() -> {
         // Only the first byte of the parameter array is passed, together with arg1. A missing or
         // empty array fails inside the task, not in the caller.
         byte[] eventData = messageWrapper.getData().getByteArray("com.cylarex.jabraservice.voice_assistant_event_params");
         BritetixError error = this.controller.onVoiceAssistantEvent(messageWrapper.getArg1(), eventData[0]);
         if(BritetixError.NO_ERROR != error) {
            Logg.e("VoiceAssistantCtrl", "onVoiceAssistantEvent failed with " + error);
         }

      }, false);
   }
   
   public void onEvent(final VoiceAssistantEvent event) {
      Logg.d("VoiceAssistantCtrl", "onEvent: " + event);
      Logg.d("VoiceAssistantCtrl", "Notifying " + this.listeners.size() + " listeners");
      Iterator iterator = this.listeners.iterator();
      
      while(iterator.hasNext()) {
         final IVoiceAssistantStateListener l = (IVoiceAssistantStateListener)iterator.next();
         
         try {
            // If handing one listener to the dispatcher throws, the error is logged and the
            // remaining listeners still receive the event.
            this.device.getReplyDispatcher().reply(() -> {
               l.onEvent(event);
            });
         } catch (Exception e) {
            Logg.e("VoiceAssistantCtrl", "Failed to notify mDeviceEventListener " + l, e);
         }
      }
      
   }
   
   public void onVoiceAssistantReleased() {
      Logg.d("VoiceAssistantCtrl", "onVoiceAssistantReleased");
      this.device.execute(() -> {
         this.controller.onVoiceAssistantReleased();
      }, false);
   }
   
   public void removeListener(IVoiceAssistantStateListener listener) {
      Logg.d("VoiceAssistantCtrl", "removeListener: " + listener);
      this.listeners.remove(listener);
   }
   
   public void reserve(final IVoiceAssistantStateListener voiceAssistantStateListener, final Callback<IVoiceAssistantControlSession> callback, final byte voiceAssistantSessionType) {
      // The listener is added before the reservation is attempted, so it stays registered even
      // when reserve fails. On failure the session stays null and is sent to callback together
      // with the error.
      this.device.execute(() -> {
         this.addListener(voiceAssistantStateListener);
         BritetixError error = this.controller.reserve(voiceAssistantSessionType);
         
         VoiceAssistantControlSession session = null;
         
         if(BritetixError.NO_ERROR == error) {
            session = new VoiceAssistantControlSession(this.device, this.controller);
         }

         this.device.getReplyDispatcher().reply(callback, error, session);

      }, true, callback);
   }
   
   public void reset() {
      Logg.d("VoiceAssistantCtrl", "reset");
      // Removes this object from the controller before resetting it, then detaches every device
      // listener added by attach. To reuse the object, attach must be called again.
      this.controller.removeStateListener(this);
      this.controller.reset();
      this.device.removeDeviceStateListener(this.deviceStateListener);
      this.device.removeMessageListener(this.messageListener);
      this.device.unsubscribeDeviceEvents((Listener)this.deviceEventListener);
      this.listeners.clear();
   }
   
   private void onAudioReadyEvent(List parameters) {
      Iterator iterator = parameters.iterator();
      
      // Each parameter gets its own task, submitted in list order, and a failure is logged with
      // the parameter that caused it.
      while(iterator.hasNext()) {
         final DeviceEvent.Param param = (DeviceEvent.Param)iterator.next();
         this.device.execute(() -> {
            BritetixError error = this.controller.onAudioReady(param);
            if(BritetixError.NO_ERROR != error) {
               Logg.e("VoiceAssistantCtrl", "onVoiceAssistantAudioReadyEvent failed with " + error + " for " + param);
            }

         }, false);
      }
      
   }
}
