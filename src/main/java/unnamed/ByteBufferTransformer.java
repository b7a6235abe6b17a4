/*
 * Turns a resource holding a BufferedDrawable into a BytesResource that holds that drawable's
 * buffer as a byte array.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferTransformer implements Transformer {

    @Override
    public Resource transform(Resource resource, Options options) {
        ByteBuffer buffer = ((BufferedDrawable)resource.get()).getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
