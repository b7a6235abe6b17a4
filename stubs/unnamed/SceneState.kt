// Stand-in for the maker's audio scene classifier library (audiosceneclassifier, not served): the detector's
// states as SceneDetectorImpl and SmartSoundMomentDetector read them.
package unnamed

sealed class SceneState {
    /** Buffering before the first result; level is the filled share of the window, 0..1. */
    data class SilenceState(val level: Float) : SceneState()

    /** One classified window: every moment with its confidence, the chosen moment and the window's level. */
    data class SceneChanged(
        val entries: List<MomentEntry>,
        val selectedMoment: SceneMoment,
        val volumeDbfs: Float,
    ) : SceneState() {
        val moment: SceneMoment get() = selectedMoment
        val scores: List<MomentEntry> get() = entries
    }

    data class SceneError(val error: String, val cause: Throwable? = null) : SceneState()
}
