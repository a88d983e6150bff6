/*
 * findBlock uses findCentralDirOffset to scan the end of the file for the zip
 * end-of-central-directory record and reads the central directory offset from it. It then reads
 * the 24-byte footer just before that offset, checks the magic and the size, reads the whole
 * block, and checks that the leading size equals the footer's size. It returns a slice holding
 * only the pairs, which readIdValues then splits by ID. Every file access goes through read, which
 * fills a heap buffer completely from a given offset.
 */
package com.priravex.avatorandroidsdk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK signing block: the block that sits right before the zip central directory, ends with its size and
 * the magic "APK Sig Block 42", and holds ID-value pairs, each prefixed by its 8-byte length. All numbers are little
 * endian.
 */
public final class ApkBlockReader {

    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * The standard zip end-of-central-directory record signature.
     */
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * The fixed part of that record, without its variable-length comment.
     */
    private static final int EOCD_MIN_SIZE = 22;

    /**
     * Returns the block's ID-value pairs (a heap buffer) and the block's offset in the file.
     */
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, SdkException {
        long centralDirOffset = findCentralDirOffset(channel);
        // The block needs at least its 8-byte leading size plus the 24-byte footer, so a central
        // directory that starts before offset 32 leaves no room for it.
        if (centralDirOffset < 32) {
            throw new SdkException("APK too small for APK Signing Block");
        }
        // The footer holds the block size as 8 bytes, followed by the 16-byte magic.
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        long footerSize = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SdkException("No APK Signing Block before central directory");
        }
        // The size counts everything after the leading size field, footer included, so it is at
        // least 24. The upper bound keeps footerSize + 8 inside an int buffer size.
        if (footerSize < 24 || footerSize > Integer.MAX_VALUE - 8) {
            throw new SdkException("APK Signing Block size out of range: " + footerSize);
        }
        int totalSize = (int) (footerSize + 8);
        // Example: a footerSize of 4096 gives a totalSize of 4104, so the block starts 4104 bytes
        // before the central directory.
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SdkException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = read(channel, blockOffset, totalSize);
        if (block.getLong(0) != footerSize) {
            throw new SdkException("APK Signing Block sizes differ");
        }
        // Position 8 skips the leading size, and limit totalSize - 24 cuts off the footer. The
        // slice restarts at big-endian order, which is why little endian is set again.
        block.position(8);
        block.limit(totalSize - 24);
        return new Pair<ByteBuffer, Long>(block.slice().order(ByteOrder.LITTLE_ENDIAN), blockOffset);
    }

    /**
     * Splits the pairs into a map from ID to value; each value is a heap buffer over its bytes.
     */
    public static Map<Integer, ByteBuffer> readIdValues(ByteBuffer pairs) throws SdkException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        // A duplicate is used so the caller's buffer position is left untouched. Its byte order is
        // set explicitly because duplicate does not keep it.
        ByteBuffer buffer = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (buffer.remaining() < 8) {
                throw new SdkException("Insufficient data to read size of APK Signing Block entry");
            }
            long length = buffer.getLong();
            // The length covers the 4-byte ID plus the value, so it cannot be below 4. Example:
            // length 12 means a 4-byte ID and an 8-byte value.
            if (length < 4 || length > buffer.remaining()) {
                throw new SdkException("APK Signing Block entry size out of range: " + length);
            }
            // The end of the entry is computed before the ID is read, because the length counts
            // from right after the length field.
            int next = buffer.position() + (int) length;
            int id = buffer.getInt();
            ByteBuffer value = buffer.duplicate();
            value.limit(next);
            // A repeated ID overwrites the earlier value but keeps the position of the first
            // insertion in the map.
            idValues.put(id, value.slice());
            buffer.position(next);
        }
        return idValues;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SdkException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SdkException("APK too small for End of Central Directory");
        }
        // The EOCD comment can be at most 0xffff bytes, so this sets the window searched at the
        // end of the file.
        int maxCommentLength = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = read(channel, fileSize - EOCD_MIN_SIZE - maxCommentLength, EOCD_MIN_SIZE + maxCommentLength);
        // Comment length 0 is tried first, so the record nearest the end of the file wins. A match
        // also needs the record's own comment-length field to equal the bytes that follow it.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - commentLength;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == commentLength) {
                // Offset 16 in the record is the central directory start, read as an unsigned
                // 32-bit value.
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        throw new SdkException("No End of Central Directory");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        // A single channel read may return fewer bytes than asked, so the loop repeats until the
        // buffer is full.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        // After the flip the buffer runs from 0 to size, so callers can use absolute gets from
        // index 0.
        buffer.flip();
        return buffer;
    }
}
