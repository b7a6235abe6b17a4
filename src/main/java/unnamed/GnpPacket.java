/*
 * Builds and reads GNP frames held as a list of boxed bytes: header, destination, source, a byte
 * packing the attribute with the frame length, command, then an optional sub-command and payload.
 * The private constructor encodes a frame from its parts. The list constructor accepts a received
 * frame after size checks. The mask constructors fill defaults before delegating. Accessors read
 * fixed positions of the byte list and turn a failure into an InvalidGnpPacketException, while
 * description() names the fields through the lookup tables below for logging.
 */
package unnamed;

import android.util.Log;

import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException;

import java.util.ArrayList;
import java.util.List;

public final class GnpPacket {
    /**
     * These six int fields hold list positions, not values: destination at 1, source at 2,
     * attribute-and-length at 3, command at 4, sub-command at 5 and payload data at 6, with the
     * header at position 0.
     */
    private final int destinationId;
    private final int sourceId;
    private final int attributeIndex;
    private final int commandIndex;
    private final int subCommandIndex;
    private final int payloadIndex;
    /**
     * Holds the encoded frame; it stays empty when the list constructor refuses its input, and the
     * accessors then throw.
     */
    private List bytes;
    private ByteValue header;
    private Attribute attribute;
    /**
     * Set only by the encoding constructor; a parsed packet keeps it null, so description() reads
     * byte 4 instead.
     */
    private Integer command;
    private Integer subCommand;
    private List payload;
    public static final Companion companion;

    private GnpPacket(byte destinationId, byte sourceId, byte headerByte, Attribute attribute, Integer command, Integer subCommand, List payload) {
        this.destinationId = 1;
        this.sourceId = 2;
        this.attributeIndex = 3;
        this.commandIndex = 4;
        this.subCommandIndex = 5;
        this.payloadIndex = 6;
        this.bytes = new ArrayList();
        this.header = ByteValue.box(headerByte);
        this.attribute = attribute;
        this.command = command;
        this.subCommand = subCommand;
        this.payload = payload;
        // Length: five fixed bytes, plus the optional sub-command and payload
        int bytesSize = 5;
        // Example: a sub-command plus a two-byte payload gives a length of 5 + 1 + 2 = 8.
        if (subCommand != null) {
            bytesSize += 1;
        }
        if (payload != null) {
            bytesSize += payload.size();
        }
        // Attribute goes into the top two bits, the length into the low six
        byte attributeAndLength = ByteValue.normalize((byte) (ByteValue.normalize(ByteShifts.shiftLeft(attribute.getCode(), 6)) | ByteValue.normalize((byte) bytesSize)));
        this.bytes.add(ByteValue.box(headerByte));
        this.bytes.add(ByteValue.box(destinationId));
        this.bytes.add(ByteValue.box(sourceId));
        this.bytes.add(ByteValue.box(attributeAndLength));
        // A missing command is still written as 0, so the frame always has at least five bytes,
        // matching the base length above.
        this.bytes.add(ByteValue.box(command != null ? ByteValue.normalize((byte) command.intValue()) : (byte) 0));
        // Without a sub-command the payload starts at position 5, which is where getSubCommand and
        // getPayload both read.
        if (subCommand != null) {
            this.bytes.add(ByteValue.box(ByteValue.normalize((byte) subCommand.intValue())));
        }
        if (payload != null) {
            this.bytes.addAll(payload);
        }
    }

    /**
     * Accepts a received frame. silent only mutes the size-range log, and on any refusal bytes
     * stays empty instead of an exception being thrown.
     */
    public GnpPacket(List bytes, boolean silent) {
        this.destinationId = 1;
        this.sourceId = 2;
        this.attributeIndex = 3;
        this.commandIndex = 4;
        this.subCommandIndex = 5;
        this.payloadIndex = 6;
        this.bytes = new ArrayList();
        // Accepts 5 to 62 bytes; checking the minimum first also makes sure position 3 exists for
        // the length read below.
        if (!(5 <= bytes.size() && bytes.size() < 63)) {
            if (!silent) {
                Log.e("BritetixCollaboration", "Number of bytes excess either minimum size: 5 or maximum size: 63.");
            }
            return;
        }

        // The declared length is the low six bits of byte 3. Input shorter than that is refused and
        // logged even when silent.
        int declaredSize = ByteValue.normalize((byte) (((ByteValue) bytes.get(this.attributeIndex)).unbox() & 0x3F)) & 0xFF;
        if (bytes.size() < declaredSize) {
            Log.e("BritetixCollaboration", "Not enough bytes: Need at least " + declaredSize + ".");
            return;
        }
        // Copies the elements into a new list, so later changes to the caller's list do not alter
        // this packet.
        this.bytes.addAll(bytes);
    }

