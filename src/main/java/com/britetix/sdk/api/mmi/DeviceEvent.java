/*
 * Describes an event reported by the headset: its kind from Event plus any accompanying Param
 * values. Each Event carries a key for lookup, a mask, and the set of params that may come with
 * it.
 */
package com.britetix.sdk.api.mmi;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Device event reported by the headset.
 *
 */

public interface DeviceEvent {


    public enum Event{
        /**
         * Each mask equals 1 << key, so every event has its own bit; for example,
         * DEVICE_LINK_CONNECTION has key 7 and mask 128. Only AUDIO_READY lists possible params.
         */
        AUDIO_READY(0,1,new HashSet<Param>(Arrays.asList(Param.AUDIO_SCO,Param.AUDIO_A2DP))),
        VOICE_ASSISTANT_RELEASED(1, 2, new HashSet<Param>()),
        ON_HEAD_STATUS(2, 4, new HashSet<Param>()),
        JACK_CONNECTOR_STATUS(3, 8, new HashSet<Param>()),
        CONFIG_CHANG(4, 16, new HashSet<Param>()),
        DEVICE_LINK_CONNECTION(7, 128, new HashSet<Param>()),
        STATUS_BUSY_STATE(8, 256, new HashSet<Param>()),
        ANC_HT_SOUND_CHANGE (9, 512, new HashSet<Param>());

        public final int key;
        public final int mask;
        public final Set<Param> possibleParams;
        Event(int key , int mask, Set<Param> possible){
            this.key = key;
            this.mask = mask;
            this.possibleParams = possible;
        }

        /**
         * Keys with no event, such as 5 or 6, return null.
         */
        public static Event fromKey(int key){
            for(Event e: values()){
                if(e.key ==key ){
                    return e;
                }
            }
            return null;
        }

        /**
         * Compares constant names without regard to case, so "on_head_status" gives
         * ON_HEAD_STATUS; an unknown name gives null.
         */
        public static Event fromNameIgnoreCase(String name) {
            for(Event event: values()) {
                if (event.name().equalsIgnoreCase(name)) {
                    return event;
                }
            }
            return null;
        }
    }

    public enum Param {
        AUDIO_SCO(0),
        AUDIO_A2DP(1),
        ;
        public final int key;

        Param(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }


    public Event event();
    public List<Param> parameters();
}
