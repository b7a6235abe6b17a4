package unnamed;

abstract class ModifierApplyKt
{
    /**
     * Returns outer offset by where inner sits relative to the receiver scope.
     */
    public static final ColorFilterState applyModifier(LayoutScope $this$applyModifier, LayoutScope inner, ColorFilterState outer)
    {
        return applyModifierImpl($this$applyModifier, inner, outer);
    }

    // Translates the rect by the top-left of the other node's bounds in this node's space.
    private static final ColorFilterState applyModifierImpl(LayoutScope modifier, LayoutScope inner, ColorFilterState outer)
    {
        return outer.translate(modifier.localBoundingBoxOf(inner, false).getTopLeft());
    }
}
