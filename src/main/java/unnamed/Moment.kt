package unnamed

/** The moments the audio scene classifier maps YAMNet classes to. */
enum class Moment { Commute, InPublic, InPrivate }
