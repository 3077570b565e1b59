/*
 * Wraps a Source with an in-memory Buffer2 so callers can read numbers, lines, strings and byte
 * runs whatever amount each source read delivers. Reads pull 8192-byte chunks from source into
 * buffer until enough bytes are present (request, require) and then consume from buffer. Once
 * close sets closed, most operations report an illegal state. close also closes source and
 * discards whatever is still buffered.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.ByteString;

public final class RealBufferedSource implements ByteSource {
   /**
    * Bytes already read from source but not yet consumed. Every read method takes its data from
    * here.
    */
   public final Buffer2 buffer;
   public boolean closed;
   public final Source source;

   public RealBufferedSource(Source source) {
      source.getClass();

      this.source = source;
      this.buffer = new Buffer2();
   }

   @Override
   public byte[] readByteArray() throws EOFException {
      Source source = this.source;
      Buffer2 buffer = this.buffer;
      buffer.writeAll(source);
      return buffer.readByteArray(buffer.size);
   }

   public boolean exhausted() {
      if (!this.closed) {
         Buffer2 buffer = this.buffer;
         // True only when nothing is buffered and one further chunk read from source returns -1.
         boolean exhausted = buffer.exhausted() && this.source.read(8192L, buffer) == -1L;
         return exhausted;
      } else {
         Errors.illegalState("closed");
         return false;
      }
   }

   @Override
   public int select(Options options) {
      options.getClass();

      if (!this.closed) {
         Buffer2 buffer;
         // A selectIndex result of -2 makes the loop read another chunk and try again. -1 means no
         // option matches. On a match, that option's bytes are skipped and its index is returned.
         do {
            buffer = this.buffer;
            int index = BufferSupport.selectIndex(buffer, options, true);
            if (index != -2) {
               if (index != -1) {
                  buffer.skip(options.byteStrings[index].a());
                  return index;
               }

               return -1;
            }
         } while(this.source.read(8192L, buffer) != -1L);

         return -1;
      } else {
         Errors.illegalState("closed");
         return 0;
      }
   }

   /**
    * Requests one more byte at a time while the bytes are 0-9, a-f or A-F, then leaves the parsing
    * to buffer.readLong. For example, with "1f;" buffered the scan stops at index 2. If the very
    * first byte is not hex, a NumberFormatException naming that byte is thrown instead.
    */
   @Override
   public long readLong() throws EOFException {
      this.require(1L);
      int index = 0;

      while(true) {
         int next = index + 1;
         boolean available = this.request((long)next);
         Buffer2 buffer = this.buffer;
         if (available) {
            byte b = buffer.get((long)index);
            // The ranges 48-57, 97-102 and 65-70 are the ASCII codes of the digits, of lowercase
            // a-f and of uppercase A-F.
            if (b >= 48 && b <= 57 || b >= 97 && b <= 102 || b >= 65 && b <= 70) {
               index = next;
               continue;
            }

            if (index == 0) {
               Builders.checkRadix(16);
               // Integer.toString keeps the sign of the byte, so a byte of -1 appears in the
               // message as "-1" rather than "ff".
               String digits = Integer.toString(b, 16);
               digits.getClass();
               String message = "Expected leading [0-9a-fA-F] character but was 0x".concat(digits);
               throw new NumberFormatException(message);
            }
         }

         return buffer.readLong();
      }
   }

   @Override
   public InputStream inputStream() {
      return new BufferInputStream(this, 1);
   }

   /**
    * Searches limit+1 bytes for a newline. If none is found, the line is still accepted when a CR
    * sits at index limit and an LF right after it. For example, with limit 3 and "abc\r\n", the LF
    * at index 4 lies outside the scan, but the CR at 3 and LF at 4 lead to readLine(4). Anything
    * else throws EOFException.
    */
   @Override
   public String readUtf8(long limit) throws EOFException {
      if (limit >= 0L) {
         long scanLength;
         // Adding 1 to Long.MAX_VALUE would overflow to a negative value, so that limit is used as
         // is.
         if (limit == Long.MAX_VALUE) {
            scanLength = Long.MAX_VALUE;
         } else {
            scanLength = limit + 1L;
         }

         long newline = this.indexOf(0L, scanLength, (byte)10);
         Buffer2 buffer = this.buffer;
         if (newline != -1L) {
            return BufferSupport.readLine(newline, buffer);
         }

         if (scanLength >= Long.MAX_VALUE
            || !this.request(scanLength)
            || buffer.get(scanLength - 1L) != 13
            || !this.request(scanLength + 1L)
            || buffer.get(scanLength) != 10) {
            Buffer2 data = new Buffer2();
            // The error message shows at most the first 32 buffered bytes, copied into a separate
            // Buffer2.
            buffer.copyTo(data, 0L, Math.min(32L, buffer.size));
            throw new EOFException("\\n not found: limit=" + Math.min(buffer.size, limit) + " content="
                  + data.readByteString(data.size).b() + "\u2026");
         }

         return BufferSupport.readLine(scanLength, buffer);
      }

      Errors.illegalArgument(Formatter.concatLongStr(limit, "limit < 0: "));
      return null;
   }

   /**
    * Searches the buffer for b before endIndex, loading further chunks from source as needed. Each
    * pass resumes at the previous buffer size, so bytes already searched are not scanned again.
    * Returns -1 when b is not found in range or the source ends first.
    */
   public final long indexOf(long startIndex, long endIndex, byte b) {
       if (!closed) {

           if (0L <= endIndex) {
               long upTo = 0L;

               while (upTo < endIndex) {
                   Buffer2 sink = buffer;
                   long index = sink.indexOf(upTo, endIndex, b);

                   if (index != -1) {
                       return index;
                   }

                   long size = sink.size;
                   // Stops once the buffer already reaches endIndex, since more data could only
                   // add bytes past the range, or once the source is exhausted.
                   if (size >= endIndex || source.read(8192L, sink) == -1) {
                       break;
                   }

                   upTo = Math.max(upTo, size);
               }

               return -1;
           } else {
              Errors.illegalArgument(Formatter.concatLongStr(endIndex, "fromIndex=0 toIndex="));
               return 0;
           }

       } else {
           Errors.illegalState("closed");
           return 0;
       }
   }

   public int readIntLe() {
      this.require(4L);
      int value = this.buffer.readInt();
      // Reverses the byte order of the int from readInt. If readInt yields 0x01020304, this
      // returns 0x04030201.
      value = (value & 255) << 24 | ((~16777215 & value) >>> 24 | (value & 16711680) >>> 8 | (value & '\uff00') << 8);
      return value;
   }

   @Override
   public String readString(Charset charset) {
      Source source = this.source;
      Buffer2 buffer = this.buffer;
      buffer.writeAll(source);
      return buffer.readString(buffer.size, charset);
   }

   @Override
   public Timeout timeout() {
      return this.source.timeout();
   }

   /**
    * Only the first call closes source and empties the buffer, so repeated calls do nothing.
    */
   @Override
   public void close() throws IOException {
      if (!this.closed) {
         this.closed = true;
         this.source.close();
         Buffer2 buffer = this.buffer;
         buffer.skip(buffer.size);
      }

   }

   @Override
   public boolean isOpen() {
      if (!this.closed) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Throws EOFException when the source ends before byteCount bytes are buffered. The catch
    * passes any throwable on unchanged.
    */
   @Override
   public void require(long byteCount) {
      try {
         if (!this.request(byteCount)) {
            throw new EOFException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Reads chunks until at least byteCount bytes are buffered and consumes nothing. Returns false
    * when the source ends first. For example, 10000 bytes on an empty buffer take at least two
    * chunk reads.
    */
   public boolean request(long byteCount) {
      boolean nonNegative;
      if (byteCount >= 0L) {
         nonNegative = true;
      } else {
         nonNegative = false;
      }

      if (nonNegative) {
         if (!this.closed) {
            Buffer2 buffer;
            do {
               buffer = this.buffer;
               if (buffer.size >= byteCount) {
                  return true;
               }
            } while(this.source.read(8192L, buffer) != -1L);

            return false;
         } else {
            Errors.illegalState("closed");
            return false;
         }
      } else {
         Errors.illegalArgument(Formatter.concatLongStr(byteCount, "byteCount < 0: "));
         return false;
      }
   }

   /**
    * Long.MAX_VALUE means no length limit, and readUtf8 skips its limit+1 step for that value.
    */
   @Override
   public String readUtf8Line() throws EOFException {
      return this.readUtf8(Long.MAX_VALUE);
   }

   @Override
   public ByteString readByteString(long byteCount) {
      this.require(byteCount);
      return this.buffer.readByteString(byteCount);
   }

   /**
    * Refills only when the buffer is empty, so one call returns at most what was already buffered
    * or one new chunk. A zero count on an empty buffer returns 0 without touching source. -1
    * signals the end of the source.
    */
   @Override
   public long read(long byteCount, Buffer2 sink) {
      sink.getClass();
      boolean nonNegative;
      if (byteCount >= 0L) {
         nonNegative = true;
      } else {
         nonNegative = false;
      }

      if (nonNegative) {
         if (!this.closed) {
            Buffer2 buffer = this.buffer;
            if (buffer.size == 0L) {
               if (byteCount == 0L) {
                  return 0L;
               }

               if (this.source.read(8192L, buffer) == -1L) {
                  return -1L;
               }
            }

            return buffer.read(Math.min(byteCount, buffer.size), sink);
         } else {
            Errors.illegalState("closed");
            return 0L;
         }
      } else {
         Errors.illegalArgument(Formatter.concatLongStr(byteCount, "byteCount < 0: "));
         return 0L;
      }
   }

   /**
    * Like the other read, this refills from source only when the buffer is empty and returns -1 at
    * end of source.
    */
   @Override
   public int read(ByteBuffer target) {
      target.getClass();
      Buffer2 buffer = this.buffer;
      if (buffer.size == 0L && this.source.read(8192L, buffer) == -1L) {
         return -1;
      } else {
         return buffer.read(target);
      }
   }

   /**
    * Each fixed-width read requires its full width first, so a partial value at end of source
    * throws EOFException rather than being read.
    */
   @Override
   public byte readByte() {
      this.require(1L);
      return this.buffer.readByte();
   }

   @Override
   public int readInt() {
      this.require(4L);
      return this.buffer.readInt();
   }

   @Override
   public short readShort() {
      this.require(2L);
      return this.buffer.readShort();
   }

   /**
    * Each pass skips whatever is buffered, refilling when the buffer is empty. EOFException is
    * thrown if the source ends before byteCount bytes have been skipped.
    */
   @Override
   public void skip(long byteCount) {
      try {
         if (!this.closed) {
            long toSkip;
            for (; byteCount > 0L; byteCount -= toSkip) {
               Buffer2 buffer = this.buffer;
               if (buffer.size == 0L && this.source.read(8192L, buffer) == -1L) {
                  throw new EOFException();
               }

               toSkip = Math.min(byteCount, buffer.size);
               buffer.skip(toSkip);
            }

            return;
         }

         Errors.illegalState("closed");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("buffer(");
      builder.append(this.source);
      builder.append(')');
      return builder.toString();
   }

   // Rethrows any throwable, including checked exceptions, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
