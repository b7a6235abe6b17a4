/*
 * Caches one content lambda per key for a list supplied on demand by a NullaryFunction. getContent
 * reuses a cached entry only while its index and content type still match; otherwise it replaces
 * the entry under that key. getContentType tries the cache first and falls back to the live list.
 * Each CachedItemContent builds its lambda lazily. That lambda shares the owner and item source
 * with ItemContentLambda, which rewrites the entry's index and clears its lambda when disposed.
 */
package unnamed;

public final class ItemProvider {
   private final StateHolder owner;
   private final NullaryFunction itemProvider;
   private final IdentityCache cache;

   public ItemProvider(StateHolder owner, NullaryFunction itemProvider) {
      this.owner = owner;
      this.itemProvider = itemProvider;
      cache = IdentityCacheFactory.create();
   }

   public static final StateHolder access$getCompositionOwner$p(ItemProvider provider) {
      return provider.owner;
   }

   public final BinaryFunction getContent(int index, Object key, Object contentType) {
      CachedItemContent cached = (CachedItemContent) cache.get(key);
      // If the same key is requested at a new index or with a different content type, the old
      // entry is not reused, and a new entry with its own lambda takes its place.
      if (cached != null && cached.getIndex() == index && EqualityKt.areEqual(cached.getContentType(), contentType)) {
         return cached.getContent();
      }
      CachedItemContent created = new CachedItemContent(index, key, contentType);
      // Overwrites any stale entry under this key, so at most one entry per key stays cached.
      cache.set(key, created);
      return created.getContent();
   }

   public final Object getContentType(Object key) {
      // A null key returns null without consulting the cache or the list.
      if (key == null) {
         return null;
      }
      CachedItemContent cached = (CachedItemContent) cache.get(key);
      if (cached != null) {
         return cached.getContentType();
      }
      LazyItemProvider items = (LazyItemProvider) this.itemProvider.invoke();
      int index = items.getIndex(key);
      // -1 means the key is not in the current list, and null is returned in that case.
      if (index != -1) {
         return items.getContentType(index);
      }
      return null;
   }

   public final NullaryFunction getItemProvider() {
      return itemProvider;
   }

   /**
    * An inner class, so createContentLambda can hand ItemProvider.this to ItemContentLambda. Only
    * index and content can change after construction: ItemContentLambda rewrites index when the
    * item moves, and passing null to setCompiledContent forces a rebuild.
    */
   final class CachedItemContent {
      private BinaryFunction content;
      private final Object key;
      private final Object contentType;
      private int index;

      public CachedItemContent(int index, Object key, Object contentType) {
         this.key = key;
         this.contentType = contentType;
         this.index = index;
      }

      public static final void setIndex(ItemProvider.CachedItemContent item, int index) {
         item.index = index;
      }

      public static final void setCompiledContent(ItemProvider.CachedItemContent item, BinaryFunction content) {
         item.content = content;
      }

      private final BinaryFunction createContentLambda() {
         return ComposableLambdas.create(818252804, true, new ItemContentLambda(ItemProvider.this, this));
      }

      // Creates the content lambda on first use and caches it until disposed.
      public final BinaryFunction getContent() {
         BinaryFunction content = this.content;
         if (content == null) {
            content = createContentLambda();
            this.content = content;
         }
         return content;
      }

      public final Object getContentType() {
         return contentType;
      }

      public final int getIndex() {
         return index;
      }

      public final Object getKey() {
         return key;
      }
   }
}
