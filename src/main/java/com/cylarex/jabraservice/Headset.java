package com.cylarex.jabraservice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so every field type must serialize too. Defaults below hold until the fields are
 * overwritten, and *Support flags start at UNKNOWN.
 */
public class Headset implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize. Changing it makes readObject
     * reject the old data with InvalidClassException.
     */
    private static final long serialVersionUID = 2774483931971442811L;

    /**
     * Three-state support flag. UNKNOWN is the default for every *Support field until something
     * sets YES or NO.
     */
    public static enum Supported {
        UNKNOWN,
        NO,
        YES
    }

    /**
     * Values stored in the int field bonded. Its Java default of 0 equals DEVICE_NOTBONDED.
     */
    public static final int DEVICE_NOTBONDED = 0;
    public static final int DEVICE_UNBONDING = 1;
    public static final int DEVICE_BONDING = 2;
    public static final int DEVICE_BONDED = 3;

    /**
     * Used for the headset, the remote link and the secondary earbud. All three start at
     * NOTCONNECTED.
     */
    public static enum ConnectStatus {
        NOTCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * The values are 0, 1, 2 and 4. Three is not used, so do not treat them as consecutive or loop
     * over a range.
     */
    public static final byte CALLSTATUS_IDLE = (byte) 0;
    public static final byte CALLSTATUS_ACTIVE = (byte) 1;
    public static final byte CALLSTATUS_HELD = (byte) 2;
    public static final byte CALLSTATUS_WAITING = (byte) 4;

    /**
     * UNKNOWNPHONE is byte -1, which widens to int -1. That is the default of targetPhone and
     * deviceTypeRemote, so comparing an int field with it works.
     */
    public static final byte SOFTPHONE = (byte) 0;
    public static final byte HARDPHONE = (byte) 1;
    public static final byte MOBILEPHONE = (byte) 2;
    public static final byte LOCALMOBILE = (byte) 3;
    public static final byte UNKNOWNPHONE = (byte) -1;

    /** Bluetooth address of the headset. */
    public String bluetoothAddress = "00:00:00:00:00:00";

    /** The name of the device as reported by bluetooth. */
    public String bluetoothName = "Britetix device";

    /** Device name. */
    public String name = "Britetix device";

    /** Serial number of the selected headset. */
    public String serial = "000000000000";

    /** Connection state */
    public ConnectStatus connected = ConnectStatus.NOTCONNECTED;

    /** Bond state, one of the DEVICE_* constants */
    public int bonded;

    /** Connection state of secondary earbud, reported by primary */
    public ConnectStatus secondaryEarbudConnection = ConnectStatus.NOTCONNECTED;
    /** Connection state of secondary earbud support, reported by primary */
    public Supported secondaryEarbudConnectionSupport = Supported.UNKNOWN;
    /** Remote connection state */
    public ConnectStatus connectedRemote = ConnectStatus.NOTCONNECTED;
    /** Remote device type */
    public int deviceTypeRemote = -1;
    /** Target phone */
    public int targetPhone = -1;
    /** Caller Id of the current call */
    public String callCallerId = "";

    /** Indicates whether current call is active or held etc. */
    public int callStatus;
    /**
     * Paired with callStatus, whose int default 0 equals CALLSTATUS_IDLE.
     */
    public Supported callStatusSupport = Supported.UNKNOWN;

    /** Mute reminder */
    public int muteReminder;
    public Supported muteReminderSupport = Supported.UNKNOWN;

    /** Remote caller Id */
    public String callCallerIdRemote = "";

    /** Auto reject of background waiting calls */
    public Supported autoRejectBgWaitingSupport = Supported.UNKNOWN;
    /**
     * Int default 0 until assigned.
     */
    public int autoRejectBgWaiting;

    /** intellitone */
    public int intelliTone;
    /**
     * Paired with intelliTone. Both stay at their defaults until set.
     */
    public Supported intellitoneSupport = Supported.UNKNOWN;

    /** Sound Mode */
    public Supported soundModeSupport = Supported.UNKNOWN;

    /** Active Noise Cancellation support */
    public Supported activeNoiseCancellationSupport = Supported.UNKNOWN;

    /** ANC LED */
    public Supported ancLedSupport = Supported.UNKNOWN;
    /**
     * ANC LED value pairs are set independently of ancLedSupport.
     */
    public int ancLed = 0;
    public Supported ancMonitorLedSupport = Supported.UNKNOWN;
    public int ancMonitorLed = 0;

    /**
     * Each *Support flag below is kept separately from its value, so a value can be 0 while
     * support is still UNKNOWN.
     */
    public Supported voicepromptsSupport = Supported.UNKNOWN;
    public int voiceprompts = 0;

    public Supported voiceVariantSupport = Supported.UNKNOWN;
    public int voiceVariant = 0;

    /**
     * One support flag covers all three motion sensor values.
     */
    public Supported motionsensorSupport = Supported.UNKNOWN;
    public int motionsensorAnswercall = 0;
    public int motionsensorEcoMode = 0;
    public int motionsensorEnvironmentalMode = 0;
    /** The battery level in percent */
    public int batteryPercent;
    /** True if the battery level is critical */
    public boolean batteryCritical;
    /** Charging, true if charging */
    public boolean charging;
    /** Battery state */
    public Supported batteryStatusSupport = Supported.UNKNOWN;

    /**
     * The device version (firmware) as reported by the headset; human-readable
     * string.
     */
    public Supported versionSupport = Supported.UNKNOWN;
    /**
     * Empty string, not null, until a version is stored.
     */
    public String version = "";

    /**
     * Raw battery event data.
     */
    public byte[] batteryEventData;

    /**
     * Available languages
     */
    public int availableLanguages;
    /**
     * Unlike the other strings here this one has no initializer, so it is null until assigned.
     * Check for null before use.
     */
    public String availableLanguagesStr;
    public Supported availableLanguagesSupport = Supported.UNKNOWN;

    /**
     * Product id.
     */
    public int pid;
    /**
     * Paired with pid, whose default is 0.
     */
    public Supported pidSupport = Supported.UNKNOWN;

    /**
     * Variant type.
     */
    public String variantType = "";
    public Supported variantTypeSupport = Supported.UNKNOWN;

    /**
     * Firmware update protocol version
     */
    public int fwuProtocol;
    /**
     * Paired with fwuProtocol, whose default is 0.
     */
    public Supported fwuProtocolSupport = Supported.UNKNOWN;

    /**
     * Cookie
     */
    public String cookie = "";
    /**
     * Paired with cookie, which defaults to "".
     */
    public Supported cookieSupport = Supported.UNKNOWN;

    public Supported busylightSupport = Supported.UNKNOWN;
    public int busylight;

    /**
     * bodyMonitor
     */
    public Supported bodyMonitorSupport = Supported.UNKNOWN;
    public int bodyMonitorActive;
    /**
     * Body monitor config comes as Data/Select pairs. Each Data field has a preset default, and
     * each Select field starts at 0.
     */
    public int bodyMonitorConfigAgeData = 360;
    public int bodyMonitorConfigAgeSelect;
    public int bodyMonitorConfigGenderData = 1;
    public int bodyMonitorConfigGenderSelect;
    public int bodyMonitorConfigWeightData = 816;
    public int bodyMonitorConfigWeightSelect;
    public int bodyMonitorConfigHeightData = 180;
    public int bodyMonitorConfigHeightSelect;
    public int bodyMonitorConfigHeartRateRestingData = 72;
    public int bodyMonitorConfigHeartRateRestingSelect;
    public int bodyMonitorConfigHeartRateMaxData = 220;
    public int bodyMonitorConfigHeartRateMaxSelect;
    public int bodyMonitorConfigActivityModeData = 1;
    public int bodyMonitorConfigActivityModeSelect;
    public int bodyMonitorConfigWalkCalData = 8192;
    public int bodyMonitorConfigWalkCalSelect;
    public int bodyMonitorConfigRunCalData = 8192;
    public int bodyMonitorConfigRunCalSelect;
    public int bodyMonitorConfigUpdateRateData = 3;
    public int bodyMonitorConfigUpdateRateSelect;
    public int bodyMonitorConfigClearValuesData = 1;
    public int bodyMonitorConfigClearValuesSelect;
    /**
     * Null until assigned. When Headset is serialized, every element must be Serializable, or
     * writeObject throws NotSerializableException.
     */
    public ArrayList<Object> bodyMonitorConfigArcCountSounds;
    public int bodyMonitorConfigArcCountSoundsSelect;
    /**
     * Null until assigned. RRIMarker implements Serializable, so a filled array serializes with
     * the headset.
     */
    public RRIMarker[] mBodyMonitorRRImarker;
    public int bodyMonitorDataRRISelect;
    public int bodyMonitorDataHeartRate;
    public int bodyMonitorDataHeartRateSelect;
    public int bodyMonitorDataStepRate;
    public int bodyMonitorDataStepRateSelect;
    public int bodyMonitorDataSignQuality;
    public int bodyMonitorDataSignQualitySelect;
    public int bodyMonitorDataFitOk;
    public int bodyMonitorDataFitOkSelect;
    public int bodyMonitorDataTotalDistance;
    public int bodyMonitorDataTotalDistanceSelect;
    public int bodyMonitorDataVo2;
    public int bodyMonitorDataVo2Select;
    public int bodyMonitorDataCaloriesRate;
    public int bodyMonitorDataCaloriesRateSelect;
    public int bodyMonitorDataCaloriesTotal;
    public int bodyMonitorDataCaloriesTotalSelect;
    public int bodyMonitorDataSpeed;
    public int bodyMonitorDataSpeedSelect;
    public int bodyMonitorDataTotalSteps;
    public int bodyMonitorDataTotalStepsSelect;
    public int bodyMonitorDataRepetitionCountActivityType;
    public int bodyMonitorDataRepetitionCount;
    /**
     * An int array, not an int like the other Select fields. It is null until assigned.
     */
    public int[] bodyMonitorDataRepetitionCountSelect;
    public int bodyMonitorDataHeartRateMin;
    public int bodyMonitorDataHeartRateMinSelect;
    public int bodyMonitorDataHeartRateMax;
    public int bodyMonitorDataHeartRateMaxSelect;
    public int bodyMonitorDataVo2Max;
    public int bodyMonitorDataVo2MaxSessionSelect;
    public int bodyMonitorDataReserved1;
    /**
     * The only boolean body monitor value. It has an int selector like the rest.
     */
    public boolean bodyMonitorDataFitTracking;
    public int bodyMonitorDataFitTrackingSelect;    // selector for bodyMonitorDataFitTracking
    public int bodyMonitorDataFitEval;
    public int bodyMonitorDataFitEvalSelect;    // selector for bodyMonitorDataFitEval

    /**  remoteAvrcpSupport */
    public Supported remoteAvrcpSupport = Supported.UNKNOWN;
    /**  remoteAvrcpTarget */
    public int remoteAvrcpTarget = 2;
    /**  remoteAvrcpFunction */
    public int remoteAvrcpFunction = 0;

    /**  otaUpdateSupport */
    public Supported otaUpdateSupport = Supported.UNKNOWN;
    /**  otaUpdateAllowed */
    public int otaUpdateAllowed = 0;
    /**  otaUpdateSoftwareVersion */
    public String otaUpdateSoftwareVersion = "";
    /**  otaUpdateEraseDone */
    public int otaUpdateEraseDone = 0;
    /**  otaUpdateWriteProgress */
    public int otaUpdateWriteProgress = 0;
    /**  otaUpdateVerifyStatus */
    public int otaUpdateVerifyStatus = 0xFF;
    /**  otaUpdateActiveFile */
    public String otaUpdateActiveFile = "";
    /**
     * A Supported flag with no paired value field.
     */
    public Supported otaSetReadyToUpdate = Supported.UNKNOWN;

    /** RF Test mode */
    public Supported rfTestModeSupport = Supported.UNKNOWN;
    public int rfTestMode = 0;

    /** mute */
    public Supported muteSupport = Supported.UNKNOWN;
    public int mute = 0;

    /** vibra ringtone */
    public Supported vibraSupport = Supported.UNKNOWN;
    public int vibra = 0;

    /** Voice dial Support*/
    public Supported voiceDialSupport = Supported.UNKNOWN;
    public int voiceDial = 0;

    /** In ear detection Support*/
    public Supported inEarDetectSupport = Supported.UNKNOWN;
    public int inEarDetect = 0;

    /** Button Swap Function Support*/
    public Supported buttonSwapFunctionSupport = Supported.UNKNOWN;
    public int buttonSwapFunction = 0;
    /**
     * No support flag of its own and no initializer, so it defaults to 0.
     */
    public int buttonPriority;

    /** ndavc Support*/
    public Supported ndavcSupport = Supported.UNKNOWN;
    public int ndavc = 0;

    /** Hear through mode Support*/
    public Supported hearThroughSupport = Supported.UNKNOWN;
    public int hearThroughStatus = 0;
    public int hearThroughFunction = 0;
    /**
     * No initializer, so it defaults to 0.
     */
    public int buttonHearThrough;

    /** call ID Prompt Support*/
    public Supported callIdPromptSupport = Supported.UNKNOWN;
    public int callIdPrompt = 0;

    /** side Tone level values*/
    public Supported sideToneSupport = Supported.UNKNOWN;
    public int sideToneStatus = 0;
    public int sideToneLevel = 0;

    /** active Noise Cancellation Min*/
    public int activeNoiseCancellationMin = 0;
    /** active Noise Cancellation center*/
    public int activeNoiseCancellationCenter = 0;
    /** active Noise Cancellation max*/
    public int activeNoiseCancellationMax = 0;
    /** active Noise Cancellation gain*/
    public int activeNoiseCancellationGain = 0;

    /** sound Mode value*/
    public int soundMode = 0;
    /** sound Number Param value*/
    public int soundModeNumberParam = 0;
    /** sound Mode center*/
    public int soundModeCenter = 0;
    /** sound Mode Min*/
    public int soundModeMin = 0;
    /** sound Mode max*/
    public int soundModeMax = 0;
    /** sound Mode EQ band1*/
    public int soundModeEqBand1 = 0;
    /** sound Mode EQ band2*/
    public int soundModeEqBand2 = 0;
    /** sound Mode EQ band3*/
    public int soundModeEqBand3 = 0;
    /** sound Mode EQ band4*/
    public int soundModeEqBand4 = 0;
    /** sound Mode EQ band5*/
    public int soundModeEqBand5 = 0;
    /** sound Mode EQ band6*/
    public int soundModeEqBand6 = 0;
    /** sound Mode EQ band7*/
    public int soundModeEqBand7 = 0;

    /** secondary Earbuds Joined reporting support */
    public Supported earbudsJoinedSupport = Supported.UNKNOWN;
    /**
     * Default false until support is reported.
     */
    public boolean earbudsJoined = false;

    /**
     * A zero-length array rather than null, so length checks and loops need no null guard.
     */
    public float[] equalizerBands = new float[0];
    public Supported equalizerSupport = Supported.UNKNOWN;

    public Supported skuSupport = Supported.UNKNOWN;
    /**
     * Empty string, not null, by default.
     */
    public String sku = "";
    
    /**
     * Bodymonitor data structure
     */
    public static class RRIMarker implements Serializable {
        /**
         * RRIMarker declares no serialVersionUID, so the JVM derives one from the class shape.
         * Adding or changing members breaks reading of previously serialized markers.
         */
        public final long t;
        public final long RRI;

        /**
         * Immutable. Both values are final and set only here.
         */
        public RRIMarker(long ts, long rri) {
            t = ts;
            RRI = rri;
        }
    }

    /**
     * Short prefix describing a support state.
     */
    private String supported(Supported s) {
        if (s == Supported.YES)
            return "(+) ";
        if (s == Supported.NO)
            return "(-) ";
        if (s == Supported.UNKNOWN)
            return "(?) ";
        // Reached only when s is null, because the three checks cover every Supported value. The
        // == comparisons cannot throw on null.
        return null;
    }
}
