/*
 * Holds a function descriptor built from serialized metadata, along with the tables needed to read
 * it: type table, version requirements, container source, name resolver and annotation resolver.
 * The full constructor hands the common descriptor state to FunctionDescriptorImpl and keeps the
 * tables. createCopy passes the same tables to a new instance, so copies read from the same
 * metadata. Tail recursion, external, inline and suspend are always reported as false.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeserializedSimpleFunction extends FunctionDescriptorImpl implements DeserializedFunction {
    private final TypeTable typeTable;
    private final VersionRequirementTable versionRequirementTable;
    private final ContainerSource containerSource;
    private final NameResolver nameResolver;
    private final StringSource annotationResolver;

    public DeserializedSimpleFunction(
            ContainingDeclaration containingDeclaration,
            SimpleFunctionDescriptor original,
            ItemList2 annotations,
            boolean isCopy,
            CallableMemberDescriptor.Kind kind,
            TypeTable typeTable,
            VersionRequirementTable versionRequirementTable,
            ContainerSource containerSource,
            NameResolver nameResolver,
            StringSource annotationResolver,
            SourceElement source) {
        // A null source is replaced by SourceElement.NO_SOURCE, so the superclass receives
        // NO_SOURCE rather than null.
        super(containingDeclaration, original, annotations, isCopy, kind, source == null ? SourceElement.NO_SOURCE : source);
        // Each getClass call throws NullPointerException on a null argument; original and
        // annotationResolver are not checked, and these checks run only after the superclass
        // constructor has received the values.
        containingDeclaration.getClass();
        annotations.getClass();
        kind.getClass();
        typeTable.getClass();
        versionRequirementTable.getClass();
        containerSource.getClass();
        nameResolver.getClass();
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
        this.nameResolver = nameResolver;
        this.annotationResolver = annotationResolver;
    }

    /** Bit 0x400 of the mask selects the default (null) source. */
    public DeserializedSimpleFunction(
            ContainingDeclaration containingDeclaration,
            SimpleFunctionDescriptor original,
            ItemList2 annotations,
            boolean isCopy,
            CallableMemberDescriptor.Kind kind,
            TypeTable typeTable,
            VersionRequirementTable versionRequirementTable,
            ContainerSource containerSource,
            NameResolver nameResolver,
            StringSource annotationResolver,
            SourceElement source,
            int defaultMask,
            DefaultConstructorMarker marker) {
        // With defaultMask 0x400, the AND is nonzero, so null is passed on and the main
        // constructor substitutes NO_SOURCE; with mask 0 the given source is kept.
        this(containingDeclaration, original, annotations, isCopy, kind, typeTable, versionRequirementTable,
                containerSource, nameResolver, annotationResolver, (defaultMask & 0x400) != 0 ? null : source);
    }

    @Override
    public boolean isTailrec() {
        return false;
    }

    @Override
    public ContainerSource getContainerSource() {
        return containerSource;
    }

    @Override
    public VersionRequirementTable getVersionRequirementTable() {
        return this.versionRequirementTable;
    }

    @Override
    protected DeserializedSimpleFunction createCopy(
            DeclarationDescriptor newOwner,
            FunctionDescriptor original,
            CallableMemberDescriptor.Kind kind,
            Name newName,
            ItemList2 annotations,
            SourceElement source) {
        // Null checks on owner, kind, annotations and source; a null source fails here even though
        // the constructor would accept it.
        newOwner.getClass();
        kind.getClass();
        annotations.getClass();
        source.getClass();
        // The casts throw ClassCastException unless newOwner is a ContainingDeclaration and
        // original is a SimpleFunctionDescriptor or null; the copy takes this.isCopy and reuses
        // every metadata table of this instance.
        DeserializedSimpleFunction copy = new DeserializedSimpleFunction(
                (ContainingDeclaration) newOwner,
                (SimpleFunctionDescriptor) original,
                annotations,
                this.isCopy,
                kind,
                getTypeTable(),
                getVersionRequirementTable(),
                getContainerSource(),
                getNameResolver(),
                getAnnotationResolver(),
                source);
        // The initial signature descriptor is carried over here because the constructor does not
        // set it.
        copy.setInitialSignatureDescriptor(getInitialSignatureDescriptor());
        return copy;
    }

    @Override
    public TypeTable getTypeTable() {
        return typeTable;
    }

    public NameResolver getNameResolver() {
        return nameResolver;
    }

    @Override
    public StringSource getAnnotationResolver() {
        return annotationResolver;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isSuspend() {
        return false;
    }
}
