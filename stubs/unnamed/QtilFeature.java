// Stand-in for the GAIA client library (not served): the library's own (QTIL) features.
package unnamed;

public enum QtilFeature {
    BASIC, EARBUD, ANC, VOICE_UI, DEBUG, UPGRADE, MUSIC_PROCESSING, HANDSET_SERVICE, AUDIO_CURATION,
    EARBUD_FIT, VOICE_PROCESSING, GESTURE_CONFIGURATION, STATISTICS, BATTERY
}
