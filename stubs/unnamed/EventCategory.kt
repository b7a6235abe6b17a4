// Stand-in for the AI2 Firebase analytics engine's event category (not served); the app logs with NONE.
package unnamed

enum class EventCategory {
    NONE,
}
