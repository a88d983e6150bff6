/*
 * Opens the APK read-only and locates its block with ApkBlockReader.findBlock. It splits that
 * block into an id-to-ByteBuffer map with readIdValues, takes the entry for one fixed id and
 * decodes its bytes as UTF-8. An unreadable file, a missing block or a missing entry yields null
 * rather than an exception.
 */
package com.priravex.avatorandroidsdk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkFileReader {
    public static String readApkSection(File apkFile)
    {
        RandomAccessFile file = null;
        FileChannel fileChannel = null;
        Map<Integer, ByteBuffer> sectionMap = null;
        try {
            file = new RandomAccessFile(apkFile, "r");
            fileChannel = file.getChannel();
            // Both calls run while the channel is open, and the finally block closes it whether or
            // not they succeed.
            sectionMap = ApkBlockReader.readIdValues(ApkBlockReader.findBlock(fileChannel).first);
        } catch (IOException e) {
            // unreadable file: no section map
        } catch (SdkException e) {
            // no block in the file: no section map
        }
        finally {
            // The channel is closed before the file, and each close swallows its own IOException
            // so one failure does not skip the other.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {

                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {

                }
            }
        }
        byte[] value = null;
        if (sectionMap != null) {
            ByteBuffer buffer = sectionMap.get(1903654775);
            if (buffer != null) {
                byte[] backing = buffer.array();
                int arrayOffset = buffer.arrayOffset();
                // Copies only the bytes from position to limit, offset by arrayOffset, so a buffer
                // that slices a larger array yields just its own bytes. array() works only for a
                // buffer backed by an accessible, writable array.
                value = Arrays.copyOfRange(backing, arrayOffset + buffer.position(), arrayOffset + buffer.limit());
            }
        }
        if (value == null) {
            return null;
        } else {
            try {
                return new String(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