    /**
     * Bits 1 and 2 of mask default the destination to REMOTE_CONTROL_APP's code 9 and the source
     * to 42; bits 0x10, 0x20 and 0x40 drop command, sub-command and payload, and header and
     * attribute have no default. Example: mask 0x13 yields destination 9, source 42 and a command
     * byte of 0.
     */
    public GnpPacket(byte destinationId, byte sourceId, byte headerByte, Attribute attribute, Integer command, Integer subCommand, List payload, int mask, DefaultArgsMarker marker) {
        // Each set bit of mask leaves the matching argument at its default
        this((mask & 1) != 0 ? DeviceType.REMOTE_CONTROL_APP.getCode() : destinationId,
                (mask & 2) != 0 ? (byte) 42 : sourceId,
                headerByte,
                attribute,
                (mask & 0x10) != 0 ? null : command,
                (mask & 0x20) != 0 ? null : subCommand,
                (mask & 0x40) != 0 ? null : payload);
    }

    /**
     * Bit 2 of mask forces silent to false, so a refused size range is logged.
     */
    public GnpPacket(List list, boolean silent, int mask, DefaultArgsMarker marker) {
        this(list, (mask & 2) != 0 ? false : silent);
    }

    public final List getBytes() {
        return this.bytes;
    }

    /**
     * Reads position 2 and masks with 0xFF, giving 0 to 255 instead of a negative byte; a list too
     * short makes get throw, and that is rewrapped as InvalidGnpPacketException carrying the
     * original message or an empty one.
     */
    public final int getSourceId() {
        try {
            return ((ByteValue) this.bytes.get(this.sourceId)).unbox() & 0xFF;
        } catch (Exception e) {
            String message = e.getMessage();
            throw sneakyThrow(new InvalidGnpPacketException(message == null ? "" : message));
        }
    }

    /**
     * Same scheme as getSourceId, at position 4.
     */
    public final int getCommand() {
        try {
            return ((ByteValue) this.bytes.get(this.commandIndex)).unbox() & 0xFF;
        } catch (Exception e) {
            String message = e.getMessage();
            throw sneakyThrow(new InvalidGnpPacketException(message == null ? "" : message));
        }
    }

    /**
     * Reads position 5, which holds the first payload byte when the frame was built without a
     * sub-command.
     */
    public final int getSubCommand() {
        try {
            return ((ByteValue) this.bytes.get(this.subCommandIndex)).unbox() & 0xFF;
        } catch (Exception e) {
            String message = e.getMessage();
            throw sneakyThrow(new InvalidGnpPacketException(message == null ? "" : message));
        }
    }

    /**
     * Returns a view from position 5 to the end, backed by bytes, so it includes the sub-command
     * byte when one is present; a five-byte frame yields an empty list.
     */
    public final List getPayload() {
        try {
            return this.bytes.subList(5, this.bytes.size());
        } catch (Exception e) {
            String message = e.getMessage();
            throw sneakyThrow(new InvalidGnpPacketException(message == null ? "" : message));
        }
    }

    public final Attribute getAttribute() {
        try {
            // Shifts byte 3 right by six and keeps two bits, the reverse of the packing in the
            // encoding constructor: 0x88 gives 2, which is WRITE.
            byte value = ByteValue.normalize((byte) (ByteValue.normalize(ByteShifts.shiftRight(((ByteValue) this.bytes.get(this.attributeIndex)).unbox(), 6)) & 3));
            if (value == Attribute.EVENT.getCode()) {
                return Attribute.EVENT;
            }
            if (value == Attribute.READ.getCode()) {
                return Attribute.READ;
            }
            if (value == Attribute.WRITE.getCode()) {
                return Attribute.WRITE;
            }
            if (value == Attribute.REPLY.getCode()) {
                return Attribute.REPLY;
            }
            throw new InvalidGnpPacketException("Unknown attribute!");
        } catch (Exception e) {
            String message = e.getMessage();
            throw sneakyThrow(new InvalidGnpPacketException(message == null ? "" : message));
        }
    }

