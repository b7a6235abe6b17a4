/*
 * A decay animation that starts from a value and velocity and runs until the decay spec brings it
 * to rest. The constructor converts the start value to a vector through the converter, asks the
 * spec up front for the target, the duration and the end velocity, and stores them. getValueAt and
 * getVelocityVector evaluate the spec at the given time until isFinishedAt reports the end; after
 * that they return the stored target value and the clamped end velocity.
 */
package unnamed;

public final class InterpolatedTrack implements Animation2 {

    public InterpolatedTrack(VectorDecaySpec decaySpec, Packet2 typeConverter, Object startValue, AnimationVector startVelocity) {
        spec = decaySpec;
        converter = typeConverter;
        initialValue = startValue;
        initialVector = (AnimationVector) getConverter().getToVector().invoke(initialValue);
        // targetVector holds the start velocity; every later spec query passes it as the velocity
        // argument next to initialVector.
        targetVector = VectorUtils.copy(startVelocity);
        targetValue = getConverter().getFromVector().invoke(decaySpec.getTargetValue(initialVector, startVelocity));
        durationNanos = decaySpec.getDurationNanos(initialVector, startVelocity);
        // The end velocity is the spec's velocity evaluated at the full duration.
        this.velocityVector = VectorUtils.copy(decaySpec.getVelocityFromNanos(getDurationNanos(), initialVector, startVelocity));
        int i = this.velocityVector.getSize();
        for (int j = 0; j < i; j++)
        {
            AnimationVector vector = this.velocityVector;
            float f = vector.get(j);
            VectorDecaySpec spec = this.spec;
            // Clamps each component to the spec's absolute velocity threshold: with a threshold of
            // 0.5, -2 becomes -0.5 and 0.3 stays 0.3.
            vector.set(j, MathUtils.clamp(f, -spec.getAbsVelocityThreshold(), spec.getAbsVelocityThreshold()));
        }

    }

    /**
     * Gets the decay spec for this converter from requestHandler, then delegates to the main
     * constructor.
     */
    public InterpolatedTrack(RequestHandler requestHandler, Packet2 typeConverter, Object startValue, AnimationVector startVelocity) {
        this(requestHandler.process(typeConverter), typeConverter, startValue, startVelocity);
    }

    private final Object initialValue;

    private final Packet2 converter;

    private final AnimationVector initialVector;

    private final long durationNanos;

    private final Object targetValue;

    private final AnimationVector targetVector;

    private final VectorDecaySpec spec;

    private final AnimationVector velocityVector;

    private boolean finished;

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public AnimationVector getVelocityVector(long time) {
        if (!isFinishedAt(time)) {
            return spec.getVelocityFromNanos(time, initialVector, targetVector);
        }
        return velocityVector;
    }

    @Override
    public long getDurationNanos() {
        return durationNanos;
    }

    @Override
    public Packet2 getConverter() {
        return converter;
    }

    @Override
    public Object getValueAt(long time) {
        if (!isFinishedAt(time)) {
            AnimationVector animationVector = spec.getValueFromNanos(time, initialVector, targetVector);
            return getConverter().getFromVector().invoke(animationVector);
        }
        return getTargetValue();
    }

    @Override
    public Object getTargetValue() {
        return targetValue;
    }
}
