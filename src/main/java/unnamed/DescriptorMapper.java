/*
 * Maps two enums onto descriptor constants of the same name: Visibility onto
 * DescriptorVisibilities, and CallableKind onto CallableMemberDescriptor.Kind. A null input falls
 * back to PRIVATE or DECLARATION respectively. The descriptor argument is accepted but never read.
 */
package unnamed;

public abstract class DescriptorMapper {
    public static final Descriptor2 toDescriptorVisibility(DeclarationDescriptor descriptor, Visibility visibility) {
        if (visibility == null) {
            return DescriptorVisibilities.PRIVATE;
        }
        switch (visibility) {
            case INTERNAL:
                return DescriptorVisibilities.INTERNAL;
            case PRIVATE:
                return DescriptorVisibilities.PRIVATE;
            case PRIVATE_TO_THIS:
                return DescriptorVisibilities.PRIVATE_TO_THIS;
            case PROTECTED:
                return DescriptorVisibilities.PROTECTED;
            case PUBLIC:
                return DescriptorVisibilities.PUBLIC;
            case LOCAL:
                return DescriptorVisibilities.LOCAL;
        }
        // Reached for any Visibility constant the switch does not list, which then maps to
        // PRIVATE.
        return DescriptorVisibilities.PRIVATE;
    }

    public static final CallableMemberDescriptor.Kind toMemberKind(DeclarationDescriptor descriptor, CallableKind kind) {
        if (kind == null) {
            return CallableMemberDescriptor.Kind.DECLARATION;
        }

        switch (kind) {
            case DECLARATION:
                return CallableMemberDescriptor.Kind.DECLARATION;
            case FAKE_OVERRIDE:
                return CallableMemberDescriptor.Kind.FAKE_OVERRIDE;
            case DELEGATION:
                return CallableMemberDescriptor.Kind.DELEGATION;
            case SYNTHESIZED:
                return CallableMemberDescriptor.Kind.SYNTHESIZED;
        }
        // Reached for any CallableKind constant the switch does not list, which then maps to
        // DECLARATION.
        return CallableMemberDescriptor.Kind.DECLARATION;
    }
}
