/*
 * Tracks one animation. Its current value and running flag live in snapshot mutable states, so
 * readers of those states see updates. Velocity, start time, last frame time and duration are
 * plain fields that callers update directly. finish clears the running flag and then calls the
 * onFinished callback.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class AnimationState {
    private final VectorConverter converter;
    private long duration;
    private final Function0 onFinished;
    private final MutableState running;
    private long startTime;
    private final MutableState value;
    private AnimationVector velocity;
    private final Object targetValue;
    /**
     * Stays Long.MIN_VALUE until setLastFrameTime is first called.
     */
    private long lastFrameTime = Long.MIN_VALUE;

    public AnimationState(Object initialValue, VectorConverter converter,
                          AnimationVector initialVelocity, long startTime,
                          Object targetValue, long duration, boolean running,
                          Function0 onFinished) {
        this.converter = converter;
        this.targetValue = targetValue;
        this.duration = duration;
        this.onFinished = onFinished;
        // The $default overload with mask 2 fills the second argument with its default; the
        // running state below is created the same way.
        value = SnapshotStates.mutableStateOf$default(initialValue, null, 2, null);
        velocity = VectorUtils.copy(initialVelocity);
        this.startTime = startTime;
        this.running = SnapshotStates.mutableStateOf$default(running, null, 2, null);
    }

    public final void finish() {
        // The flag is cleared before the callback runs, so onFinished already sees isRunning() as
        // false.
        setRunning(false);
        onFinished.invoke();
    }

    public final long getLastFrameTime() {
        return this.lastFrameTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final Object getValue() {
        return this.value.getValue();
    }

    public final Object getConvertedValue() {
        // Passes the stored velocity vector through the converter's from-vector function and
        // returns that result.
        return this.converter.getConvertFromVector().invoke(this.velocity);
    }

    public final AnimationVector getVelocity() {
        return this.velocity;
    }

    public final boolean isRunning() {
        // The cast holds because the constructor seeds this state from a boolean and setRunning
        // only writes booleans.
        return (Boolean) this.running.getValue();
    }

    public final void setLastFrameTime(long j) {
        this.lastFrameTime = j;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setRunning(boolean z) {
        this.running.setValue(z);
    }

    public final void setValue(Object obj) {
        this.value.setValue(obj);
    }

    public final void setVelocity(AnimationVector velocity) {
        this.velocity = velocity;
    }
}
