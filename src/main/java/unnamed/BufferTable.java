/*
 * Reads a table from a ByteBuffer in little-endian order. initFromBuffer finds the table start,
 * and initAt passes it on to c. The getters ask b for the field at 4 or 6 and treat a zero result
 * as an absent field, returning 0 or null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BufferTable extends v4c {

    public static BufferTable fromBuffer(ByteBuffer bb) {
        return initFromBuffer(bb, new BufferTable());
    }

    public static BufferTable initFromBuffer(ByteBuffer bb, BufferTable obj) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int stored at the current position is an offset relative to that position. Example:
        // position 8 holding 20 puts the table start at 28.
        int i = bb.getInt(bb.position()) + bb.position();
        return obj.initAt(i, bb);
    }

    public BufferTable initAt(int bb_pos, ByteBuffer bb) {
        initTable(bb_pos, bb);
        return this;
    }

    public void initTable(int bb_pos, ByteBuffer bb) {
        c(bb_pos, bb);
    }

    public si7 getElementAt(si7 obj, int j) {
        int offset = b(6);
        // Elements are 4 bytes apart, so element j is read j * 4 past the start derived from the
        // offset.
        si7 vector = offset != 0 ? obj.f(a(d(offset) + j * 4), this.b) : null;
        return vector;
    }

    public int getVectorLength() {
        int length = 0;
        int j = b(6);
        if (j != 0) {
            length = e(j);
        }
        return length;
    }

    public int getIntField() {
        int value = 0;
        int j = b(4);
        if (j != 0) {
            value = this.b.getInt(j + this.a);
        }
        return value;
    }
}
