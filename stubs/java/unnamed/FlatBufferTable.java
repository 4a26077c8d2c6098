// Stands in for FlatBuffers' Table (obfuscated): a table at tablePosition in buffer, with its vtable at vtablePosition.
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    public int tablePosition;
    public int vtablePosition;
    public int vtableSize;
    public ByteBuffer buffer;

    /** The field's offset from tablePosition, read from the vtable; 0 when the table has no such field. */
    public final int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtablePosition + vtableOffset) : 0;
    }
}
