// Stand-in for the maker's audio scene classifier library (not served): one moment's confidence in a result.
package unnamed

data class MomentEntry(val moment: SceneMoment, val confidence: Float)
