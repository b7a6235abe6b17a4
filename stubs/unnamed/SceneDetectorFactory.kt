// Stand-in for the maker's audio scene classifier library (not served): builds the detector for an app context.
package unnamed

import android.content.Context

object SceneDetectorFactory {
    suspend fun create(context: Context): AudioSceneDetector = AudioSceneDetector()
}
