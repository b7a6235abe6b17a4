package unnamed;

import android.os.Bundle;
import android.os.Message;

/**
 * Answers a bound client's request on its replyTo Messenger.
 */
public interface ReplySender {
    void sendResult(Message request, int result);

    void sendReply(Message request, Bundle data, int result);
}
