/*
 * Builds the static member scope of a Java class. Declared statics come from a member index that
 * keeps only static members. Functions and properties are also gathered from supertypes and merged
 * in through static override resolution. For enum classes it adds the valueOf, values and entries
 * members, and a synthetic parts provider adds extra static functions. Classifier lookup always
 * returns null and class names are always empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Static member scope of a class that also collects static members from its supertypes.
 */
public final class ClassMemberScope extends JavaStaticScope{
   /**
    * The Java class model; it feeds the member index and answers the enum checks below.
    */
   private final JavaClass settings;
   private final JavaClassDescriptor ownerDescriptor;

   public ClassMemberScope(ResolverContext context, JavaClass settings, JavaClassDescriptor ownerDescriptor){
      super(context);
      context.getClass();
      settings.getClass();
      ownerDescriptor.getClass();
      this.settings = settings;
      this.ownerDescriptor = ownerDescriptor;
   }

   /**
    * Walks supertypes depth first from root. For each supertype whose static scope is a
    * JavaStaticScope, it adds whatever onStaticScope returns into result, which is changed in
    * place and also returned.
    */
   private final Set collectFromSupertypes(
           final ClassDescriptor root,
           final Set result,
           final Function1 onStaticScope) {
      Dfs.dfs(EmptyLists.listOfSingle(root), SupertypeNeighbors.INSTANCE, new Dfs.AbstractNodeHandler() {
         @Override
         public boolean beforeChildren(Object current) {
            // Returning true descends into the node's supertypes, and returning false stops the
            // walk on that path.
            return this.visit((ClassDescriptor) current);
         }

         public void finish() {
         }

         @Override
         public Object result() {
            this.finish();
            // The walk's value is unused; callers read the shared result set instead.
            return Unit.INSTANCE;
         }

         public boolean visit(ClassDescriptor current) {
            current.getClass();
            // The root is always descended and never contributes, so only inherited members are
            // collected.
            if (current == root) {
               return true;
            } else {
               MemberScope scope = current.getStaticScope();
               scope.getClass();
               // Only the nearest Java static scope on each path contributes; supertypes with any
               // other kind of static scope are passed through and their own supertypes searched.
               if (scope instanceof JavaStaticScope) {
                  result.addAll((Collection)onStaticScope.invoke(scope));
                  return false;
               } else {
                  return true;
               }
            }
         }
      });
      return result;
   }

   static final Iterable getSupertypeClasses(ClassDescriptor classDescriptor) {
      Collection supertypes = classDescriptor.getTypeConstructor().getSupertypes();
      supertypes.getClass();
      // Each direct supertype maps to its declaration, and any supertype whose declaration is not
      // a ClassDescriptor is dropped.
      return Sequences.asIterable(Sequences.mapNotNull(EmptyLists.asSequence((Iterable) supertypes), supertype -> {
         DeclarationDescriptor descriptor = ((KotlinType) supertype).getConstructor().getDeclarationDescriptor();
         return descriptor instanceof ClassDescriptor ? (ClassDescriptor) descriptor : null;
      }));
   }

   private final ConstructorHandle findOriginal(ConstructorHandle descriptor) {
      // Real declarations are their own original. Fake overrides recurse into every overridden
      // descriptor, and distinct collapses originals reached along several paths before single
      // picks the one result.
      if (descriptor.getKind().isReal()) {
         return descriptor;
      } else {
         Collection overridden = descriptor.getOverriddenDescriptors();
         overridden.getClass();
         Iterable overriddenItems = (Iterable)overridden;
         Collection<ConstructorHandle> originals = new ArrayList<>(EmptyLists.collectionSizeOrDefault(overriddenItems, 10));

         for(Object item : overriddenItems) {
            item.getClass();
            originals.add(this.findOriginal((ConstructorHandle)item));
         }

         return (ConstructorHandle)EmptyLists.single(EmptyLists.distinct(originals));
      }
   }

   private final Set getStaticFunctionsFromSuperclass(Name name, ClassDescriptor classDescriptor) {
      StaticClassScope parentScope = StaticScopes.getParentStaticScope(classDescriptor);
      if (parentScope == null) {
         // No parent static scope means no inherited functions, so an empty set is returned.
         return Sets.emptySet();
      }
      return EmptyLists.toSet((Iterable) parentScope.getContributedFunctions(name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS));
   }

   @Override
   protected ClassDeclaredMemberIndex computeMemberIndex() {
      // Only static Java members are indexed, so declared instance members never enter this scope.
      return new ClassDeclaredMemberIndex(this.settings, member -> ((JavaMember) member).isStatic());
   }

   @Override
   protected JavaClassDescriptor getOwnerDescriptor() {
      return this.ownerDescriptor;
   }

   @Override
   public DeclarationDescriptor getContributedClassifier(Name name, LookupLocation location) {
      name.getClass();
      location.getClass();
      return null;
   }

