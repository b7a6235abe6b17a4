package unnamed;

final class UnwrappingInitializer extends Lambda implements Function02 {
    final Function02 source;

    UnwrappingInitializer(Function02 producer) {
        super(0);
        this.source = producer;
    }

    @Override
    public final Target invoke() {
        Target mg = (Target) source.invoke();
        // Unwraps one level, so a ForwardingTarget is not wrapped again.
        return mg instanceof ForwardingTarget ? ((ForwardingTarget) mg).getActual() : mg;
    }
}
