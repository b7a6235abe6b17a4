/*
 * Simulates one press of a media key by dispatching a key-down and then a key-up event for the
 * given key code through AudioManager, as a hardware button would.
 */
package com.britetix.moments.ui.moments.equalizer;

import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

public class AudioBroadcasts {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void sendAudioKeyevent(AudioManager audioManager, int keyCode) {
        // Starting one millisecond in the past stamps the up event, one millisecond later, at the
        // current uptime.
        long eventTime = SystemClock.uptimeMillis() - 1;
        final KeyEvent keyDown = new KeyEvent(eventTime, eventTime,
                KeyEvent.ACTION_DOWN, keyCode, 0);
        audioManager.dispatchMediaKeyEvent(keyDown);
        eventTime = eventTime + 1;
        final KeyEvent keyUp = new KeyEvent(eventTime, eventTime,
                KeyEvent.ACTION_UP, keyCode, 0);
        audioManager.dispatchMediaKeyEvent(keyUp);
    }
}
