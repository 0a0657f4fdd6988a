/*
 * Finds one entry in a FlatBuffers-style metadata list and reads its id and codepoint fields.
 * getReader places a per-thread MetadataItem on the entry's table, using offset as the index into
 * the list's entry vector. getCodepoint and toString then read fields through that table's vtable.
 * Each call moves the shared reader, so a caller must finish with one result before calling
 * getReader again on the same thread.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads an entry's id and codepoints from the metadata list.
 */
public final class EmojiMetadata {
    /**
     * Keeping one reader per thread avoids an allocation per read. Every getReader call overwrites
     * it.
     */
    public static final ThreadLocal cache = new ThreadLocal();

    public MetadataRepo metadata;

    /**
     * Index of this entry within the list's entry vector.
     */
    public int offset;

    public volatile int cachedIndex;

    /**
     * Returns a codepoint defined for this entry
     *
     * @param index A position of a codepoint.
     */
    public final int getCodepoint(int index) {
        FlatTable m = getReader();
        // Field slot 16 holds the codepoint vector. An offset of 0 means the field is absent, and
        // the result is 0.
        int o = m.offset(16);
        if (o != 0) {
            ByteBuffer bb = (ByteBuffer) m.bb;
            int vector = o + m.bbPos;
            // The int at vector is a relative offset to the vector, and the extra 4 skips its
            // length prefix. index is not checked against that length: index 2 reads 8 bytes past
            // the first element.
            return bb.getInt(index * 4 + (bb.getInt(vector) + vector + 4));
        }
        return 0;
    }

    public final MetadataItem getReader() {
        ThreadLocal threadLocal = cache;
        MetadataItem reader = (MetadataItem) threadLocal.get();
        if (reader == null) {
            reader = new MetadataItem();
            threadLocal.set(reader);
        }
        FlatTable __derived_function_this__ = (MetadataList) metadata.metadataList;
        int __index = offset;
        // Field slot 6 of the list table holds the entry vector.
        int __offset = __derived_function_this__.offset(6);
        if (__offset != 0) {
            int __vector = __offset + __derived_function_this__.bbPos;

            // find offset from start of bytebuffer to start of vector
            int __vector2 = ((ByteBuffer) __derived_function_this__.bb).getInt(__vector);

            // advance from start of bytebuffer to start of vector to the element we desire
            __vector2 += __vector + 4 + 4 * __index;
            // get location of the desired element from the offset pointer
            int __indirect_offset = __vector2 + ((ByteBuffer) __derived_function_this__.bb).getInt(__vector2);
            ByteBuffer bb = (ByteBuffer) __derived_function_this__.bb;
            reader.bb = bb;
            if (bb != null) {
                reader.bbPos = __indirect_offset;
                // A table begins with a signed offset back to its vtable, and the vtable's first
                // short is its size.
                int __offset_of_object_vtable = __indirect_offset - bb.getInt(__indirect_offset);
                reader.vtableStart = __offset_of_object_vtable;
                reader.vtableSize = bb.getShort(__offset_of_object_vtable);
                return reader;
            }
            // Without a buffer, the reader is reset to position 0 with an empty vtable.
            reader.bbPos = 0;
            reader.vtableStart = 0;
            reader.vtableSize = 0;
        }
        return reader;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        result.append(", id:");
        FlatTable idReader = getReader();
        // Field slot 4 holds the id. A missing field prints as 0.
        int idOffset = idReader.offset(4);
        result.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) idReader.bb).getInt(idOffset + idReader.bbPos) : 0));
        result.append(", codepoints:");
        FlatTable v = getReader();
        int o = v.offset(16);
        int codepointsCount;
        if (o != 0) {
            int vector = o + v.bbPos;
            int start = ((ByteBuffer) v.bb).getInt(vector) + vector;
            // The vector's length prefix gives the loop count, so getCodepoint is called here only
            // with indexes inside the vector.
            codepointsCount = ((ByteBuffer) v.bb).getInt(start);
        } else {
            codepointsCount = 0;
        }
        for (int i = 0; i < codepointsCount; i++) {
            result.append(Integer.toHexString(getCodepoint(i)));
            result.append(" ");
        }

        return result.toString();
    }
}
