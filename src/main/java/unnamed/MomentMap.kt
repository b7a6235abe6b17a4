package unnamed

/** YAMNet class indices of each moment, as loaded and checked by SceneMapResourceLoader. */
class MomentMap(val momentToIndices: Map<Moment, List<Int>>)
