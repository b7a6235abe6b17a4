/*
 * Builds the set of collaborators that deserialization code uses and keeps it as one
 * ComponentsImpl, which it combines from the caller's objects and fixed defaults. The nested
 * factory creates a whole runtime module: a ModuleDescriptorImpl and LazyModuleDescriptor, a
 * package fragment provider and a DeserializationComponents from DeserializationFactory. A
 * DeserializationStorage and a ProviderHolder are handed to those factory calls while still empty
 * and are filled only afterwards. The module's provider then combines the adapted fragment
 * provider with a DescriptorPipeline. The caller gets the components paired with their storage.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeserializationComponents {
   /**
    * Shared factory instance; the marker argument is null and ignored.
    */
   public static final ModuleDataFactory Companion = new ModuleDataFactory(null);
   private final ComponentsImpl components;

   /**
    * Every argument is required, and each getClass() call below throws NullPointerException on a
    * null argument before any work is done.
    */
   public DeserializationComponents(StorageManager storageManager, ModuleDescriptor moduleDescriptor, PackageFragmentsFactory packagesFactory, ClassDataFinder classDataFinder, AnnotationAndConstantLoader annotationAndConstantLoader, PackageFragmentProvider packageFragmentProvider, ModuleClassResolver localClassifierTypeSettings, LookupTracker lookupTracker, ContractDeserializer contractDeserializer, AdditionalClassPartsProvider additionalClassPartsProvider, SamConversionResolver samConverter, ItemList deserializeItemList) {
      storageManager.getClass();
      moduleDescriptor.getClass();
      packagesFactory.getClass();
      classDataFinder.getClass();
      annotationAndConstantLoader.getClass();
      packageFragmentProvider.getClass();
      localClassifierTypeSettings.getClass();
      lookupTracker.getClass();
      contractDeserializer.getClass();
      additionalClassPartsProvider.getClass();
      samConverter.getClass();
      deserializeItemList.getClass();
      // The classifier reference supplies the optional scope provider and is used only when it is
      // a ModuleDescriptorImpl; any other type leaves descriptorImpl null.
      ClassifierRef classifierRef = moduleDescriptor.getClassifierRef();
      ModuleDescriptorImpl descriptorImpl;
      if(classifierRef instanceof ModuleDescriptorImpl) {
         descriptorImpl = (ModuleDescriptorImpl)classifierRef;
      } else {
         descriptorImpl = null;
      }

      ClassifierSettings.Default classifierSettings = ClassifierSettings.Default.INSTANCE;
      FlexibleTypeDeserializer flexibleTypeDeserializer = FlexibleTypeDeserializer.INSTANCE;
      List emptyList = Lists.emptyList();
      // Without a ModuleDescriptorImpl (or its scope provider) the defaults are used.
      ClassMembersProvider membersProvider;
      if(descriptorImpl == null || (membersProvider = descriptorImpl.getScopeProvider()) == null) {
         membersProvider = ClassMembersProvider.None.INSTANCE;
      }

      DeclarationFilter declarationFilter;
      // Falls back to DeclarationFilter.All when there is no ModuleDescriptorImpl or the call
      // returns null.
      if(descriptorImpl == null || (declarationFilter = descriptorImpl.getScopeProvider()) == null) {
         declarationFilter = DeclarationFilter.All.INSTANCE;
      }

      kotlin.reflect.jvm.internal.impl.protobuf.f extensionRegistry = ProtoBufUtil.INSTANCE.getRegistry();
      List sourceList = Lists.emptyList();
      // The source is backed by an empty list.
      IterableSource2 source = new IterableSource2(storageManager, sourceList);
      List items = deserializeItemList.getItems();
      EnumEntriesSupport enumEntriesSupport = EnumEntriesSupport.INSTANCE;
      // Arguments are positional: the caller's localClassifierTypeSettings goes twelfth, right
      // after the empty list, while the seventh slot takes the default ClassifierSettings.
      this.components = new ComponentsImpl(storageManager,
            moduleDescriptor,
            packagesFactory,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            classifierSettings,
            lookupTracker,
            contractDeserializer,
            flexibleTypeDeserializer,
            emptyList,
            localClassifierTypeSettings,
            additionalClassPartsProvider,
            membersProvider,
            declarationFilter,
            extensionRegistry,
            samConverter,
            source,
            items,
            enumEntriesSupport
      );
   }

   public final ComponentsImpl getComponents() {
      return this.components;
   }

   public static final class ModuleDataFactory {
      private ModuleDataFactory() {
      }

      /**
       * Delegates to the private constructor; the marker is not used.
       */
      public ModuleDataFactory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * All six arguments are null-checked. The string only names the module: "runtime" becomes
       * the special name "<runtime>".
       */
      public final ComponentsWithStorage createModuleData(ClassFinder classFinder, ClassFinder secondClassFinder, JavaClassFinder javaClassFinder, String str, LookupTracker lookupTracker, Configuration configuration) {

         classFinder.getClass();

         secondClassFinder.getClass();

         javaClassFinder.getClass();

         str.getClass();

         lookupTracker.getClass();

         configuration.getClass();

         // One-element dependency array; it is filled with moduleData itself before being set as
         // the module's dependency array.
         LazyModuleDescriptor[] nameSet = new LazyModuleDescriptor[1];
         ModuleInfo moduleInfo = new ModuleInfo("DeserializationComponentsForJava.ModuleData");
         ModuleDescriptorImpl moduleDescriptor = new ModuleDescriptorImpl(moduleInfo, ModuleDescriptorImpl.Kind.FROM_DEPENDENCIES);
         Name moduleName = Name.special("<" + str + ">");

         moduleName.getClass();

         LazyModuleDescriptor moduleData = new LazyModuleDescriptor(moduleName, moduleInfo, moduleDescriptor, null, null, null, 56, null);
         // Links the descriptor and the lazy module data both ways before any provider is built.
         moduleDescriptor.setModuleDescriptor(moduleData);
         moduleDescriptor.setDependencies(moduleData, true);
         DeserializationStorage deserializationStorage = new DeserializationStorage();
         ProviderHolder providerHolder = new ProviderHolder();
         ModuleClassResolver classResolver = new ModuleClassResolver(moduleInfo, moduleData);
         PackageFragmentProvider packageFragmentProvider = DeserializationFactory.createPackageFragmentProvider(javaClassFinder, moduleData, moduleInfo, classResolver, classFinder, deserializationStorage, lookupTracker, configuration, providerHolder, null, 512, null);
         // The components receive the same storage and class resolver as the fragment provider, so
         // both work on shared state.
         DeserializationComponents components = DeserializationFactory.createComponents(moduleData, moduleInfo, classResolver, packageFragmentProvider, classFinder, deserializationStorage, lookupTracker, Defaults.DEFAULT);

         // The storage gets its components only here, because createComponents needs the storage
         // first.
         deserializationStorage.setComponents(components);
         EmptyLookupInfo lookupInfo = EmptyLookupInfo.INSTANCE;

         lookupInfo.getClass();

         // The provider holder given to the fragment provider is filled with this adapter only
         // after the adapter is created.
         PackageFragmentProviderAdapter provider = new PackageFragmentProviderAdapter(packageFragmentProvider, lookupInfo);
         providerHolder.setProvider(provider);
         ScopeProvider scopeProvider = moduleDescriptor.getScopeProvider();
         ScopeProvider secondScopeProvider = moduleDescriptor.getScopeProvider();
         PackageFragmentsFactory.Default factoryDefault = PackageFragmentsFactory.Default.INSTANCE;
         SamConversionResolverImpl samConverter = SamConversionResolver.Companion.getDefault();
         List emptyList = Lists.emptyList();
         IterableSource2 source = new IterableSource2(moduleInfo, emptyList);
         // Both scope-provider arguments come from the same getter on the same descriptor.
         DescriptorPipeline descriptorPipeline = new DescriptorPipeline(moduleInfo, secondClassFinder, moduleData, classResolver, scopeProvider, secondScopeProvider, factoryDefault, samConverter, source);
         nameSet[0] = moduleData;
         moduleData.setDependencyArray(nameSet);
         // The adapter's fragment provider comes first in the list and the DescriptorPipeline
         // second.
         List providers = Lists.listOf(new FragmentProvider[]{provider.getFragmentProvider(), descriptorPipeline});
         String providerName = "CompositeProvider@RuntimeModuleData for " + moduleData;
         // The provider's name includes the module's string form, which helps tell modules apart.
         moduleData.setProvider(new CompositeProvider(providers, providerName));
         return new ComponentsWithStorage(components, deserializationStorage);
      }

      /**
       * Immutable pair returned by createModuleData; a null argument to the constructor throws
       * NullPointerException.
       */
      public static final class ComponentsWithStorage {
         private final DeserializationComponents components;
         private final DeserializationStorage storage;

         public ComponentsWithStorage(DeserializationComponents components, DeserializationStorage storage) {
            components.getClass();

            storage.getClass();

            this.components = components;
            this.storage = storage;
         }

         public final DeserializationComponents getComponents() {
            return this.components;
         }

         public final DeserializationStorage getStorage() {
            return this.storage;
         }
      }
   }
}
