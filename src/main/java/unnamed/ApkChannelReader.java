/*
 * Reads a short channel name stored inside the APK signing block of a package file. readChannel
 * returns "dev" in dev mode. Otherwise readChannelFromFile opens the file, delegates to
 * readChannelFromZip, and turns any failure other than cancellation or interruption into null.
 * readChannelFromZip finds the end of central directory record in the file tail and follows its
 * central directory offset back to the signing block. It checks the block's size fields and magic,
 * walks its length-prefixed entries, and accepts exactly one channel entry shaped as
 * {"channel":"name"}. readBytes, readUint32 and readUint64 do the bounds-checked little-endian
 * reading and return null instead of throwing on bad ranges.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

import kotlin.ranges.LongRange;
import kotlin.text.Regex;

public abstract class ApkChannelReader {
    /**
     * Sixteen bytes that must close the signing block, compared against bytes 8 to 23 of its
     * 24-byte footer.
     */
    public static final byte[] apkSigBlockMagic;
    /**
     * Allowed byte length of the channel entry value: the 12-character prefix {"channel":" plus
     * the 2-character suffix "} gives 14, so 1 to 32 name characters give 15 to 46.
     */
    public static final LongRange channelLengthRange;
    /**
     * Kotlin Regex.matches requires the whole string to match, so a channel is 1 to 32 lowercase
     * ASCII letters, digits or underscores.
     */
    public static final Regex channelPattern;
    /**
     * Signature checked 20 bytes before the end of central directory record, where a ZIP64 locator
     * would sit.
     */
    public static final byte[] zip64LocatorSignature;

    /**
     * Dev mode never touches the file; a missing, unreadable, "legacy" or badly formed channel all
     * collapse to "unknown".
     */
    public static String readChannel(boolean isDev, File apkFile) {
        if (isDev) {
            return "dev";
        }
        String readChannelFromFile = readChannelFromFile(apkFile);
        return (readChannelFromFile == null || readChannelFromFile.equals("legacy") || !channelPattern.matches(readChannelFromFile)) ? "unknown" : readChannelFromFile;
    }

    static {
        apkSigBlockMagic = "APK Sig Block 42".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        zip64LocatorSignature = new byte[]{0x50, 0x4b, 6, 7};
        channelPattern = new Regex("[a-z0-9_]{1,32}");
        channelLengthRange = new LongRange(15L, 46L);
    }

    public static String readChannelFromZip(RandomAccessFile randomAccessFile) {
        try {
            // 22 bytes is the smallest end of central directory record, the one with an empty
            // comment.
            if (randomAccessFile.length() < 22) {
                return null;
            }
            // The record plus its longest possible comment (a 16-bit length, up to 65535) is at
            // most 65557 bytes, so only that tail, or the whole file if shorter, is read.
            int tailSize = (int) Math.min(randomAccessFile.length(), 65557L);
            long tailOffset = randomAccessFile.length() - tailSize;
            byte[] bytes = readBytes(randomAccessFile, tailSize, tailOffset);
            if (bytes == null) {
                return null;
            }
            // Scan backwards for the end of central directory record whose comment reaches the end of the file
            Integer eocdIndex = null;
            if (bytes.length >= 22) {
                // Starting at the last index where a 22-byte record fits and moving down finds the
                // record nearest the end first.
                for (int index = bytes.length - 22; -1 < index; index--) {
                    if (bytes[index] == 80 && bytes[index + 1] == 75 && bytes[index + 2] == 5 && bytes[index + 3] == 6) {
                        // The comment length is the little-endian 16-bit value at bytes 20 and 21;
                        // for a record at index 100 with a 10-byte comment, recordEnd is 132 and
                        // must equal the buffer length, which rejects signature bytes that merely
                        // appear inside a comment.
                        int recordEnd = index + 22 + (bytes[index + 20] & 255) + ((bytes[index + 21] & 255) << 8);
                        if (recordEnd == bytes.length) {
                            eocdIndex = Integer.valueOf(index);
                            break;
                        }
                    }
                }
            }
            if (eocdIndex == null) {
                return null;
            }
            int eocdPosition = eocdIndex.intValue();
            // Turns the buffer index into an absolute file offset for the seeks that follow.
            long eocdOffset = tailOffset + eocdPosition;
            // Archives with a ZIP64 locator in front of the record are not supported
            if (eocdOffset >= 20) {
                byte[] locator = readBytes(randomAccessFile, 4, eocdOffset - 20);
                if (locator == null || Arrays.equals(locator, zip64LocatorSignature)) {
                    return null;
                }
            }
            // The central directory's start offset is the 32-bit field at byte 16 of the record.
            Long centralDirOffsetValue = readUint32(bytes, eocdPosition + 16);
            if (centralDirOffsetValue == null) {
                return null;
            }
            long centralDirOffset = centralDirOffsetValue.longValue();
            // The all-ones value defers to ZIP64 fields, and the lower bound of 32 keeps the
            // 24-byte footer and the block's 8-byte leading size at non-negative offsets.
            if (centralDirOffset == 4294967295L || centralDirOffset > eocdOffset || centralDirOffset < 32) {
                return null;
            }
            // The APK signing block ends right before the central directory with its size and magic
            long footerOffset = centralDirOffset - 24;
            byte[] footer = readBytes(randomAccessFile, 24, footerOffset);
            if (footer == null) {
                return null;
            }
            Long blockSizeValue = readUint64(footer);
            if (blockSizeValue == null) {
                return null;
            }
            long blockSize = blockSizeValue.longValue();
            // blockSize counts everything after the leading 8-byte size field, so it may be at
            // most centralDirOffset minus 8 for that field to start at offset 0 or later.
            if (!Arrays.equals(Arrays.copyOfRange(footer, 8, 24), apkSigBlockMagic) || blockSize > centralDirOffset - 8) {
                return null;
            }
            // Example: with the central directory at 1000 and blockSize 200, entries start at 800,
            // the leading size is read at 792 and the footer starts at 976.
            long blockStart = centralDirOffset - blockSize;
            byte[] header = readBytes(randomAccessFile, 8, blockStart - 8);
            if (header == null) {
                return null;
            }
            Long headerSize = readUint64(header);
            // The leading and trailing size copies must agree.
            if (headerSize == null || headerSize.longValue() != blockSize) {
                return null;
            }
            long entryOffset = blockStart;
            int channelEntryCount = 0;
            byte[] channelBytes = null;
            // Each entry is an 8-byte length followed by a 4-byte id and the value; the length
            // covers the id and the value, so the next entry begins entrySize plus 8 bytes later.
            while (entryOffset < footerOffset) {
                long remaining = footerOffset - entryOffset;
                if (remaining < 12) {
                    return null;
                }
                byte[] entryHeader = readBytes(randomAccessFile, 12, entryOffset);
                if (entryHeader == null) {
                    return null;
                }
                Long entrySizeValue = readUint64(entryHeader);
                if (entrySizeValue == null) {
                    return null;
                }
                long entrySize = entrySizeValue.longValue();
                Long entryIdValue = readUint32(entryHeader, 8);
                if (entryIdValue == null) {
                    return null;
                }
                long entryId = entryIdValue.longValue();
                // At least 4 bytes are needed for the id, and the entry plus its length field must
                // fit before the footer.
                if (entrySize < 4 || entrySize > remaining - 8) {
                    return null;
                }
                // Only the first channel entry is read
                if (entryId == 2053203570L && (channelEntryCount = channelEntryCount + 1) == 1) {
                    // The value excludes the 4-byte id; a length outside channelLengthRange leaves
                    // channelBytes null, so the file is rejected after the walk.
                    long valueLength = entrySize - 4;
                    LongRange lengthRange = channelLengthRange;
                    if (lengthRange.contains(valueLength)) {
                        channelBytes = readBytes(randomAccessFile, (int) valueLength, entryOffset + 12);
                        if (channelBytes == null) {
                            return null;
                        }
                    }
                }
                entryOffset += entrySize + 8;
            }
            // The walk must end exactly at the footer, and a second channel entry still raises the
            // count, so duplicates reject the file.
            if (entryOffset != footerOffset || channelEntryCount != 1 || channelBytes == null) {
                return null;
            }
            int channelLength = channelBytes.length;
            // Any byte with its high bit set makes the value non-ASCII and rejects it.
            for (int index = 0; index < channelLength; index++) {
                if (channelBytes[index] < 0) {
                    return null;
                }
            }
            String string = new String(channelBytes, java.nio.charset.StandardCharsets.UTF_8);
            if (!string.startsWith("{\"channel\":\"") || !string.endsWith("\"}")) {
                return null;
            }
            // Strips the 12-character prefix and the 2-character suffix; {"channel":"beta"} leaves
            // beta.
            String channel = string.substring(12, string.length() - 2);
            if (!channelPattern.matches(channel)) {
                return null;
            }
            return channel;
        } catch (IOException e) {
            // IOException leaves unchecked, so readChannelFromFile's Throwable handler still
            // catches it.
            throw rethrow(e);
        }
    }

    /**
     * Reads four bytes little-endian as an unsigned value in a long, or null if they fall outside
     * the array.
     */
    public static Long readUint32(byte[] bytes, int offset) {
        if (offset < 0 || offset + 4 > bytes.length) {
            return null;
        }
        long value = 0;
        for (int index = 0; index < 4; index++) {
            value |= (bytes[offset + index] & 0xffL) << (index * 8);
        }
        return Long.valueOf(value);
    }

    /**
     * Reads the first eight bytes little-endian; a set top bit gives a negative long and returns
     * null, so sizes of 2^63 or more are rejected.
     */
    public static Long readUint64(byte[] bytes) {
        if (8 > bytes.length) {
            return null;
        }
        long value = 0;
        for (int index = 0; index < 8; index++) {
            value |= (bytes[index] & 0xffL) << (index * 8);
        }
        if (value < 0) {
            return null;
        }
        return Long.valueOf(value);
    }

    /**
     * Closes the file on every path, and attaches any close failure as suppressed to the original
     * error.
     */
    public static String readChannelFromFile(File file) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            String channel;
            try {
                channel = readChannelFromZip(randomAccessFile);
            } catch (Throwable th) {
                try {
                    randomAccessFile.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
                throw th;
            }
            randomAccessFile.close();
            return channel;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            // Restores the thread's interrupt status before rethrowing; every other failure,
            // including a missing file, yields null.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
                throw rethrow(e);
            }
            return null;
        }
    }

    /**
     * Returns exactly length bytes from offset, or null for negative arguments, a range past the
     * end of the file, or an early end of stream.
     */
    static byte[] readBytes(RandomAccessFile file, int length, long offset) throws IOException {
        int total = 0;
        // A zero length returns an empty array without checking the offset or reading.
        if (length == 0) {
            return new byte[0];
        }
        if (length >= 0 && offset >= 0L) {
            long fileLength = file.length();
            if (offset <= fileLength && length <= fileLength - offset) {
                byte[] bytes = new byte[length];
                file.seek(offset);
                int count;
                // RandomAccessFile.read may return fewer bytes than asked, so it loops until the
                // buffer is full.
                for (; total < length; total += count) {
                    count = file.read(bytes, total, length - total);
                    if (count < 0) {
                        return null;
                    }
                }
                return bytes;
            }
        }
        return null;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
