// Stand-in for the maker's audio scene classifier library (not served): the moments it tells apart.
package unnamed

enum class SceneMoment {
    Commute,
    InPublic,
    InPrivate,
}
