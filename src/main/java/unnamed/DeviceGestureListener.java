/*
 * Subscriber callbacks for gestures, available and active gesture settings, and pairing outcomes.
 * Several of them deliver raw untyped Sets, and a pair event carries request info and a failure
 * reason.
 */
package unnamed;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture;

import java.util.Set;

public interface DeviceGestureListener extends Subscriber {


   void onEntriesReceived(Set set);


   void onGestureWithSet(Gesture gesture, Set set);


   void onAvailableSettings(Set set);


   void onActiveSettings(Set set);


   void onGesture(final Gesture gesture);


   void onSetting(GestureSetting setting);

   void onPairEvent(RequestInfo info, FailureReason reason);
}
