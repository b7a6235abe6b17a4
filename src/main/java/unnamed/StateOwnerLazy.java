package unnamed;

final class StateOwnerLazy extends Lambda implements Function02 {
    @Override
    public final StateOwner.Handle invoke() {
        return new StateOwner.Handle(owner);
    }

    StateOwnerLazy(StateOwner owner) {
        super(0);
        this.owner = owner;
    }

    final StateOwner owner;
}
