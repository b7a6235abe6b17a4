/*
 * Package provider that wires up its deserialization components in the constructor and loads class
 * data from streams located by its class finder. The constructor builds a resolver, a lazy package
 * provider and two source providers. It then hands them, with its own arguments, to one
 * ComponentFactory through initialize. loadClassData turns a found stream into built-in class
 * data, or returns null when the finder has no stream for the id.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

public final class DescriptorPipeline extends AbstractPackageProvider {
	public static final Companion Companion = new Companion(null);

	public DescriptorPipeline(StorageManager storageManager, PackageSource packageFinder, ModuleDescriptor module, ClassDataFinder classDataFinder, AnnotationResolver annotationAndConstantLoader, SerializationContext localClassifierTypeSettings, DeserializationConfiguration errorReporter, ErrorReporter lookupTracker, LookupTracker tracker) {
		super(storageManager, packageFinder, module);
		ModuleDataResolver moduleDataResolver = new ModuleDataResolver(this);
		// The same loader instance feeds the lazy package provider and, through getRegistry(), the
		// factory.
		LoaderProtocol builtInsBinaryVersion = BuiltinsLoader.INSTANCE;
		LazyPackageProvider packageDataResolver = new LazyPackageProvider(module, classDataFinder, builtInsBinaryVersion);
		ProviderFactories.Defaults versionRequirementTable2 = ProviderFactories.Defaults.INSTANCE;
		ContractDeserializer contractDeserializer = ContractDeserializer.INSTANCE;
		ExtraDataProvider.Defaults gpsReceiverConfig = ExtraDataProvider.Defaults.INSTANCE;
		SyntheticResolver.Defaults platformDependentDeclarationFilter = SyntheticResolver.Defaults.INSTANCE;
		List sources = ListUtils.listOf(new SourceProvider[]{new PlatformSource(storageManager, module), new ExternalPackageSource(storageManager, module, null, 4, null)});
		// initialize runs last, after super and after every collaborator above has been created.
		initialize(new ComponentFactory(storageManager, module, errorReporter, moduleDataResolver, packageDataResolver, this, versionRequirementTable2, contractDeserializer, gpsReceiverConfig, platformDependentDeclarationFilter, sources, classDataFinder, AnnotationVersions.Companion.getDefault(), annotationAndConstantLoader, localClassifierTypeSettings, builtInsBinaryVersion.getRegistry(), lookupTracker, tracker, null, PlatformHooks.INSTANCE, 262144, null));
	}

	@Override
	protected BuiltInClassData loadClassData(ClassId classId) {
		InputStream readersCount = getClassFinder().findStream(classId);
		// A missing stream yields null rather than an exception.
		if (readersCount != null) {
			return BuiltInClassDataFactory.FACTORY.create(classId, getModuleDescriptor(), getNameResolver(), readersCount, false);
		}
		return null;
	}

	public static final class Companion {
		public Companion(DefaultArgsMarker marker) {
			this();
		}

		private Companion() {
		}
	}
}
