/*
 * Reacts to broadcast intents by walking every registered peer and applying the action to the
 * matching ones. Connect and disconnect requests go to the connection manager. For a state-change
 * event, the peer whose address equals the event's device has its status, bonding value, device
 * type or battery fields updated and its timeout messages on the scheduler rearmed. It is then
 * reported through onStateChanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.britetix.sdk.api.BritetixConnectionManager.BroadcastActions;
import com.cylarex.jabraservice.Headset;

import java.util.List;

public class ConnectionBroadcastReceiver extends BroadcastReceiver {
	private final CommandSender headsetHandler;
	/**
	 * Gets onDisconnected when an ACL link drops, and onStateChanged after every state event for a
	 * matching peer.
	 */
	private final BodyMonitorListener connectionStateHandler;
	/**
	 * Holds pending messages under integer codes 2, 3 and 5, which this receiver cancels, posts
	 * immediately or posts after a delay.
	 */
	private final Scheduler timeoutScheduler;
	private final HeadsetRegistry headsetRegistry;
	private final ConnectionManager connectionManager;

	public ConnectionBroadcastReceiver(CommandSender headsetHandler2, BodyMonitorListener connectionStateHandler2, Scheduler timeoutScheduler2, HeadsetRegistry headsetRegistry2, ConnectionManager connectionManager) {
		headsetHandler = headsetHandler2;
		connectionStateHandler = connectionStateHandler2;
		timeoutScheduler = timeoutScheduler2;
		headsetRegistry = headsetRegistry2;
		this.connectionManager = connectionManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		BaseBundle extras = intent.getExtras();
		if(DebugFlags.enabled) {
			Log.d("ConnectionBroadcastRe"
					, "Got Broadcast:" + action);
		}

		// Actions are tested inside the peer loop, so with no registered peers a broadcast does
		// nothing beyond the debug log.
		for(com.cylarex.jabraservice.BtPeer peer : (List<com.cylarex.jabraservice.BtPeer>) headsetRegistry.getPeers()) {
			if (action.equals("com.cylarex.jabraservice.broadcast_disconnect_headset") || action.equals("com.cylarex.jabraservice.broadcast_connect_headset")) {
				String address = intent.getStringExtra("com.cylarex.jabraservice.headsetaddress");
				// Skip headsets other than the addressed one; no address means every headset.
				if (address != null && address.length()!=0 && !address.equals(peer.headset.bluetoothAddress)) {
					continue;
				}
				boolean disconnect = action.equals("com.cylarex.jabraservice.broadcast_disconnect_headset");
				if (disconnect) {
					this.connectionManager.disconnect(peer);
				} else {
					this.connectionManager.connect(peer, true);
				}
			}
			// The device address comes from the extras bundle, and the event code comes as a
			// serializable Integer that is unboxed here.
			if (action.equals("com.cylarex.jabraservice.action.STATE_CHANGED")) {
				String device = extras.getString("com.cylarex.jabraservice.device");
				int event = (Integer) intent.getSerializableExtra("com.cylarex.jabraservice.event");
				if(DebugFlags.enabled) {
					Log.d("ConnectionBroadcastRe"
							, "BROADCAST_BRITETIX_STATE_CHANGED, " + device + ", " + event);
				}
				// A null device or an unknown address matches no peer, so nothing is changed or
				// reported for that peer.
				if (device != null && device.equals(peer.headset.bluetoothAddress)) {
					switch (event) {
						case BroadcastActions.ACL_DISCONNECTED: {
							Headset.Supported secondaryEarbudConnectionSupport = peer.headset.secondaryEarbudConnectionSupport;
							Headset.ConnectStatus status = Headset.ConnectStatus.NOTCONNECTED;
							// ACL_DISCONNECTED marks the peer not connected, clears its battery
							// level and reports the disconnect.
							peer.setSecondaryEarbud(secondaryEarbudConnectionSupport, status);
							peer.setConnectStatus(status);
							peer.headset.batteryPercent = 0;
							this.connectionStateHandler.onDisconnected(peer);
							break;
						}
						// Plain ACL connects change no fields but still reach the onStateChanged
						// call below.
						case BroadcastActions.ACL_CONNECTED:
						case BroadcastActions.ACL_CONNECTED_AFTER_BONDING: {
							break;
						}
						// Events 4, 5 and 6 only store a bonded value on the headset.
						case 4: {
							peer.headset.bonded = 0;
							break;
						}
						case 5: {
							peer.headset.bonded = 2;
							break;
						}
						case 6: {
							peer.headset.bonded = 3;
							break;
						}
						case BroadcastActions.A2DP_PROF_DISCONNECTED:
						case BroadcastActions.HS_PROF_DISCONNECTED: {
							// Removing codes 3 and 2 first restarts the 4000 ms timer on every
							// profile event: a disconnect at 0 s schedules code 3 for 4 s, and a
							// connect at 1 s cancels it and schedules code 2 for 5 s.
							this.timeoutScheduler.removeMessages(3);
							this.timeoutScheduler.removeMessages(2);
							this.timeoutScheduler.sendMessageDelayed(this.timeoutScheduler.obtainMessage(3, device), 4000L);
							this.timeoutScheduler.removeMessages(5);
							// After this reset to UNKNOWN, a later profile connect skips the GAIA
							// branch until the type is set again.
							peer.setDeviceType(com.cylarex.jabraservice.BtPeer.DeviceType.UNKNOWN);
							peer.headset.batteryPercent = 0;
							break;
						}
						case BroadcastActions.A2DP_PROF_CONNECTED:
						case BroadcastActions.HS_PROF_CONNECTED: {
							this.timeoutScheduler.removeMessages(3);
							this.timeoutScheduler.removeMessages(2);
							this.timeoutScheduler.sendMessageDelayed(this.timeoutScheduler.obtainMessage(2, device), 4000L);
							// Only a peer already typed GAIA gets an immediate code 5 message, the
							// onConnected call and a cleared battery-critical flag.
							if (peer.getDeviceType() == com.cylarex.jabraservice.BtPeer.DeviceType.GAIA) {
								this.timeoutScheduler.removeMessages(5);
								this.timeoutScheduler.sendMessage(this.timeoutScheduler.obtainMessage(5, device));
								this.headsetHandler.onConnected(peer);
								peer.headset.batteryCritical = false;
							}
							break;
						}
						// Unrecognised events are only logged, and the peer still goes to
						// onStateChanged.
						default: {
							if(DebugFlags.enabled) {
								Log.d("ConnectionBroadcastRe"
										, "Unknown event:" + event);
							}
						}
					}
					this.connectionStateHandler.onStateChanged(peer);
				}
			}
		}

	}
}
