package unnamed;

import android.view.KeyEvent;

import java.util.List;

/** Listener of key press and state events */
public interface KeyAndStateListener {

  /** Handle an incoming key event */
  void onKeyEvent(KeyEvent event);

  /** Handle state change */
  void onStateChanged(InputState state);

  void onButton(int buttonId);

  /**
   * All six flags arrive together, so every call carries the whole modifier state.
   */
  void onModifierStateChanged(
      boolean shiftActive,
      boolean altActive,
      boolean ctrlActive,
      boolean metaActive,
      boolean metaLocked,
      boolean capsLocked);

  /**
   * The list is raw, and its element type is not fixed here.
   */
  void onListChanged(List buttonList);
}
