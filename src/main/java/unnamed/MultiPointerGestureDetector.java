package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Detects a tap with several pointers: the gesture fires on release when more than one pointer
 * was down, no pointer moved further than the min span, and the gesture ended within the timeout.
 */
public class MultiPointerGestureDetector extends BaseGestureDetector
{

    private float minSpan;
    private long timeoutMs;

    private int pointerCount;
    private boolean multiPointerDown;
    private boolean pointerUp;

    private final HashMap<Object, float[]> pointerDrift = new HashMap<>();

    public MultiPointerGestureDetector(Context context, Listener listener)
    {
        super(context, listener);
    }

    /**
     * Sets the min span from a dimension resource.
     */
    public void setMinSpanFromResource(int resId)
    {
        setMinSpan(context.getResources().getDimension(resId));
    }

    /**
     * Sets the time within which the gesture has to end.
     */
    public void setTimeoutMs(long timeoutMs)
    {
        this.timeoutMs = timeoutMs;
    }

    @Override
    protected boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_POINTER_DOWN:

                // Setting this flag cancels the gesture, because canStart requires it to be false.
                if(pointerUp)
                    multiPointerDown = true;

                // This holds the count from the latest pointer-down. Lifting pointers does not
                // lower it.
                pointerCount = activePointers.size();
                break;

            case MotionEvent.ACTION_MOVE:

                if(!multiPointerDown)
                    multiPointerDown = pointersMoved(pointerMap);

                break;

            case MotionEvent.ACTION_POINTER_UP:

                pointerUp = true;
                break;

            case MotionEvent.ACTION_UP:

                // reset() runs whatever the result, so every final lift ends the gesture.
                boolean startResult = canStart(4) && ((GestureListener) listener).onGesture(this, pointerCount);

                reset();
                return startResult;

            default:
                break;
        }

        return false;
    }

    @Override
    protected boolean canStart(int type)
    {
        // With timeoutMs left at 0, this passes only when getTimeDelta() is negative.
        return pointerCount > 1 && !multiPointerDown && getTimeDelta() < timeoutMs && super.canStart(type);
    }

    @Override
    protected void reset()
    {
        super.reset();
        pointerCount = 0;
        multiPointerDown = false;
        pointerUp = false;
        pointerDrift.clear();
    }

    /**
     * Checks to see if the pointers have traveled a minimum span threshold.
     *
     * @param pointerMap The set of tracked pointers for this gesture.
     */
    boolean pointersMoved(HashMap<?, Pointer> pointerMap)
    {
        for(Map.Entry<?, Pointer> entry : pointerMap.entrySet())
        {
            Pointer p = entry.getValue();
            // Keyed by the map's key, which stays the same while the tracked values may be renewed.
            float[] drift = pointerDrift.get(entry.getKey());
            if(drift == null)
            {
                drift = new float[2];
                pointerDrift.put(entry.getKey(), drift);
            }
            drift[0] += p.getCurrentX() - p.getPreviousX();
            drift[1] += p.getCurrentY() - p.getPreviousY();
            float spanX = Math.abs(drift[0]);
            float spanY = Math.abs(drift[1]);
            // The movement summed over the gesture is compared, so slow drift also cancels.
            multiPointerDown = (spanX > minSpan || spanY > minSpan);

            if(multiPointerDown)
                return true;
        }

        return false;
    }

    /**
     * Sets the distance a pointer may move before the gesture is cancelled.
     */
    public void setMinSpan(float minSpan)
    {
        this.minSpan = minSpan;
    }

    public interface GestureListener
    {
        boolean onGesture(MultiPointerGestureDetector detector, int count);
    }

}
