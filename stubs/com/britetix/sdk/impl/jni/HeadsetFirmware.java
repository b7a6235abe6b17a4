// Stand-in for the stand-in headset's firmware (a device): the version and voice-guidance language it runs, which
// HeadsetStandIn reports, and its end of the SPP link over which the headset service (BtPeer over BluetoothComm)
// talks GNP with it: it tells its identity, and takes firmware uploads as OtaManager sends them (each partition
// selected, erased, given its file's CRC, the file's chunks and its version). The install command makes what was
// uploaded run; the headset answers it and restarts, which ends its link. Under Robolectric the link's streams are
// those of the Bluetooth socket the service connects. On a test's call it sends a press of one of its buttons.
package com.britetix.sdk.impl.jni;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

public final class HeadsetFirmware {
    private static final Map<Integer, String> LANGUAGES = Map.of(1033, "English", 1031, "Deutsch");
    private static final int OTA = 0x0f;
    private static final int INSTALL = 0x20;

    /** The firmware version the headset runs. */
    public static volatile String version = HeadsetStandIn.VERSION;
    /** The voice-guidance language it runs (a code of LANGUAGES). */
    public static volatile int languageCode = 1033;

    private final InputStream fromPhone;
    private final OutputStream toPhone;
    /** The version each partition was given after its upload; they run once installed. */
    private final Map<Integer, byte[]> uploaded = new HashMap<>();
    private final CRC32 crc = new CRC32();
    private int partition;
    private long expectedCrc;
    private int chunkCount;
    private int preload;
    private int received;

    private HeadsetFirmware(InputStream fromPhone, OutputStream toPhone) {
        this.fromPhone = fromPhone;
        this.toPhone = toPhone;
    }

    /** Its end of the link now up. */
    private static volatile HeadsetFirmware linked;

    /**
     * A press of one of its buttons, on a test's call: the headset sends the button's event over its link, coded as the
     * headset service reads it (CodeTable: the button, then the kind of press; 0x10 and 1 press the ANC button).
     */
    public static void press(int button, int kind) throws IOException {
        linked.send(3, button, kind, new byte[0]);
    }

    /** The headset as it leaves the factory. */
    public static void reset() {
        version = HeadsetStandIn.VERSION;
        languageCode = 1033;
    }

    static String languageName() {
        return LANGUAGES.getOrDefault(languageCode, "");
    }

    /**
     * Links the headset's end of its SPP link: on a thread of its own it announces its GNP session and answers what
     * the phone sends, until the link goes or it restarts; onRestart runs then.
     */
    public static void link(InputStream fromPhone, OutputStream toPhone, Runnable onRestart) {
        HeadsetFirmware headset = new HeadsetFirmware(fromPhone, toPhone);
        linked = headset;
        new Thread(() -> {
            if (headset.serve()) {
                new Thread(onRestart, "HeadsetRestart").start();
            }
        }, "HeadsetSpp").start();
    }

    /** True when it ends by restarting. Bytes that start no GNP packet (the service's GAIA probe) are skipped. */
    private boolean serve() {
        byte[] pending = new byte[0];
        byte[] read = new byte[256];
        try {
            send(3, 5, 30, new byte[0]);
            for (int n; (n = fromPhone.read(read)) > 0; ) {
                pending = Arrays.copyOf(pending, pending.length + n);
                System.arraycopy(read, 0, pending, pending.length - n, n);
                while (pending.length >= 6) {
                    int length = pending[3] & 0x3F;
                    if (pending[0] != 4 || pending[1] != 9 || length < 6) {
                        pending = Arrays.copyOfRange(pending, 1, pending.length);
                    } else if (pending.length < length) {
                        break;
                    } else {
                        boolean restart = answer(Arrays.copyOf(pending, length));
                        pending = Arrays.copyOfRange(pending, length, pending.length);
                        if (restart) {
                            return true;
                        }
                    }
                }
            }
        } catch (IOException linkGone) {
            // the phone closed the link
        }
        return false;
    }

    /** Answers one packet (a data chunk gets none, its batch's end an event); true when the headset restarts. */
    private boolean answer(byte[] packet) throws IOException {
        int type = (packet[3] & 0xC0) >> 6;
        int command = packet[4];
        int opcode = packet[5] & 0xFF;
        byte[] payload = Arrays.copyOfRange(packet, 6, packet.length);
        byte[] value = new byte[0];
        if (command == OTA && opcode == 26) {
            takeChunk(payload);
            return false;
        } else if (command == 2) {
            value = opcode == 1 ? version.getBytes(StandardCharsets.UTF_8)
                    : opcode == 3 ? productId()
                    : opcode == 20 ? new byte[]{7} : value;
        } else if (command == OTA && opcode == 45) {
            partition = payload[0];
        } else if (command == OTA && opcode == 30) {
            if (type == 1) {
                value = uploaded.getOrDefault(partition, partition == 0 ? versionBytes(version) : new byte[8]);
            } else {
                uploaded.put(partition, Arrays.copyOf(payload, 8));
            }
        } else if (command == OTA && opcode == 25) {
            expectedCrc = ((payload[0] & 0xFFL) << 16) | ((payload[1] & 0xFFL) << 24) | (payload[2] & 0xFFL) | ((payload[3] & 0xFFL) << 8);
            chunkCount = (payload[4] & 0xFF) | (payload[5] & 0xFF) << 8;
            preload = Math.max(1, (payload[6] & 0xFF) | (payload[7] & 0xFF) << 8);
            received = 0;
            crc.reset();
        }
        send(0, command, opcode, value);
        if (command == OTA && opcode == 23) {
            send(3, OTA, 0x18, new byte[0]);
        } else if (command == OTA && opcode == INSTALL) {
            install();
            return true;
        }
        return false;
    }

    /** A chunk: index (2 bytes), data length, a spare byte, the data. */
    private void takeChunk(byte[] chunk) throws IOException {
        crc.update(chunk, 4, chunk[2] & 0xFF);
        received++;
        if (received == chunkCount) {
            send(3, OTA, 0x1c, new byte[]{(byte) (crc.getValue() == expectedCrc ? 0 : 1)});
        } else if ((received - 1) % preload == 0) {
            send(3, OTA, 0x1b, new byte[0]);
        }
    }

    /** A partition's version: major, minor, patch, language (2 bytes, low first), three spare bytes. */
    private void install() {
        for (byte[] id : uploaded.values()) {
            int language = (id[3] & 0xFF) | (id[4] & 0xFF) << 8;
            if (language == 0) {
                version = (id[0] & 0xFF) + "." + (id[1] & 0xFF) + "." + (id[2] & 0xFF);
            } else {
                languageCode = language;
            }
        }
        uploaded.clear();
    }

    /** The product id it tells: two bytes, high first. */
    private static byte[] productId() {
        int pid = Integer.parseInt(HeadsetStandIn.product());
        return new byte[]{(byte) (pid >> 8), (byte) pid};
    }

    private static byte[] versionBytes(String version) {
        byte[] id = new byte[8];
        String[] parts = version.split("\\.");
        for (int i = 0; i < 3 && i < parts.length; i++) {
            id[i] = (byte) Integer.parseInt(parts[i]);
        }
        return id;
    }

    private synchronized void send(int type, int command, int opcode, byte[] value) throws IOException {
        byte[] packet = new byte[6 + value.length];
        packet[0] = 4;
        packet[1] = 9;
        packet[3] = (byte) ((type << 6) | packet.length);
        packet[4] = (byte) command;
        packet[5] = (byte) opcode;
        System.arraycopy(value, 0, packet, 6, value.length);
        toPhone.write(packet);
        toPhone.flush();
    }
}
