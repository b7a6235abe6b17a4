/*
 * Singleton protocol for built-ins serialization. The constructor hands the superclass a registry
 * filled with the built-ins extensions, plus the extension field for each kind of annotated
 * element, with null where built-ins have none. The two public methods derive the resource file
 * name and the resource path for a package's built-ins file.
 */
package unnamed;
import kotlin.text.StringsKt;

public final class BuiltinsFiles extends SerializerExtensionProtocol {
    public static final BuiltinsFiles INSTANCE = new BuiltinsFiles();

    private BuiltinsFiles() {
        super(newExtensionRegistry(), BuiltInsProtoBuf.packageFqName, BuiltInsProtoBuf.constructorAnnotation, BuiltInsProtoBuf.classAnnotation, BuiltInsProtoBuf.functionAnnotation, null, BuiltInsProtoBuf.propertyAnnotation, BuiltInsProtoBuf.propertyGetterAnnotation, BuiltInsProtoBuf.propertySetterAnnotation, null, null, null, BuiltInsProtoBuf.enumEntryAnnotation, BuiltInsProtoBuf.compileTimeValue, BuiltInsProtoBuf.parameterAnnotation, BuiltInsProtoBuf.typeAnnotation, BuiltInsProtoBuf.typeParameterAnnotation);
    }

    // Creates the extension registry and registers all built-ins extensions in it.
    private static kotlin.reflect.jvm.internal.impl.protobuf.f newExtensionRegistry() {
        kotlin.reflect.jvm.internal.impl.protobuf.f registry = kotlin.reflect.jvm.internal.impl.protobuf.f.d();
        BuiltInsProtoBuf.registerAllExtensions(registry);
        return registry;
    }

    private final String packageNameOf(FqName rb) {
        // The root package has no short name to use, so it gets the fixed stem default-package.
        if (rb.isRoot()) {
            return "default-package";
        }
        // Only the last segment is used; e.g. kotlin.collections gives collections, so the file
        // name becomes collections.kotlin_builtins.
        String name = rb.shortName().asString();
        name.getClass();
        return name;
    }

    public final String builtinsFileName(FqName rb) {
        rb.getClass();
        return packageNameOf(rb) + ".kotlin_builtins";
    }

    public final String builtinsFilePath(FqName rb) {
        rb.getClass();
        String packageName = rb.asString();
        packageName.getClass();
        // Dots become slashes and the file name is appended; e.g. kotlin.collections gives
        // kotlin/collections/collections.kotlin_builtins.
        return StringsKt.replace$default(packageName, '.', '/', false, 4, null) + "/" + builtinsFileName(rb);
    }
}
