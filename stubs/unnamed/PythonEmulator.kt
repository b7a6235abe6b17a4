// Stands for the video-device library's Python emulator switch (an unnamed library class): whether an emulated video camera is offered.
package unnamed

object PythonEmulator {
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
