// Stand-in for the GAIA client library (not served): one feature of one vendor. It sends commands
// through its GaiaSender and gets back the responses, notifications and errors of that feature.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;

import unnamed.PluginStatus;

import java.util.HashMap;
import java.util.Map;

public abstract class V3Plugin {
    private final int vendor;
    private final int feature;
    private final GaiaSender sender;
    private final Map<Integer, CommandPacket> pending = new HashMap<>();
    private boolean started;

    protected V3Plugin(int vendor, int feature, GaiaSender sender) {
        this.vendor = vendor;
        this.feature = feature;
        this.sender = sender;
    }

    public int getVendor() {
        return vendor;
    }

    public int getFeature() {
        return feature;
    }

    public boolean isStarted() {
        return started;
    }

    public PluginStatus getStatus() {
        return started ? PluginStatus.STARTED : PluginStatus.STOPPED;
    }

    public void start() {
        started = true;
        onStarted();
    }

    public void stop() {
        started = false;
        pending.clear();
        onStopped();
    }

    protected void sendPacket(int command) {
        sendPacket(command, new byte[0]);
    }

    protected void sendPacket(int command, int value) {
        sendPacket(command, new byte[]{(byte) value});
    }

    protected void sendPacket(int command, byte[] payload) {
        send(new CommandPacket(vendor, feature, command, payload));
    }

    /** A packet that cannot go out comes back through onFailed with NOT_CONNECTED. */
    protected void send(GaiaPacket packet) {
        if (packet instanceof CommandPacket && packet.getFeature() == feature) {
            pending.put(((CommandPacket) packet).getCommand(), (CommandPacket) packet);
        }
        if (sender == null || !sender.sendPacket(packet)) {
            onFailed(packet, Reason.NOT_CONNECTED);
        }
    }

    /** Routes a received packet of this feature to onResponse, onNotification or onError. */
    public void onReceiveGaiaPacket(GaiaPacket packet) {
        if (!(packet instanceof V3Packet)) {
            onFailed(packet, Reason.MALFORMED_REQUEST);
            return;
        }
        V3Packet v3 = (V3Packet) packet;
        if (v3 instanceof NotificationPacket) {
            onNotification((NotificationPacket) v3);
        } else if (v3 instanceof ResponsePacket) {
            onResponse((ResponsePacket) v3, pending.remove(v3.getCommand()));
        } else if (v3 instanceof ErrorPacket) {
            onError((ErrorPacket) v3, pending.remove(v3.getCommand()));
        }
    }

    protected abstract void onStarted();

    protected abstract void onStopped();

    protected abstract void onResponse(ResponsePacket response, CommandPacket sent);

    protected abstract void onNotification(NotificationPacket packet);

    protected abstract void onError(ErrorPacket errorPacket, CommandPacket sent);

    protected abstract void onFailed(GaiaPacket packet, Reason reason);
}
