package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one entry of a binary table held by the repository's list. Fields are found through
 * offsets in the buffer, and an offset of 0 means the field is absent.
 */
public final class EmojiMetadata {
    public volatile int hasGlyph;
    public final MetadataRepo metadataRepo;
    public final int index;
    /**
     * One MetadataItem per thread is reused by getMetadataItem(), so an item it returns is only
     * valid until the next getMetadataItem() call on that thread.
     */
    public static final ThreadLocal metadataItem;

    static {
        metadataItem = new ThreadLocal();
    }

    public EmojiMetadata(MetadataRepo repo, int index) {
        this.metadataRepo = repo;
        this.index = index;
    }

    /**
     * Returns element index of the int vector in field slot 16, or 0 when that field is absent.
     * The stored int is relative to its own position and the length takes the first 4 bytes, so
     * index 2 reads vectorStart + 4 + 8.
     */
    public final int getCodepointAt(int index) {
        MetadataItem item = this.getMetadataItem();
        int offset = item.offset(16);
        if(offset == 0) {
            return 0;
        }
        ByteBuffer buffer = item.buffer;
        int vectorField = offset + item.tablePosition;
        return buffer.getInt(index * 4 + (buffer.getInt(vectorField) + vectorField + 4));
    }

    // Positions the thread-local item on this entry inside the metadata list.
    public final MetadataItem getMetadataItem() {
        ThreadLocal threadLocal = EmojiMetadata.metadataItem;
        MetadataItem item = (MetadataItem)threadLocal.get();
        if(item == null) {
            item = new MetadataItem();
            threadLocal.set(item);
        }
        FlatBufferTable list = this.metadataRepo.metadataList;
        int offset = list.offset(6);
        if(offset != 0) {
            int vectorField = offset + list.tablePosition;
            int vectorStart = list.buffer.getInt(vectorField) + vectorField + 4;
            int entryField = this.index * 4 + vectorStart;
            int entryStart = list.buffer.getInt(entryField) + entryField;
            ByteBuffer buffer = list.buffer;
            item.buffer = buffer;
            if(buffer != null) {
                item.tablePosition = entryStart;
                // The vtable position is entryStart minus the signed int stored at
                // entryStart.
                int vtable = item.vtablePosition = entryStart - buffer.getInt(entryStart);
                item.vtableSize = item.buffer.getShort(vtable);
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
        MetadataItem item = this.getMetadataItem();
        int idOffset = item.offset(4);
        builder.append(Integer.toHexString(idOffset == 0 ? 0 : item.buffer.getInt(idOffset + item.tablePosition)));
        builder.append(", codepoints:");
        MetadataItem codepointsItem = this.getMetadataItem();
        int codepointsOffset = codepointsItem.offset(16);
        int count;
        if(codepointsOffset == 0) {
            count = 0;
        }
        else {
            int vectorField = codepointsOffset + codepointsItem.tablePosition;
            // vectorStart holds the element count and the elements follow it, which is why
            // a(index) adds 4.
            int vectorStart = codepointsItem.buffer.getInt(vectorField) + vectorField;
            count = codepointsItem.buffer.getInt(vectorStart);
        }
        for(int index = 0; index < count; ++index) {
            builder.append(Integer.toHexString(this.getCodepointAt(index)));
            builder.append(" ");
        }
        return builder.toString();
    }
}
