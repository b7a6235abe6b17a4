/*
 * A placeholder type whose only content is a formatted message. The constructor fills the
 * constructor's own format with the arguments, embeds that text in the ERROR_TYPE pattern, and
 * toString returns the result. Type queries give fixed answers: substitution returns the same
 * instance, supertypes and parameters are empty, members come from the error scope, and the type
 * is never nullable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class UnresolvedType implements Type2 {
    public UnresolvedType(TypeConstructor constructor, String ... arguments) {
        this.constructorRef = constructor;
        this.arguments = arguments;
        String errorTypePattern = ErrorMessages.ERROR_TYPE.getFormat();
        // The copied array is passed as the varargs, so each argument fills one placeholder; with
        // a format "Unknown %s" and arguments {"Foo"}, the inner text is "Unknown Foo", which then
        // fills ERROR_TYPE.
        this.message = String.format(errorTypePattern, String.format(constructor.getFormat(), Arrays.copyOf(arguments, arguments.length)));
    }

    private final TypeConstructor constructorRef;

    private final String[] arguments;

    private final String message;

    @Override
    public Type2 substitute(TypeSubstitution substitution) {
        return this;
    }

    @Override
    public Collection getSupertypes() {
        return EmptyLists.emptyList();
    }

    @Override
    public MemberScope getMemberScope() {
        return ErrorScopes.INSTANCE.getErrorScope();
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    public final TypeConstructor getConstructor() {
        return UnresolvedType.this.constructorRef;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside the arguments given at
     * construction.
     */
    public final String getArgument(int index) {
        return UnresolvedType.this.arguments[index];
    }

    @Override
    public List getParameters() {
        return EmptyLists.emptyList();
    }

    @Override
    public ClassifierRef getBuiltIns() {
        return BuiltIns.Companion.getInstance();
    }

    @Override
    public String toString() {
        return UnresolvedType.this.message;
    }
}
