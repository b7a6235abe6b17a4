/*
 * Creates a Worker from a Context, a UUID and a Payload.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface WorkerFactory {
   Worker create(Context context, UUID id, Payload payload);
}
