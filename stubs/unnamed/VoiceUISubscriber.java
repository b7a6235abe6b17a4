// Stand-in for the GAIA client library (not served): hears the headset's voice assistants.
package unnamed;

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant;
import com.qualcomm.qti.gaiaclient.core.data.Subscription;

import java.util.List;

public interface VoiceUISubscriber extends Subscriber {
    @Override
    default Subscription getSubscription() {
        return CoreSubscription.VOICE_UI;
    }

    void onSelectedAssistant(VoiceAssistant assistant);

    void onSupportedAssistants(List<VoiceAssistant> assistants);
}
