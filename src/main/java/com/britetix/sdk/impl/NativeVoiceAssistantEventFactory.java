/*
 * Turns an incoming message into a NativeVoiceAssistantEvent. The event kind comes from the
 * message's arg1 through VoiceAssistantEvent.fromId, and the key is the first byte of a byte array
 * stored in the message's data bundle.
 */
package com.britetix.sdk.impl;

import com.britetix.sdk.api.va.VoiceAssistantEvent;
import com.britetix.sdk.extension.IMessageWrapper;

public class NativeVoiceAssistantEventFactory {
    public static NativeVoiceAssistantEventFactory.NativeVoiceAssistantEvent fromMessage(IMessageWrapper readMsg) {
        byte[] data = readMsg.getData().getByteArray("com.cylarex.jabraservice.voice_assistant_event_params");
        // Only data[0] is read, so the array must be present and hold at least one byte, or this
        // throws.
        return new NativeVoiceAssistantEventFactory.NativeVoiceAssistantEvent(VoiceAssistantEvent.fromId(readMsg.getArg1()), data[0]);
    }

    public static class NativeVoiceAssistantEvent {
        private final VoiceAssistantEvent event;
        private final byte key;

        public NativeVoiceAssistantEvent(VoiceAssistantEvent event, byte key) {
            this.event = event;
            this.key = key;
        }

        public VoiceAssistantEvent getEvent() {
            return this.event;
        }

        public byte getKey() {
            return this.key;
        }

        /**
         * The key is left out of this text.
         */
        public String toString() {
            return "NativeVoiceAssistantEvent{event=" + this.event + '}';
        }
    }
}