    /**
     * Does not throw for any Exception raised while building; such a failure comes back as a
     * string starting with description() exception:.
     */
    public final String description() {
        try {
            String string;
            List payload = this.getPayload();
            int subCommand = 0;
            // The sub-command is read only when the frame has at least six bytes, and payload data
            // only when it has at least seven; otherwise 0 and an empty list are used.
            if (payload.size() > 0) {
                subCommand = ((ByteValue) this.bytes.get(this.subCommandIndex)).unbox() & 0xFF;
            }
            List list = payload.size() > 1 ? this.bytes.subList(this.payloadIndex, this.bytes.size()) : new ArrayList();
            // The three codes after GNP: are the fixed values 1, 9 and 42, not read from the
            // packet's destination and source bytes.
            StringBuilder stringBuilder = new StringBuilder().append("GNP: ").append(ByteValue.format(DeviceType.PYTHON_DEVICE.getCode())).append(" : ").append(ByteValue.format(DeviceType.REMOTE_CONTROL_APP.getCode())).append(" : ").append(ByteValue.format((byte) 42)).append(" : ").append(this.attributeName(this.getAttribute())).append(" : ");
            // Uses the command field of an encoded packet and falls back to byte 4 for a parsed
            // one. Example: byte 3 = 0x87, command 38, sub-command 11 and data [1] read as WRITE :
            // GNP_VIDEO_CMD : GNP_VIDEO_MODE : INTELLIGNET_ZOOM.
            Integer commandValue = this.command;
            if (commandValue != null) {
                string = this.commandName(commandValue.intValue());
            } else {
                string = this.commandName(((ByteValue) this.bytes.get(this.commandIndex)).unbox() & 0xFF);
            }
            stringBuilder = stringBuilder.append(string).append(" : ");
            commandValue = this.command;
            if (commandValue != null) {
                string = this.subCommandName(commandValue.intValue(), subCommand);
            } else {
                string = this.subCommandName(((ByteValue) this.bytes.get(this.commandIndex)).unbox() & 0xFF, subCommand);
            }
            stringBuilder = stringBuilder.append(string).append(" : ");
            commandValue = this.command;
            if (commandValue != null) {
                string = this.payloadName(commandValue.intValue(), subCommand, list);
            } else {
                string = this.payloadName(((ByteValue) this.bytes.get(this.commandIndex)).unbox() & 0xFF, subCommand, list);
            }
            return stringBuilder.append(string).toString();
        }
        catch (Exception e) {
            return "description() exception: " + e;
        }
    }

    /**
     * Maps each of the four attributes to its name; the call after the switch is reached only for
     * a value outside it.
     */
    private final String attributeName(Attribute attribute) {
        switch (attribute) {
            case EVENT: {
                return "EVENT";
            }
            case READ: {
                return "READ";
            }
            case WRITE: {
                return "WRITE";
            }
            case REPLY: {
                return "REPLY";
            }
        }
        ErrorThrower3.unreachable();
        return null;
    }

    private final String commandName(int command) {
        // Codes without a name, for example 7, come back as their decimal text.
        return command == 2  ? "GNP_IDENT_CMD" : (command == 4  ? "GNP_HWTEST_CMD" : (command == 19  ? "GNP_CONFIG_CMD" : (command == 13  ? "GNP_DEVICE_CMD" : (command == 26  ? "GNP_MMI_CMD" : (command == 18  ? "GNP_STATUS_CMD" : (command == 32  ? "GNP_BODY_MONITOR_CMD" : (command == 38  ? "GNP_VIDEO_CMD" : (command == 255  ? "GNP_ACK_CMD" : (command == 254  ? "GNP_NACK_CMD" : String.valueOf(command))))))))));
    }

