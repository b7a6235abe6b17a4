/*
 * The composable body for one cached list item. On each run it resolves the item's current index
 * by key, renders the item inside a replaceable group when the key is found, and registers a
 * disposable effect keyed on the item key. That effect's result clears the cached lambda.
 * CachedItemContent.createContentLambda builds this object and wraps it with the same numeric key
 * used for tracing.
 */
package unnamed;

final class ItemContentLambda implements BinaryFunction {
	final ItemProvider itemProvider;
	final ItemProvider.CachedItemContent cachedItemContent;
	ItemContentLambda(ItemProvider itemProvider, ItemProvider.CachedItemContent cachedItemContent) {
		this.itemProvider = itemProvider;
		this.cachedItemContent = cachedItemContent;
	}
	/**
	 * Called by the remembered disposer. The scope argument is unused, and the returned
	 * ClearCompiledContent nulls this item's cached lambda.
	 */
	public static DisposableResult renderContent$lambda$2$lambda$1(ItemProvider.CachedItemContent cachedItemContent, DisposableScope scope) {
		return new ClearCompiledContent(cachedItemContent);
	}
	public final void renderContent(Composer composer, int version) {
		// parametersChanged is true unless the low two bits of version equal 2, and the low bit is
		// passed as the flags. For example, version 2 gives false and 0, while version 3 gives
		// true and 1.
		if (composer.shouldExecute((version & 3) != 2, version & 1)) {
			if (CompositionTracing.isTracing()) {
				CompositionTracing.traceEventStart(818252804, version, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)");
			}

		      // The item source is re-read on every run so that the index check sees the current
		      // list.
		      LazyItemProvider items = (LazyItemProvider) itemProvider.getItemProvider().invoke();
		      int index = cachedItemContent.getIndex();
		      // The stored index is stale if it is past the end or another key now sits there, for
		      // example after an insertion moves the key from 4 to 5. A lookup by key then finds
		      // the new position and stores it, so the next run takes the fast path. If the key is
		      // gone, the local index becomes -1 and the stored index is left alone.
		      if (index >= items.getItemCount() || !EqualityKt.areEqual(items.getKey(index), cachedItemContent.getKey())) {
		         index = items.getIndex(cachedItemContent.getKey());
		         if (index != -1) {
		            ItemProvider.CachedItemContent.setIndex(cachedItemContent, index);
		         }
		      }

		      // Different group keys keep the rendered branch and the empty branch apart. The
		      // empty branch still opens and closes a group so that the group structure stays
		      // balanced.
		      if (index != -1) {
		         composer.startReplaceableGroup(-1664741271);
		         ComposeItemContent.render(items, SavedStateKt.wrap(ItemProvider.access$getCompositionOwner$p(itemProvider)), index, SavedStateKt.wrap(cachedItemContent.getKey()), composer, 0);
		         composer.endGroup();
		      } else {
		         composer.startReplaceableGroup(-1664505826);
		         composer.endGroup();
		      }

		      Object effectKey = cachedItemContent.getKey();
		      boolean invalid = composer.changed(cachedItemContent);
		      final ItemProvider.CachedItemContent content = cachedItemContent;
		      Object effect = composer.rememberedValue();
		      // The disposer is rebuilt when the cached content object changed or the slot still
		      // holds the empty sentinel. Otherwise the remembered one is reused.
		      if (invalid || effect == Composer.Companion.getEmpty()) {
		         UnaryFunction disposer = new UnaryFunction() {
	                 public Object invoke(Object scope) {
	                     return ItemContentLambda.renderContent$lambda$2$lambda$1(content, (DisposableScope) scope);
	                 }
             };
             effect = disposer;
             composer.updateRememberedValue(effect);
         }

         ItemContentKt.disposableEffect(effectKey, (UnaryFunction) effect, composer, 0);
         if (CompositionTracing.isTracing()) {
            CompositionTracing.traceEventEnd();
         }

			return;
		} else {
			composer.skipToGroupEnd();
			return;
		}
	}

	@Override
	public Object invoke(Object composer, Object version) {
		this.renderContent((Composer) composer, ((Number) version).intValue());
		return UnitValue.INSTANCE;
	}

}
