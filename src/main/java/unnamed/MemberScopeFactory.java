/*
 * Checks its arguments for null through getClass() and forwards them to the MemberScopeProvider
 * companion. One method builds a member scope from a worker scope and a type substitution; the
 * other needs only the class and the substitution.
 */
package unnamed;

public abstract class MemberScopeFactory {
    public static final MemberScope createMemberScope(ClassDescriptor classDescriptor, SubstitutionScope workerScope, TypeSubstitution substitution) {
        classDescriptor.getClass();
        workerScope.getClass();
        substitution.getClass();
        return MemberScopeProvider.Companion.getMemberScope(classDescriptor, workerScope, substitution);
    }

    public static final MemberScope createStaticMemberScope(ClassDescriptor classDescriptor, TypeSubstitution substitution) {
        classDescriptor.getClass();
        substitution.getClass();
        return MemberScopeProvider.Companion.getUnsubstitutedMemberScope(classDescriptor, substitution);
    }
}