   @Override
   protected Set<Name> computeClassNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      kindFilter.getClass();
      return Sets.emptySet();
   }

   @Override
   protected Set<Name> computeFunctionNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      kindFilter.getClass();
      // Starts from a mutable set of declared method names, so that parent, enum and synthetic
      // names can be added to it.
      Set names = EmptyLists.toMutableSet((Iterable)((DeclaredMemberIndex)this.getDeclaredMemberIndex().invoke()).getMethodNames());
      StaticClassScope parentScope = StaticScopes.getParentStaticScope(this.getOwnerDescriptor());
      Set parentNames;
      if (parentScope != null) {
         parentNames = parentScope.getFunctionNames();
      } else {
         parentNames = null;
      }

      // Both a missing parent scope and a parent with no names end up as an empty set here.
      if (parentNames == null) {
         parentNames = Sets.emptySet();
      }

      names.addAll((Collection)parentNames);
      if (this.settings.isEnum()) {
         // Enum classes always list valueOf and values, the two names computeNonDeclaredFunctions
         // synthesizes.
         names.addAll(EmptyLists.mutableListOf(new Name[]{StandardNames.ENUM_VALUE_OF, StandardNames.ENUM_VALUES}));
      }

      ResolverContext context = this.getContext();
      names.addAll(this.getContext().getComponents().getSyntheticPartsProvider().getStaticFunctionNames(context, this.getOwnerDescriptor()));
      return names;
   }

   @Override
   protected void computeImplicitlyDeclaredFunctions(Collection result, Name name) {
      result.getClass();
      name.getClass();
      ResolverContext context = this.getContext();
      // The provider writes its functions for name straight into result.
      this.getContext().getComponents().getSyntheticPartsProvider().generateStaticFunctions(context, this.getOwnerDescriptor(), name, result);
   }

   @Override
   protected void computeNonDeclaredFunctions(Collection result, Name name) {
      result.getClass();
      name.getClass();
      Collection original = (Collection)this.getStaticFunctionsFromSuperclass(name, this.getOwnerDescriptor());
      // Parent static functions are resolved against what result already holds, and the returned
      // collection is appended.
      Collection resolved = OverrideResolution.resolveStaticOverrides(name, original, result, this.getOwnerDescriptor(), this.getContext().getComponents().getErrorReporter(), this.getContext().getComponents().getTypeCheckerProvider().getOverridingUtil());
      resolved.getClass();
      result.addAll(resolved);
      if (this.settings.isEnum()) {
         // The enum members are added after override resolution; valueOf returns early because a
         // name cannot match both constants.
         if (Intrinsics.areEqual(name, StandardNames.ENUM_VALUE_OF)) {
            FunctionDescriptor member = EnumMembers.createValueOfMethod(this.getOwnerDescriptor());
            member.getClass();
            result.add(member);
            return;
         }
         if (Intrinsics.areEqual(name, StandardNames.ENUM_VALUES)) {
            FunctionDescriptor member = EnumMembers.createValuesMethod(this.getOwnerDescriptor());
            member.getClass();
            result.add(member);
         }
      }
   }

   @Override
   protected void computeNonDeclaredProperties(Name name, Collection result) {
      name.getClass();
      result.getClass();
      // Collects same-named properties from the nearest Java static scopes of supertypes, kept in
      // discovery order by the LinkedHashSet.
      Set properties = this.collectFromSupertypes(this.getOwnerDescriptor(), new LinkedHashSet<>(), scope -> ((MemberScope) scope).getContributedVariables(name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS));
      if (!result.isEmpty()) {
         // When properties are already declared, all inherited ones are resolved against them in
         // one call.
         Collection resolved = OverrideResolution.resolveStaticOverrides(name, (Collection)properties, result, this.getOwnerDescriptor(), this.getContext().getComponents().getErrorReporter(), this.getContext().getComponents().getTypeCheckerProvider().getOverridingUtil());
         resolved.getClass();
         result.addAll(resolved);
      } else {
         // With nothing declared, inherited properties are grouped by their real original, so
         // every copy of one original is resolved together; e.g. two inherited copies of the same
         // field form one group and one resolution call.
         Map byOriginal = new LinkedHashMap<>();
         for (Object property : (Iterable)properties) {
            ConstructorHandle original = this.findOriginal((ConstructorHandle)property);
            Object group = byOriginal.get(original);
            if (group == null) {
               group = new ArrayList<>();
               byOriginal.put(original, group);
            }

            ((List)group).add(property);
         }

         ArrayList resolvedAll = new ArrayList<>();
         for (Object entryObject : byOriginal.entrySet()) {
            Map.Entry entry = (Map.Entry)entryObject;
            Collection resolved = OverrideResolution.resolveStaticOverrides(name, (Collection)entry.getValue(), result, this.getOwnerDescriptor(), this.getContext().getComponents().getErrorReporter(), this.getContext().getComponents().getTypeCheckerProvider().getOverridingUtil());
            resolved.getClass();
            EmptyLists.addAll(resolvedAll, (Iterable)resolved);
         }
         // Results are gathered in resolvedAll first, so every group is resolved against the same
         // unchanged result.
         result.addAll(resolvedAll);
      }

      if (this.settings.isEnum() && Intrinsics.areEqual(name, StandardNames.ENUM_ENTRIES)) {
         // The entries property is added only if createEntriesProperty returns one.
         CollectionUtils.addIfNotNull(result, EnumMembers.createEntriesProperty(this.getOwnerDescriptor()));
      }
   }

   @Override
   protected Set<Name> computePropertyNames(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      kindFilter.getClass();
      // Declared field names, plus variable names from the nearest Java static scopes of
      // supertypes, are gathered into this same set.
      Set names = EmptyLists.toMutableSet((Iterable)((DeclaredMemberIndex)this.getDeclaredMemberIndex().invoke()).getFieldNames());
      this.collectFromSupertypes(this.getOwnerDescriptor(), names, scope -> (Collection) ((MemberScope) scope).getVariableNames());
      if (this.settings.isEnum()) {
         names.add(StandardNames.ENUM_ENTRIES);
      }

      return names;
   }
}
