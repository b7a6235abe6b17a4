// Stand-in for the GAIA client library (not served): what plug-ins send their packets through.
package com.qualcomm.qti.gaiaclient.core.gaia.core.sending;

import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;

public interface GaiaSender {
    /** Returns false when no headset is connected. */
    boolean sendPacket(GaiaPacket packet);
}
