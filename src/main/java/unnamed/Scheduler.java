package unnamed;

import android.os.Message;

import com.cylarex.jabraservice.BtPeer;

/**
 * The service's timed work (what codes): 1 close headsets no client uses, 2 open the link after
 * the phone connected, 3 close it after the phone disconnected, 5 read the battery, 6 protocol
 * detection timeout, 7 end of a button-started feature. obj is the headset address.
 */
public interface Scheduler {
    void schedule(Message message, long delayMs);

    Message keyFor(int what, String address);

    void cancel(int what);

    void cancelKey(Message key);

    /** Ends the protocol detection of a fresh link. */
    void reset();

    void notifyConnected(BtPeer peer);

    void removeMessages(int what);

    boolean sendMessage(Message message);

    boolean sendMessageDelayed(Message message, long delayMillis);

    Message obtainMessage(int what, Object obj);
}
