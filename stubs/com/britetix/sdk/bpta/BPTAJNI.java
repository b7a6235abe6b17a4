// Stands for the native BPTA hearing-test library (libBritetixAndroidBPTA, not available): the same calls,
// run in Java. An experiment plays each test frequency as a staircase (heard: 10 dB down, not heard: 5 dB up);
// a frequency is done after three reversals or at the level limits, and its threshold is the mean of the reversal levels.
package com.britetix.sdk.bpta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BPTAJNI {
    private static final double[] FREQUENCIES = {500, 1000, 2000, 4000, 8000};
    private static final double START_LEVEL = 40, MIN_LEVEL = -10, MAX_LEVEL = 90;
    private static final Map<Long, Object> handles = new HashMap<>();
    private static long nextHandle = 1;

    private static final class Experiment {
        int index;
        double level = START_LEVEL;
        Boolean lastResponse;
        final List<Double> reversals = new ArrayList<>();
        final float[] thresholds = new float[FREQUENCIES.length];

        boolean completed() {
            return index >= FREQUENCIES.length;
        }
    }

    private static synchronized long put(Object o) {
        long h = nextHandle++;
        handles.put(h, o);
        return h;
    }

    private static synchronized Object get(long h) {
        return handles.get(h);
    }

    private static synchronized void delete(long h) {
        handles.remove(h);
    }

    static long HearingExperimentFactory_create() {
        return put(new Object());
    }

    static void delete_IHearingExperimentFactory(long h) {
        delete(h);
    }

    static long IHearingExperimentFactory_build(long h, IHearingExperimentFactory self, long audioSpec, int seed) {
        return get(h) == null ? 0 : put(new Experiment());
    }

    static void delete_IHearingExperiment(long h) {
        delete(h);
    }

    static long IHearingExperiment_getNextTone(long h, IHearingExperiment self) {
        Experiment e = (Experiment) get(h);
        if (e == null || e.completed()) {
            return put(new double[]{0, 0});
        }
        return put(new double[]{FREQUENCIES[e.index], e.level});
    }

    static boolean IHearingExperiment_update(long h, IHearingExperiment self, long toneHandle, Tone tone, boolean heard) {
        Experiment e = (Experiment) get(h);
        double[] t = (double[]) get(toneHandle);
        if (e == null || t == null || e.completed() || t[0] != FREQUENCIES[e.index]) {
            return false;
        }
        if (e.lastResponse != null && e.lastResponse != heard) {
            e.reversals.add(t[1]);
        }
        e.lastResponse = heard;
        e.level = heard ? t[1] - 10 : t[1] + 5;
        boolean atLimit = e.level < MIN_LEVEL || e.level > MAX_LEVEL;
        if (e.reversals.size() >= 3 || atLimit) {
            double sum = 0;
            for (double r : e.reversals) sum += r;
            e.thresholds[e.index] = (float) (e.reversals.isEmpty() ? Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, e.level)) : sum / e.reversals.size());
            e.index++;
            e.level = START_LEVEL;
            e.lastResponse = null;
            e.reversals.clear();
        }
        return true;
    }

    static boolean IHearingExperiment_hasCompleted(long h, IHearingExperiment self) {
        Experiment e = (Experiment) get(h);
        return e == null || e.completed();
    }

    static long IHearingExperiment_getAudiogram(long h, IHearingExperiment self) {
        Experiment e = (Experiment) get(h);
        return put(e == null ? new float[0] : e.thresholds.clone());
    }

    static void delete_Audiogram(long h) {
        delete(h);
    }

    static float[] Audiogram_predictions_get(long h, Audiogram self) {
        return (float[]) get(h);
    }

    static void delete_Tone(long h) {
        delete(h);
    }

    static double Tone_f_get(long h, Tone self) {
        double[] t = (double[]) get(h);
        return t == null ? 0 : t[0];
    }

    static double Tone_h_get(long h, Tone self) {
        double[] t = (double[]) get(h);
        return t == null ? 0 : t[1];
    }
}
