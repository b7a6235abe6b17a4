// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served): ConstraintLayout with
// createRefs/constrainAs, start/end/top/bottom links with margins, and wrapContent/fillToConstraints
// widths and heights. Each axis is solved on its own; a child linked on both sides is centred.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ConstrainedLayoutReference(val id: Any) {
    val start = VerticalAnchor(id, 0)
    val end = VerticalAnchor(id, 1)
    val top = HorizontalAnchor(id, 0)
    val bottom = HorizontalAnchor(id, 1)

    override fun equals(other: Any?) = other is ConstrainedLayoutReference && other.id == id
    override fun hashCode() = id.hashCode()
}

class VerticalAnchor internal constructor(internal val id: Any, internal val side: Int)
class HorizontalAnchor internal constructor(internal val id: Any, internal val side: Int)

internal class Link(val id: Any, val side: Int, val margin: Dp)

class VerticalAnchorable internal constructor() {
    internal var link: Link? = null
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
        link = Link(anchor.id, anchor.side, margin)
    }
}

class HorizontalAnchorable internal constructor() {
    internal var link: Link? = null
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
        link = Link(anchor.id, anchor.side, margin)
    }
}

class Dimension private constructor(internal val fill: Boolean) {
    /**
     * Only wrapContent and fillToConstraints exist here; the library's Dimension also offers fixed
     * values, percent and matchParent, among others.
     */
    companion object {
        val wrapContent = Dimension(false)
        val fillToConstraints = Dimension(true)
    }
}

/**
 * This scope holds only parent, the four anchorables, width and height; the library's
 * ConstrainScope also has centerTo, linkTo with a bias, baseline and visibility, among others, so
 * here each side is linked on its own and a child linked on both sides always sits halfway.
 */
class ConstrainScope internal constructor(val id: Any) {
    val parent = ConstrainedLayoutReference(PARENT)
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
}

private object PARENT

class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    operator fun component6() = scope.createRef()
    /**
     * Destructuring stops at seven refs here; the library's createRefs result offers component1 to
     * component16.
     */
    operator fun component7() = scope.createRef()
}

private class ConstrainData(val id: Any, val block: ConstrainScope.() -> Unit)

class ConstraintLayoutScope internal constructor() {
    internal var next = 0

    fun createRef() = ConstrainedLayoutReference(next++)

    fun createRefs() = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        layoutId(ConstrainData(ref.id, constrainBlock))
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.next = 0; scope.content() }, modifier = modifier) { measurables, constraints ->
        val scopes = measurables.map { m ->
            val data = m.layoutId as? ConstrainData
            ConstrainScope(data?.id ?: Any()).also { s -> data?.block?.invoke(s) }
        }
        val byId = scopes.withIndex().associate { it.value.id to it.index }
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        measurables.forEachIndexed { i, m ->
            if (!scopes[i].width.fill && !scopes[i].height.fill) placeables[i] = m.measure(loose)
        }
        fun link(l: Link?) = l?.let { Triple(it.id, it.side, it.margin.roundToPx()) }
        val h = Axis(scopes.map { link(it.start.link) to link(it.end.link) }, byId)
        val v = Axis(scopes.map { link(it.top.link) to link(it.bottom.link) }, byId)
        h.sizes = IntArray(scopes.size) { placeables[it]?.width ?: 0 }
        v.sizes = IntArray(scopes.size) { placeables[it]?.height ?: 0 }
        val width = if (constraints.hasFixedWidth) constraints.maxWidth else h.wrap().coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else v.wrap().coerceIn(constraints.minHeight, constraints.maxHeight)
        h.parent = width
        v.parent = height
        measurables.forEachIndexed { i, m ->
            if (placeables[i] == null) {
                val w = if (scopes[i].width.fill) h.fillSize(i) else null
                val ht = if (scopes[i].height.fill) v.fillSize(i) else null
                placeables[i] = m.measure(
                    Constraints(
                        minWidth = w ?: 0, maxWidth = w ?: loose.maxWidth,
                        minHeight = ht ?: 0, maxHeight = ht ?: loose.maxHeight,
                    )
                ).also { p -> h.sizes[i] = p.width; v.sizes[i] = p.height }
            }
        }
        h.reset()
        v.reset()
        layout(width, height) {
            // Children are placed with place, not placeRelative, and start and end are never
            // swapped, so start stays on the left in a right-to-left layout, whereas the library's
            // start and end follow the layout direction.
            placeables.forEachIndexed { i, p -> p!!.place(h.pos(i), v.pos(i)) }
        }
    }
}

/** One axis: positions of the children's leading edges from their links (side 0 leading, 1 trailing). */
private class Axis(val links: List<Pair<Triple<Any, Int, Int>?, Triple<Any, Int, Int>?>>, val byId: Map<Any, Int>) {
    var sizes = IntArray(0)
    var parent = 0
    private var memo = HashMap<Int, Int>()
    private val busy = HashSet<Int>()

    fun reset() { memo = HashMap() }

    private fun anchor(id: Any, side: Int): Int {
        if (id == PARENT) return if (side == 0) 0 else parent
        val i = byId[id] ?: return 0
        return pos(i) + if (side == 1) sizes[i] else 0
    }

    fun pos(i: Int): Int = memo[i] ?: run {
        if (!busy.add(i)) return 0
        val (a, b) = links[i]
        val from = a?.let { anchor(it.first, it.second) + it.third }
        val to = b?.let { anchor(it.first, it.second) - it.third }
        val p = when {
            from != null && to != null -> from + (to - from - sizes[i]) / 2
            from != null -> from
            to != null -> to - sizes[i]
            else -> 0
        }
        busy.remove(i)
        p.also { memo[i] = it }
    }

    fun fillSize(i: Int): Int {
        val (a, b) = links[i]
        val from = a?.let { anchor(it.first, it.second) + it.third } ?: 0
        val to = b?.let { anchor(it.first, it.second) - it.third } ?: parent
        return (to - from).coerceAtLeast(0)
    }

    /** The smallest parent size that holds every child, taking leading links as laid out from 0. */
    fun wrap(): Int {
        parent = 0
        reset()
        val need = links.indices.maxOfOrNull { i ->
            val (a, b) = links[i]
            val from = a?.let { anchor(it.first, it.second) + it.third } ?: 0
            from.coerceAtLeast(0) + sizes[i] + (b?.third ?: 0)
        } ?: 0
        reset()
        return need
    }
}
