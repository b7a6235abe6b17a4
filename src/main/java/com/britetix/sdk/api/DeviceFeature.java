/*
 * Device features, each paired with a fixed int id from 1000 upward, read through getId().
 */
package com.britetix.sdk.api;

public enum DeviceFeature {
        BusyLight(1000),
        FactoryReset(1001),
        PairingList(1002),
        RemoteMMI(1003),
        MusicEqualizer(1004),
        EarbudInterconnectionStatus(1005),
        StepRate(1006),
        HeartRate(1007),
        RRInterval(1008),
        /**
         * There is no constant for 1009, so from here on the id and the ordinal drift apart.
         * ImageUpload has ordinal 9 but id 1010, so code must not derive an id from ordinal() +
         * 1000.
         */
        ImageUpload(1010),
        NeedsExplicitRebootAfterOta(1011),
        NeedsToBePutIncCradleToCompleteFwu(1012),
        RemoteMMIv2(1013),
        Logging(1014),
        PreferredSoftphoneListInDevice(1015),
        VoiceAssistant(1016),
        PlayRingtone(1017),
        SetDateTime(1018),
        FullWizardMode(1019),
        LimitedWizardMode(1020),
        OnHeadDetection(1021),
        SettingsChangeNotification(1022),
        AudioStreaming(1023),
        CustomerSupport(1024),
        MySound(1025),
        UIConfigurableButtons(1026),
        ManualBusyLight(1027),
        Whiteboard(1028),
        Video(1029),
        AmbienceModes(1030),
        SealingTest(1031),
        AMASupport(1032),
        AmbienceModesLoop(1033),
        FFANC(1034),
        GoogleBisto(1035),
        AmbienceModesInCall(1036),
        SpotifyTap(1037),
        SpatialSoundForMedia(1038),
        SpatialSoundForCommunication(1039),
        SpatialSoundHeadTrackingForMedia(1040),
        SpatialSoundHeadTrackingForCommunication(1041);
        /**
         * Assigned only by the constructor. Unlike DeviceComponent, this enum has no lookup from
         * id back to a constant.
         */
        private int id;
        DeviceFeature(int id) { this.id = id; }
        public int getId() { return id; }
}
