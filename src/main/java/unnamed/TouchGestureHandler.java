/*
 * Base for touch gesture handlers. handleEvent records each MotionEvent via recordEvent, which
 * keeps copies of the newest and previous events and the time since the down event, then calls the
 * subclass's handleTouch. canHandlePointer checks pointers against the lh owner's id groups and
 * handlers.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.List;
import java.util.Set;

public abstract class TouchGestureHandler {
  private boolean enabled = true;
  protected Object target;

  protected final Context context;
  protected final WindowManager windowManager;

  private MotionEvent lastEvent;
  private long eventDuration;
  private MotionEvent previousEvent;

  private final lh owner;

  public TouchGestureHandler(Context context, lh owner) {
    this.context = context;
    this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    this.owner = owner;
  }

  protected abstract boolean handleTouch(MotionEvent event);

  /**
   * Order matters: the old previous copy is recycled, then the newest is copied into previous
   * before its own recycle, then the incoming event is copied; null returns false, changing
   * nothing.
   */
  private boolean recordEvent(MotionEvent event) {
    if (event == null) return false;

    if (previousEvent != null) {
      previousEvent.recycle();
      previousEvent = null;
    }

    if (lastEvent != null) {
      previousEvent = MotionEvent.obtain(lastEvent);
      lastEvent.recycle();
      lastEvent = null;
    }

    lastEvent = MotionEvent.obtain(event);
    // E.g. down at 1000 ms and this event at 1250 ms gives 250.
    eventDuration = lastEvent.getEventTime() - lastEvent.getDownTime();

    return handleTouch(event);
  }

  // False while another handler that shares a group with this id is active.
  protected boolean canHandlePointer(int pointerId) {
    if (target == null || !enabled) return false;

    // For each group holding pointerId, every id in it, pointerId included, is tested against each
    // gd9 handler; with groups [{1, 2}] and pointer 1, a gd9 whose A() holds 2 and whose C() is
    // true makes this false.
    var pointerIdIterator = ((List<Set<Integer>>) owner.c()).iterator();
    while (pointerIdIterator.hasNext()) {
      var pointerIds = pointerIdIterator.next();
      if (pointerIds.contains(pointerId)) {
        var iterator = pointerIds.iterator();
        while (iterator.hasNext()) {
          var blockingPointerId = iterator.next();
          var handlers = ((List<TouchGestureHandler>) owner.a()).iterator();
          while (handlers.hasNext()) {
            var handler = handlers.next();
            if (handler instanceof gd9
                && ((gd9) handler).A().contains(blockingPointerId)
                && ((gd9) handler).C()) {
              return false;
            }
          }
        }
      }
    }

    return true;
  }

  /**
   * The copy is recycled when the next event arrives, so don't keep it past that.
   */
  public MotionEvent getLastEvent() {
    return lastEvent;
  }

  public long getEventDuration() {
    return eventDuration;
  }

  public MotionEvent getPreviousEvent() {
    return previousEvent;
  }

  public boolean isEnabled() {
    return enabled;
  }

  protected boolean handleEvent(MotionEvent event) {
    return recordEvent(event);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  protected void setTarget(Object target) {
    this.target = target;
  }
}
