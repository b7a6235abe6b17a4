/*
 * Builds icon button colors from the current content color. It caches one color set and returns a
 * copy when the content color differs from the cached one. Each call to iconButtonColors opens a
 * replaceable group and closes it on both return paths.
 */
package unnamed;

/**
 * Default icon button colors, cached on a {@link ColorCache} and adjusted to the current content color.
 */
public final class IconButtonColorDefaults {
	public static final IconButtonColorDefaults INSTANCE = new IconButtonColorDefaults();

	private IconButtonColorDefaults() {
	}

	public final IconButtonColorSet iconButtonColors(ComposerHandle composer, int changed) {
		composer.startReplaceableGroup(-1519621781);
		if (CompositionTrace.isTraceInProgress()) {
			CompositionTrace.traceEventStart(-1519621781, changed, -1, "androidx.compose.material3.IconButtonDefaults.iconButtonColors (IconButton.kt:592)");
		}
		long contentColor =
				((ColorValue) composer.readCompositionLocal(LocalContentColor.getCurrent())).getValue();
		IconButtonColorSet cachedColorArgs =
				getOrCreateColors(ColorCacheHolder.INSTANCE.getCache(composer, 6), contentColor);
		// The copy is returned but not stored, so while the content color differs from the cached
		// one, every call makes a fresh copy.
		if (!ColorValue.isEqualTo(cachedColorArgs.getContentColor(), contentColor)) {
			// only the content color and its disabled variant follow the current content color
			IconButtonColorSet copiedColors =
					IconButtonColorSet.copy(
							cachedColorArgs,
							0L,
							contentColor,
							0L,
							ColorValue.copy(contentColor, 0.38f, 0.0f, 0.0f, 0.0f, 14, null),
							5,
							null);
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventEnd();
			}
			// Both branches end the trace and the group before returning, so the group opened
			// above is always closed.
			composer.endGroup();
			return copiedColors;
		} else {
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventEnd();
			}
			composer.endGroup();
			return cachedColorArgs;
		}
	}

	public final IconButtonColorSet getOrCreateColors(ColorCache cache, long long_Res) {
		IconButtonColorSet cachedColors = cache.getCachedColors();
		// Only the first call fills the cache; later calls return the stored set whatever long_Res
		// is. Container colors use the default color, and the disabled content color is long_Res
		// copied with 0.38 as the first copied component.
		if (cachedColors == null) {
			cachedColors =
					new IconButtonColorSet(
							ColorValue.companion.getDefaultColor(),
							long_Res,
							ColorValue.companion.getDefaultColor(),
							ColorValue.copy(long_Res, 0.38f, 0.0f, 0.0f, 0.0f, 14, null),
							null);
			cache.setCachedColors(cachedColors);
		}
		return cachedColors;
	}
}
