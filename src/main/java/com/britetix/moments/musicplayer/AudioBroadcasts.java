/*
 * Simulates one press of a media key by sending a key-down event and then a key-up event through
 * the AudioManager.
 */
package com.britetix.moments.musicplayer;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

public class AudioBroadcasts {
        public static void sendAudioKeyevent(AudioManager audioManager, int eventMask) {
            long now = SystemClock.uptimeMillis();
            // The down event is stamped one millisecond before the up event, so the pair stays in
            // time order. eventMask serves as the key code, and the repeat count is 0.
            audioManager.dispatchMediaKeyEvent(new KeyEvent(now-1, now-1,
                    KeyEvent.ACTION_DOWN, eventMask, 0));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now,
                    KeyEvent.ACTION_UP, eventMask, 0));
        }
    }
