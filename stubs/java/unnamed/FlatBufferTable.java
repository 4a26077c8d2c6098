// Stands in for FlatBuffers' Table (obfuscated): T the table's position in W, U its vtable's position, V the vtable's size.
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    public int T;
    public int U;
    public int V;
    public ByteBuffer W;

    /** The field's offset from T, read from the vtable; 0 when the table has no such field. */
    public final int a(int vtableOffset) {
        return vtableOffset < V ? W.getShort(U + vtableOffset) : 0;
    }
}
