package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one entry of a binary table held by the repository's list. Fields are found through
 * offsets in the buffer, and an offset of 0 means the field is absent.
 */
public final class EmojiMetadata {
    public volatile int c;
    public final MetadataRepo b;
    public final int a;
    /**
     * One MetadataItem per thread is reused by b(), so an item it returns is only valid until the next b()
     * call on that thread.
     */
    public static final ThreadLocal d;

    static {
        d = new ThreadLocal();
    }

    public EmojiMetadata(MetadataRepo repo, int index) {
        this.b = repo;
        this.a = index;
    }

    /**
     * Returns element index of the int vector in field slot 16, or 0 when that field is absent.
     * The stored int is relative to its own position and the length takes the first 4 bytes, so
     * index 2 reads vectorStart + 4 + 8.
     */
    public final int a(int index) {
        MetadataItem item = this.b();
        int offset = item.a(16);
        if(offset == 0) {
            return 0;
        }
        ByteBuffer buffer = (ByteBuffer)item.buffer;
        int vectorField = offset + item.tablePosition;
        return buffer.getInt(index * 4 + (buffer.getInt(vectorField) + vectorField + 4));
    }

    // Positions the thread-local item on this entry inside the metadata list.
    public final MetadataItem b() {
        ThreadLocal threadLocal = EmojiMetadata.d;
        MetadataItem item = (MetadataItem)threadLocal.get();
        if(item == null) {
            item = new MetadataItem();
            threadLocal.set(item);
        }
        FlatBufferTable list = (MetadataList)this.b.T;
        int offset = list.a(6);
        if(offset != 0) {
            int vectorField = offset + list.tablePosition;
            int vectorStart = ((ByteBuffer)list.buffer).getInt(vectorField) + vectorField + 4;
            int entryField = this.a * 4 + vectorStart;
            int entryStart = ((ByteBuffer)list.buffer).getInt(entryField) + entryField;
            ByteBuffer buffer = (ByteBuffer)list.buffer;
            item.buffer = buffer;
            if(buffer != null) {
                item.tablePosition = entryStart;
                // U is the vtable position, which is entryStart minus the signed int stored at
                // entryStart.
                int vtable = item.vtablePosition = entryStart - buffer.getInt(entryStart);
                item.vtableSize = ((ByteBuffer)item.buffer).getShort(vtable);
                return item;
            }
            // Without a buffer, the item's positions are zeroed.
            item.tablePosition = 0;
            item.vtablePosition = 0;
            item.vtableSize = 0;
        }
        return item;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        MetadataItem item = this.b();
        int idOffset = item.a(4);
        builder.append(Integer.toHexString(idOffset == 0 ? 0 : ((ByteBuffer)item.buffer).getInt(idOffset + item.tablePosition)));
        builder.append(", codepoints:");
        MetadataItem codepointsItem = this.b();
        int codepointsOffset = codepointsItem.a(16);
        int count;
        if(codepointsOffset == 0) {
            count = 0;
        }
        else {
            int vectorField = codepointsOffset + codepointsItem.tablePosition;
            // vectorStart holds the element count and the elements follow it, which is why
            // a(index) adds 4.
            int vectorStart = ((ByteBuffer)codepointsItem.buffer).getInt(vectorField) + vectorField;
            count = ((ByteBuffer)codepointsItem.buffer).getInt(vectorStart);
        }
        for(int index = 0; index < count; ++index) {
            builder.append(Integer.toHexString(this.a(index)));
            builder.append(" ");
        }
        return builder.toString();
    }
}
