/*
 * A disposal result that, when disposed, clears one cached item's content lambda so that its next
 * getContent call builds a new one.
 */
package unnamed;

public final class ClearCompiledContent implements DisposableResult {
	final ItemProvider.CachedItemContent cachedItemContent; 

	public ClearCompiledContent(ItemProvider.CachedItemContent cachedItemContent) {
		this.cachedItemContent = cachedItemContent;
	}

   @Override
   public void dispose() {
      ItemProvider.CachedItemContent.setCompiledContent(this.cachedItemContent, null);
   }
}