    /**
     * Looks the sub-command up in the table of its command; ACK (255) always gives an empty
     * string, and any unlisted pair gives the sub-command's decimal text. Sub-command 169 has the
     * same name under commands 19 and 38.
     */
    private final String subCommandName(int command, int subCommand) {
        switch (command) {
            case 2:
                switch (subCommand) {
                    case 1:
                        return "GNP_IDENT_ID";
                    case 3:
                        return "GNP_IDENT_VERSION";
                    case 17:
                        return "GNP_IDENT_PID";
                    case 29:
                        return "GNP_CONFIG_SKU_ID";
                    default:
                        return String.valueOf(subCommand);
                }
            case 4:
                return subCommand != 34 ? String.valueOf(subCommand) : "GNP_HWTEST_HARDWARE_VERSION_CMD";
            case 13:
                switch (subCommand) {
                    case 1:
                        return "GNP_DEVICE_ATTACH_EVENT";
                    case 2:
                        return "GNP_DEVICE_DETACH_EVENT";
                    default:
                        return String.valueOf(subCommand);
                }
            case 38:
                switch (subCommand) {
                    case 0:
                        return "GNP_VIDEO_WHITEBOARD_ZOOM_OFF";
                    case 1:
                        return "GNP_VIDEO_WHITEBOARD_ZOOM_ON";
                    case 11:
                        return "GNP_VIDEO_MODE";
                    case 14:
                        return "GNP_CONFIG_PAN_TILT_RELATIVE";
                    case 24:
                        return "GNP_VIDEO_WHITEBOARD_ZOOM";
                    case 27:
                        return "GNP_ZOOM_RELATIVE";
                    case 29:
                        return "GNP_VIDEO_CAMERA_STATUS";
                    case 33:
                        return "GNP_INTELLIGENT_ZOOM_LATENCY";
                    case 169:
                        return "GNP_CONFIG_SECOND_STREAM";
                    case 170:
                        return "GNP_CONFIG_WHITEBOARD_CORNERS";
                    default:
                        return String.valueOf(subCommand);
                }
            case 18:
                return subCommand != 23 ? String.valueOf(subCommand) : "GNP_CAMERA_STATUS";
            case 19:
                switch (subCommand) {
                    case 135:
                        return "GNP_CONFIG_ANC";
                    case 169:
                        return "GNP_CONFIG_SECOND_STREAM";
                    default:
                        return String.valueOf(subCommand);
                }
            case 254:
                switch (subCommand) {
                    case 0:
                        return "GNP_NACK_NO_ERROR_CODE";
                    case 242:
                        return "GNP_NACK_NO_TRANSPORT";
                    case 243:
                        return "GNP_NACK_BAD_STATE";
                    case 244:
                        return "GNP_NACK_TRANSMIT_FAILED";
                    case 245:
                        return "GNP_NACK_ILLEGAL_ADDR";
                    case 246:
                        return "GNP_NACK_UNKNOWN_CMD";
                    case 247:
                        return "GNP_NACK_FILE_NOT_FOUND";
                    case 248:
                        return "GNP_NACK_INTERNAL_ERROR";
                    case 249:
                        return "GNP_NACK_REPLY_ERROR";
                    case 250:
                        return "GNP_NACK_ILLEGAL_PARAM";
                    case 251:
                        return "GNP_NACK_OUT_OF_SEQUENCE";
                    case 252:
                        return "GNP_NACK_NO_SPACE";
                    case 253:
                        return "GNP_NACK_ACCESS_DENIED";
                    case 254:
                        return "GNP_NACK_NO_MORE_DATA";
                    case 255:
                        return "GNP_NACK_UNKNOWN_SUB_CMD";
                    default:
                        return String.valueOf(subCommand);
                }
            case 255:
                return "";
            default:
                return String.valueOf(subCommand);
        }
    }

    /**
     * Decodes only the first data byte, and only for command 38 with sub-command 11 (values 0, 1,
     * 2) or 29 (values 0, 1); other values there give UNKNOWN, and every other case prints the
     * list itself, an empty one included.
     */
    private final String payloadName(int command, int subCommand, List payload) {
        if (payload.isEmpty()) {
            return String.valueOf(payload);
        }
        return command != 38 ? String.valueOf(payload) : (subCommand != 11 ? (subCommand != 29 ? String.valueOf(payload) : (((ByteValue)payload.get(0)).unbox() & 0xFF) != 0 ? (((ByteValue)payload.get(0)).unbox() & 0xFF) != 1 ? "UNKNOWN" : "GNP_CAM_STATUS_STREAMING" : "GNP_CAM_STATUS_OFF") : (((ByteValue)payload.get(0)).unbox() & 0xFF) != 0 ? (((ByteValue)payload.get(0)).unbox() & 0xFF) != 1 ? (((ByteValue)payload.get(0)).unbox() & 0xFF) != 2 ? "UNKNOWN" : "VIRTUAL_DIRECTOR" : "INTELLIGNET_ZOOM" : "FULL_SCREEN");
    }

    // Rethrows the exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any Throwable through, and the RuntimeException return
        // type exists so callers can write throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }

    static {
        companion = new Companion(null);
    }

    public static enum DeviceType {
        /**
         * REMOTE_CONTROL_APP and MOBILE share code 9, so a byte of 9 cannot tell them apart.
         */
        REMOTE_CONTROL_APP((byte)9),
        PYTHON_DEVICE((byte)1),
        PYTHON_VIDEO_DEVICE((byte)2),
        BLE0((byte)13),
        MOBILE((byte)9);

        private final byte code;

        private DeviceType(byte code) {
            this.code = code;
        }

        public final byte getCode() {
            return this.code;
        }
    }

    public static enum Attribute {
        /**
         * Codes are the two-bit values stored at the top of byte 3; getAttribute matches each of
         * these four.
         */
        EVENT((byte)0),
        READ((byte)1),
        WRITE((byte)2),
        REPLY((byte)3);

        private final byte code;

        private Attribute(byte code) {
            this.code = code;
        }

        public final byte getCode() {
            return this.code;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }
    }
}
