/*
 * Keeps per-device Bluetooth state (bonding, pending ACL links, ACL connection counts) and turns
 * each system broadcast into numbered events for other apps. onReceive reloads that state and the
 * registered receiver map from default shared preferences as JSON. It maps the action to a
 * DeviceEvent2, updates the collections only for devices the detector accepts, writes every
 * collection back, then hands the events to broadcastStateChanged. setBroadcastReceiver edits the
 * receiver map that onReceive reads, and getAclConnectedAddresses reads the count map that
 * onReceive writes.
 */
package com.cylarex.jabraservice;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BluetoothDeviceInfo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.DebugFlags;
import unnamed.BritetixDeviceDetector;

/**
 * Tracks Britetix Bluetooth bond, ACL and profile state across broadcasts and re-broadcasts changes
 * as numbered events. All state lives in default shared preferences as JSON, since each broadcast
 * reloads it.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {
	
	private static final boolean debug=DebugFlags.DEBUG;
	
	// Bluetooth state changes handled by this receiver
	private enum DeviceEvent2 {
		/**
		 * UNKNOWN is the starting value in onReceive and stays when an action or state has no
		 * mapping; its switch case adds no events, so nothing is broadcast.
		 */
		UNKNOWN, 
		BONDING, BONDED, BOND_NONE, 
		ACL_CONNECTED,ACL_DISCONNECTED, 
		HS_PROF_DISCONNECTED, HS_PROF_CONNECTED, 
		A2DP_PROF_DISCONNECTED, A2DP_PROF_CONNECTED};
	
	public static Set<String> getAclConnectedAddresses(Context context)
	{
		// If the stored value is absent or is not a JSON object, the JSONException is swallowed
		// and this empty set is returned.
		Set<String> addrs=new HashSet<String>();		
		
		try {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

			if (preferences!=null)
			{
				String value=preferences.getString("DEVICE_ACL_CONNECTED2", "");
				JSONObject json = new JSONObject(value);
				Iterator<String> iter = json.keys();			
				while (iter.hasNext()) {
					addrs.add(iter.next());
				}			
			}
		} catch (JSONException e) {

		}
		
		return addrs;
	}
	
	/**
	 * The receiver map is keyed by package, so each package holds one class and a second call for
	 * the same package replaces it; a null or empty className unregisters the package.
	 */
	public static void setBroadcastReceiver(Context context, String packageName, String className)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		
		if (preferences==null)
		{
			return;
		}

		Map<String, String> internalReturnReceivers=new HashMap<String, String>();
		
		try {
			String internalReturnReceiversAsString=preferences.getString("BCAST_RECEIVERS", "");
			JSONObject json = new JSONObject(internalReturnReceiversAsString);
			Iterator<String> iter = json.keys();			
			while (iter.hasNext()) {
				String packageNameX=iter.next();
				String receiverClassName=json.getString(packageNameX);
				
				internalReturnReceivers.put(packageNameX, receiverClassName);
			}
		} catch (JSONException e) {
			
		}	
		
		// With a null packageName the map is left unchanged but is still rewritten below, which
		// drops any entry that failed to parse.
		if (packageName!=null)
		{
			if (className!=null && !className.isEmpty())
			{
				internalReturnReceivers.put(packageName, className);				
			}
			else
			{
				internalReturnReceivers.remove(packageName);
			}
		}
		
		// now write out as JSON
		JSONObject json = new JSONObject();

		Set<Entry<String,String>> set=internalReturnReceivers.entrySet();
		
		for(Entry<String,String> e:set)
		{
			try {
				json.put(e.getKey(), e.getValue());
			} catch (JSONException e1) {
			}
			
		}
		
		SharedPreferences.Editor editor = preferences.edit();
		// apply() writes asynchronously, so an onReceive running right after may still see the
		// previous map.
		editor.putString("BCAST_RECEIVERS", json.toString()).apply();		
		
	}
	
	// Sends each event as a state-changed broadcast, also explicitly to the registered receivers
	private void broadcastStateChanged(String address, ArrayList<Integer> events, Context context, Map<String, String> internalReceivers)
	{
		if (debug)
		Log.v("BootBroadcastReceiver", "Broadcasting events:" + events.toString());
		
		// Each event code becomes its own intent, so a list such as [6, 3] yields two rounds of
		// sends in that order.
		for (Integer e:events)
		{
			
			Intent i=new Intent();
			i.setAction("com.cylarex.jabraservice.action.STATE_CHANGED");
			i.putExtra("com.cylarex.jabraservice.device", address);
			i.putExtra("com.cylarex.jabraservice.event", e.intValue());
			context.sendBroadcast(i);		
						
			// The same intent also goes to in-process listeners through LocalBroadcastManager.
			LocalBroadcastManager.getInstance(context).sendBroadcast(i);
			
	        if (internalReceivers!=null && !internalReceivers.isEmpty())
	        {
	           	for (Entry<String, String> en:internalReceivers.entrySet())
	        	{
	           		Log.v("BootBroadcastReceiver", " ...explicitly to: "+en.getKey()+"::"+en.getValue());
	           		// setClassName mutates the shared intent, so each send in this loop is
	           		// explicit to one registered class; the next event starts from a fresh intent.
	           		i.setClassName(en.getKey(), en.getValue());
	           		context.sendBroadcast(i);		
	        	}
	        }
		}
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
				
		String action = intent.getAction();
		
		// A null action returns before any preference is read or written.
		if (action == null) return;
						
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// One editor gathers every write of this call, including the per-address string in the
		// BOND_NONE case, and commits them together with apply() at the end.
		SharedPreferences.Editor editor = preferences.edit();
				
		Set<String> bondingDevices=new HashSet<String>();
		Set<String> aclPendingDevices=new HashSet<String>();
		// Maps an address to the number of ACL connects not yet matched by disconnects; an address
		// counts as connected while it has an entry.
		Map<String, Integer> aclConnectedDevices=new HashMap<String, Integer>();
		Map<String, String> internalReceivers=new HashMap<String, String>();
		
		try {
			// Missing or unparsable stored values are swallowed, leaving the collection empty, so
			// a first run starts from no state.
			String internalReceiversAsString=preferences.getString("BCAST_RECEIVERS", "");
			JSONObject json = new JSONObject(internalReceiversAsString);
			Iterator<String> iter = json.keys();			
			while (iter.hasNext()) {
				String packageName=iter.next();
				String className=json.getString(packageName);
				
				internalReceivers.put(packageName, className);
			}
		} catch (JSONException e) {
			
		}
		
		try {
			String aclConnectedDevicesAsString=preferences.getString("DEVICE_ACL_CONNECTED2", "");
			JSONObject json = new JSONObject(aclConnectedDevicesAsString);
			Iterator<String> iter = json.keys();			
			while (iter.hasNext()) {
				String address=iter.next();
				int ref=json.getInt(address);
				
				aclConnectedDevices.put(address, ref);
			}
		} catch (JSONException e) {
			
		}

		// Getting Bonding Devices 
		try {
			
			String bondingDevicesAsString=preferences.getString("DEVICE_BONDING2", "");
			JSONArray json = new JSONArray(bondingDevicesAsString);			
			
			for (int i=0; i<json.length(); i++)
				bondingDevices.add(json.getString(i));
			
		} catch (JSONException e) {
			
		}				

		
		// Getting Pending Devices 
		try {
			
			// Pending addresses had an ACL connect arrive while they were bonding; they are not
			// counted until the bond ends.
			String aclPendingDevicesAsString=preferences.getString("DEVICE_ACL_PENDING2", "");
			JSONArray json = new JSONArray(aclPendingDevicesAsString);			
			
			for (int i=0; i<json.length(); i++)
				aclPendingDevices.add(json.getString(i));
			
		} catch (JSONException e) {
			
		}				
		
		if (debug)
		{
			Log.d("BootBroadcastReceiver", "action:" + action);
			Log.d("BootBroadcastReceiver", "bondingDevices     : " + bondingDevices.toString());
			Log.d("BootBroadcastReceiver", "aclPendingDevices  : " + aclPendingDevices.toString());
			Log.d("BootBroadcastReceiver", "aclConnectedDevices: " + aclConnectedDevices.toString());
		}
		
		DeviceEvent2 evt=DeviceEvent2.UNKNOWN; 

		// Device ready - must notify on headset and on ACL and on Bond
		BluetoothDevice device = null;
				
		ArrayList<Integer> changes=new ArrayList<Integer>();
		
		if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
			int state;
			int prevState;				
			
			Bundle b=intent.getExtras();
			
			// Bundle.getInt returns 0 for a missing key, and any state outside the three bond
			// cases leaves evt UNKNOWN.
			state=b.getInt(BluetoothDevice.EXTRA_BOND_STATE);
			prevState=b.getInt(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE);
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			if (debug)
			Log.d("BootBroadcastReceiver", "Bond change on "+device+":"+prevState+"->"+state);
						
			switch(state)
			{				
				case BluetoothDevice.BOND_BONDED:
					evt=DeviceEvent2.BONDED;
					break;
									
				case BluetoothDevice.BOND_BONDING:
					evt=DeviceEvent2.BONDING;
					break;
			
				case BluetoothDevice.BOND_NONE:
					evt=DeviceEvent2.BOND_NONE;
					break;
			}

		}
		else if (action.equals("android.bluetooth.headset.action.STATE_CHANGED")) {
		 	
			// This literal action is mapped like the profile action below; intermediate states
			// such as connecting leave evt UNKNOWN.
			int state;
			int prevState;				
			
			Bundle b=intent.getExtras();
			
			state=b.getInt(BluetoothHeadset.EXTRA_STATE);
			prevState=b.getInt(BluetoothHeadset.EXTRA_PREVIOUS_STATE);
			
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			if (debug)
			Log.d("BootBroadcastReceiver", "Headset state change: "+b+" "+state+" "+prevState+" "+device);
			
			switch(state)
			{					
				case BluetoothHeadset.STATE_CONNECTED:
					evt=DeviceEvent2.HS_PROF_CONNECTED;
					break;

				case BluetoothHeadset.STATE_DISCONNECTED:
					evt=DeviceEvent2.HS_PROF_DISCONNECTED;
					break;
			}	
		}
		else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) ) {
			
			int state;
			int prevState;				
			
			Bundle b=intent.getExtras();
			
			state=b.getInt(BluetoothHeadset.EXTRA_STATE);
			prevState=b.getInt(BluetoothHeadset.EXTRA_PREVIOUS_STATE);
			
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			if (debug)
			Log.d("BootBroadcastReceiver", "Headset Profile state change: "+state+" "+prevState+" "+device);
			
			switch(state)
			{					
				case BluetoothHeadset.STATE_CONNECTED:
					evt=DeviceEvent2.HS_PROF_CONNECTED;
					break;

				case BluetoothHeadset.STATE_DISCONNECTED:
					evt=DeviceEvent2.HS_PROF_DISCONNECTED;
					break;
			}		
		
		}
		else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED) ) {
			
			int state;
			int prevState;				
			
			Bundle b=intent.getExtras();
			
			state=b.getInt(BluetoothA2dp.EXTRA_STATE);
			prevState=b.getInt(BluetoothA2dp.EXTRA_PREVIOUS_STATE);
			
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			if (debug)
			Log.d("BootBroadcastReceiver", "A2DP Profile state change: "+state+" "+prevState+" "+device);
			
			switch(state)
			{					
				case BluetoothA2dp.STATE_CONNECTED:
					evt=DeviceEvent2.A2DP_PROF_CONNECTED;
					break;

				case BluetoothA2dp.STATE_DISCONNECTED:
					evt=DeviceEvent2.A2DP_PROF_DISCONNECTED;
					break;
			}		

		}
		else if (	action.equals(BluetoothDevice.ACTION_ACL_CONNECTED) 
				 ||	action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)
				 || action.equals(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
		) 
			{
			
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			// The per-address string written in the BOND_NONE case is read here only for the debug
			// log.
			String prevState=preferences.getString(device.getAddress(), "");
			if (debug)
			Log.d("BootBroadcastReceiver", "ACL state change on:"+device.getAddress()+". "+prevState+"->"+action);
			
			// ACL_DISCONNECT_REQUESTED sets device but matches neither branch, so evt stays
			// UNKNOWN and no event is produced.
			if (action.toString().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED))
			{
				evt=DeviceEvent2.ACL_DISCONNECTED;
			}
			else if (action.toString().equals(BluetoothDevice.ACTION_ACL_CONNECTED))
			{
				evt=DeviceEvent2.ACL_CONNECTED;
			}						
		}
		else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
			// With the -1 default a missing extra is ignored; on STATE_OFF the cleared collections
			// are persisted by the flush below, while device stays null so nothing is broadcast.
			int btStatus = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			if (btStatus == BluetoothAdapter.STATE_OFF) {
				aclConnectedDevices.clear();
				aclPendingDevices.clear();
				bondingDevices.clear();
			}
		}
		
		// Calculate Changes
		if (device!=null)
		{
			// A final copy is needed because the anonymous BluetoothDeviceInfo captures it.
			final BluetoothDevice candidate = device;
			// If the detector rejects the device, device is set to null in the else branch, so the
			// flush still runs but no event is sent.
			if (BritetixDeviceDetector.isBritetixDevice(new BluetoothDeviceInfo(){

				@Override
				public String getAddress() {
					return candidate.getAddress();
				}

				@Override
				public String getName() {
					return candidate.getName();
				}

				@Override
				public ParcelUuid[] getUUIDs() {
					return candidate.getUuids();
				}
				
			}))
			{			
				switch(evt)
				{
				case UNKNOWN:
					if (debug)
					Log.d("BootBroadcastReceiver", "Unknown");
					break;
					
				case BOND_NONE:
					if (debug)
					Log.d("BootBroadcastReceiver", "Bond none");
					
					// A device that unbonds while pending is dropped from pending without being
					// counted, and the ACL-connected action string is stored under its address
					// key.
					if (aclPendingDevices.contains(device.getAddress()))
					{
						aclPendingDevices.remove(device.getAddress());
						if (debug)
						Log.d("BootBroadcastReceiver", "Device has unbonded - proceed"); 
						
						// Record ACL connected as the last state of this device
						editor.putString(device.getAddress(), BluetoothDevice.ACTION_ACL_CONNECTED);
					}
					
					bondingDevices.remove(device.getAddress());
					// Event 4 is sent on every unbond of an accepted device, whether it was
					// pending or not.
					changes.add(4);
					break;
				
				case BONDED:
					if (debug)
					Log.d("BootBroadcastReceiver", "Bonded");
					
					// Example: ACL connects during bonding, so the address goes to pending with no
					// count; on BONDED the events become [6, 3] and the count goes from absent to
					// 1.
					changes.add(6);
					
					if (aclPendingDevices.contains(device.getAddress()))
					{
						aclPendingDevices.remove(device.getAddress());
						if (debug)
						Log.d("BootBroadcastReceiver", "Device has bonded - proceed");
						changes.add(3);
						
						Integer pendingCount=aclConnectedDevices.get(device.getAddress());
						aclConnectedDevices.put(device.getAddress(), pendingCount==null ? 1 : pendingCount+1);
					}											
					
					// Bonded or not, the address leaves the bonding set, so a later ACL connect is
					// counted directly.
					bondingDevices.remove(device.getAddress());
					
					break;
					
				case BONDING:
					if (debug)
					Log.d("BootBroadcastReceiver", "Bonding");
					
					// Adding the address here lets an ACL connect that arrives before bonding
					// finishes be parked in pending.
					bondingDevices.add(device.getAddress());
					changes.add(5);
					break;
										
					
				case ACL_CONNECTED:
					
					// Holding the connect in pending defers event 2; BONDED later reports it as
					// event 3 instead.
					if (bondingDevices.contains(device.getAddress()))
					{
						aclPendingDevices.add(device.getAddress());
					}
					
					// Example: two ACL connects with no bond in progress give count 2 but only one
					// event 2, sent when the count was absent.
					if (!aclPendingDevices.contains(device.getAddress())) 
					{				
						Integer aclCount=aclConnectedDevices.get(device.getAddress());
						if (aclCount==null)
						{
							aclCount=Integer.valueOf(0);
							changes.add(2);
						}					
						
						aclConnectedDevices.put(device.getAddress(), aclCount+1);
					}
						
					break;
				
				
				case ACL_DISCONNECTED:
					
					Integer aclCount=aclConnectedDevices.get(device.getAddress());
					
					// Example: count 2 drops to 1 with no event; count 1, or no entry at all,
					// clears the address from all three collections and emits event 1.
					if (aclCount!=null && aclCount>1)
					{
						// decrement the connection count
						aclConnectedDevices.put(device.getAddress(), aclCount-1);
					}
					else
					{					
						aclConnectedDevices.remove(device.getAddress());
						aclPendingDevices.remove(device.getAddress());
						bondingDevices.remove(device.getAddress());
						
						changes.add(1);
					}
										
					break;

				case HS_PROF_DISCONNECTED:
					if (debug)
					Log.d("BootBroadcastReceiver", "Hs Prof Disconnected");
					
					// Profile events 7 to 10 are passed through with no stored state.
					changes.add(7);
					
					break;

				case HS_PROF_CONNECTED:
					if (debug)
					Log.d("BootBroadcastReceiver", "Hs Prof Connected");
					
					changes.add(8);
					
					break;
	
				case A2DP_PROF_DISCONNECTED:
					if (debug)
					Log.d("BootBroadcastReceiver", "A2DP Prof Disconnected");
					
					changes.add(9);
					
					break;
	
				case A2DP_PROF_CONNECTED:
					if (debug)
					Log.d("BootBroadcastReceiver", "A2DP Prof Connected");
					
					changes.add(10);

					break;				
				
				}
			}
			else
			{
				// not a Britetix device: nothing to broadcast
				device = null;
			}
		}
		

		// Shutdown clears all three collections before the flush so the next boot starts empty;
		// boot-completed only logs, and the flush rewrites the state it loaded.
		if (action.equals(Intent.ACTION_SHUTDOWN))
		{
			aclConnectedDevices.clear();
			aclPendingDevices.clear();
			bondingDevices.clear();
		}
		else if (action.equals(Intent.ACTION_BOOT_COMPLETED))
		{
			if (debug)
			Log.d("BootBroadcastReceiver", "Boot completed");
			
		}				
		
		// Flush result to preferences
		
		JSONArray json = new JSONArray();
		// All three collections are rewritten on every action, including ones that changed
		// nothing.
		for (String device2:bondingDevices)
			json.put(device2);
		editor.putString("DEVICE_BONDING2", json.toString());	
		
		json = new JSONArray();
		for (String device2:aclPendingDevices)
			json.put(device2);
		editor.putString("DEVICE_ACL_PENDING2", json.toString());	
		
		JSONObject json2 = new JSONObject();
		
		Set<Entry<String,Integer>> set=aclConnectedDevices.entrySet();
		
		for(Entry<String,Integer> e:set)
		{
			try {
				json2.put(e.getKey(), e.getValue());
			} catch (JSONException e1) {
			}
		}
	
		editor.putString("DEVICE_ACL_CONNECTED2", json2.toString());	
		
		editor.apply();
				
			
		if (debug)
		{
			Log.d("BootBroadcastReceiver", "out:");
			Log.d("BootBroadcastReceiver", "bondingDevices     : " + bondingDevices.toString());
			Log.d("BootBroadcastReceiver", "aclPendingDevices  : " + aclPendingDevices.toString());
			Log.d("BootBroadcastReceiver", "aclConnectedDevices: " + aclConnectedDevices.toString());
		}
		
				
		// now 'ready' for external receiver we will broadcast if device is !null
		if (device!=null)
		{
			// When changes is empty the loop sends nothing, so only the debug log line appears.
			broadcastStateChanged(device.getAddress(), changes, context, internalReceivers);
		}
	}	
}
