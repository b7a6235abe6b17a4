package com.britetix.sdk.api.audio;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

import java.nio.ByteBuffer;

/**
 * Interface which point to the audio streaming module. It can be accessed via {@link com.britetix.sdk.api.BritetixDevice}
 * instance.
 *
 */
public interface IAudioStreaming {
    /**
     * Method for starting audio streaming
     *
     * @param sampleRate the sample rate
     * @param packetSize the packet size
     * @param callback   the callback that will be hit when this operation is done
     */
    void startAudioStreaming(long sampleRate, long packetSize, Callback<Boolean> callback);

    /**
     * Method for stopping audio streaming
     *
     * @param callback the callback that will be hit when this operation is done
     */
    void stopAudioStreaming(Callback<Boolean> callback);

    /**
     * Method for setting listening of the data
     *
     * @param dataListener   The {@link com.britetix.sdk.api.Listener} receiving AnnotatedPcmData instances
     * @param messageListener any {@link com.britetix.sdk.api.Listener} to receive information on start/stop.
     */
    void setAudioStreamingListener(Listener<AnnotatedPcmData> dataListener, Listener<Status> messageListener);

    /**
     * Statuses concerning audio streaming
     */
    enum Status {
        /**
         * Event is sent when connection towards the device is established
         */
        CONNECTED,

        /**
         * Event is sent when connection towards the device is lost
         */
        DISCONNECTED
    }

    /**
     * Annotated PCM data delivered to the audio streaming data listener
     *
     */
    class AnnotatedPcmData {
        /**
         * Age of the PCM data compared to when it was first recorded
         */
        public long gap;

        /**
         * True if the data packet is the first in the respective audio clip
         */
        public boolean isStartOfClip;


        /**
         * The PCM data for this instance packed with a ByteBuffer
         */
        public ByteBuffer pcm;
    }
}
