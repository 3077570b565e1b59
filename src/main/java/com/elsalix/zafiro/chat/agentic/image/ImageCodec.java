/*
 * Turns an image from a content URI, a file path or base64 text into a JPEG cached in the app's
 * files directory, described by an IngestResult. The three ingest methods run their work on the IO
 * dispatcher, and readUri with readLimited fetches bytes under a 12 MiB cap. decodeImage checks
 * the size and the header, decodes with subsampling, scales to the size chosen by
 * ValueHelper.scaleDimensions and flattens transparency onto white. decodeSvg renders vector data
 * through the resvg binding. Both decoders end in cacheImage, which names the file from a hash of
 * the JPEG bytes, and both report an Exception as an IngestFailure.
 */
package com.elsalix.zafiro.chat.agentic.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.eltevo.coilresvg.ByteArrayConverter;
import com.eltevo.coilresvg.SvgExceptionErrorHandler;
import com.eltevo.coilresvg.SvgRenderer;
import com.eltevo.coilresvg.UniffiHelper;
import com.eltevo.coilresvg.UniffiLib;
import com.eltevo.coilresvg.UniffiRustCallStatusStruct;
import com.sun.jna.Pointer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.CachedImage;
import unnamed.DecodeError;
import unnamed.IngestFailure;
import unnamed.IngestResult;
import unnamed.IngestSuccess;
import unnamed.ReadResult;
import unnamed.SvgRenderError;
import unnamed.SvgSize;
import unnamed.TooLargeError;
import unnamed.UnsupportedFormatError;
import unnamed.ValueHelper;

/**
 * 图片 codec：URI / 本地文件 / base64 → 解码 + 缩放 → JPEG → [IngestResult]
 *
 * 负责：大小限制、解码 + 缩放 + 格式处理、写 cache
 */
public final class ImageCodec {
    public final Context context;

    public ImageCodec(Context context) {
        this.context = context;
    }

    /**
     * Callable as a suspend function. The IngestResult is produced on Dispatchers.IO, and the
     * returned Object may be the suspension marker rather than the result.
     */
    public final Object ingestUri(Uri uri, Continuation<? super IngestResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ImageCodec$ingestUri$2(this, uri, null), continuation);
    }

    public final Object ingestFile(String str, Continuation<? super IngestResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ImageCodec$ingestFile$2(str, this, null), continuation);
    }

    public final Object ingestBase64(String str, Continuation<? super IngestResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ImageCodec$ingestBase64$2(str, this, null), continuation);
    }

    /**
     * Lowercases with Locale.ROOT, so "PNG" and "png" match. heic and heif both give image/heic,
     * and any extension not listed, such as jpg or bmp, falls back to image/jpeg.
     */
    public static final String extensionToMimeType(ImageCodec imageCodec, String extension) {
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        switch (lowerCase) {
            case "gif":
                return "image/gif";
            case "png":
                return "image/png";
            case "svg":
                return "image/svg+xml";
            case "avif":
                return "image/avif";
            case "heic":
            case "heif":
                return "image/heic";
            case "webp":
                return "image/webp";
            default:
                return "image/jpeg";
        }
    }

    /**
     * Tries the content stream first. It falls back to the file descriptor when the stream is
     * null, comes back empty or fails mid-read, because readLimited reports a read error as no
     * bytes. Exceptions thrown while opening either source propagate to the caller.
     */
    public static final ReadResult readUri(ImageCodec imageCodec, Uri uri) throws IOException {
        ContentResolver contentResolver = imageCodec.context.getContentResolver();
        InputStream inputStream = contentResolver.openInputStream(uri);
        if (inputStream != null) {
            ReadResult result;
            try {
                result = readLimited(inputStream);
            } catch (Throwable th) {
                // Closes the stream while keeping the original exception, then rethrows it.
                CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            inputStream.close();
            // Too large ends the lookup at once, and the descriptor path is not tried.
            if (result.tooLarge) {
                return new ReadResult(1, null, true);
            }
            byte[] bytes = (byte[]) result.bytes;
            if (bytes != null && bytes.length != 0) {
                return result;
            }
        }
        // 流读不到内容时改用文件描述符再读一次
        ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
        if (descriptor != null) {
            ReadResult result;
            try {
                // If reading the inner stream throws, the stream is closed first. The outer
                // handler then closes the descriptor and rethrows.
                ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
                try {
                    result = readLimited(autoCloseInputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(autoCloseInputStream, th);
                    throw th;
                }
                autoCloseInputStream.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(descriptor, th);
                throw th;
            }
            descriptor.close();
            if (result.tooLarge) {
                return new ReadResult(1, null, true);
            }
            byte[] bytes = (byte[]) result.bytes;
            if (bytes != null && bytes.length != 0) {
                return result;
            }
        }
        // Reached when both sources are missing, empty or unreadable. The result has no bytes and
        // is not marked too large, so callers can tell it apart from the size limit.
        return new ReadResult(1, null, false);
    }

    /**
     * mimeType is consulted only to route svg+xml. Every other input is judged by its header
     * bytes, whatever mimeType says. Input over the cap gives TooLargeError with its length, an
     * unrecognised header gives UnsupportedFormatError, and exceptions after decoding become
     * DecodeError with the cause.
     */
    public final IngestResult decodeImage(byte[] bytes, String mimeType) {
        // 上限 12 MiB
        if (bytes.length > 12582912) {
            return new IngestFailure(new TooLargeError(bytes.length));
        }
        if (mimeType.equals("image/svg+xml")) {
            return decodeSvg(bytes, this);
        }
        // 按文件头识别 JPEG / PNG / GIF / WEBP / HEIF 系列
        if (bytes.length < 8 || (!((bytes[0] == -1 && bytes[1] == -40) || (bytes[0] == -119 && bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71) || ((bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70) || (bytes.length >= 12 && bytes[0] == 82 && bytes[1] == 73 && bytes[2] == 70 && bytes[3] == 70 && bytes[8] == 87 && bytes[9] == 69 && bytes[10] == 66 && bytes[11] == 80)) || ((bytes.length < 12 || bytes[4] != 102 || bytes[5] != 116 || bytes[6] != 121 || bytes[7] != 112) ? false : ArraysKt.toSet(new String[]{"heic", "heix", "hevc", "hevx", "mif1", "msf1", "avif", "avis"}).contains(new String(bytes, 8, 4, Charsets.UTF_8)))))) {
            return new IngestFailure(UnsupportedFormatError.INSTANCE);
        }
        // A bounds-only pass: no pixels are allocated, and only outWidth, outHeight and
        // outMimeType are filled. A width or height of 0 or less means the data could not be read
        // and ends in DecodeError(null).
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > 0 && height > 0) {
            String outMimeType = options.outMimeType;
            if (outMimeType != null) {
                String nonBlankMimeType = StringsKt.isBlank(outMimeType) ? null : outMimeType;
                if (nonBlankMimeType != null) {
                    String lowerCase = StringsKt.trim(StringsKt.substringBefore(nonBlankMimeType, ';', nonBlankMimeType)).toString().toLowerCase(Locale.ROOT);
                    if (lowerCase.length() != 0 && !lowerCase.equals("image/*")) {
                        StringsKt.startsWith(lowerCase, "image/", false);
                    }
                }
            }
            // The target size comes from ValueHelper.scaleDimensions, and the steps below only
            // have to reach it.
            Pair target = ValueHelper.scaleDimensions(width, height);
            int targetWidth = ((Number) target.getFirst()).intValue();
            int targetHeight = ((Number) target.getSecond()).intValue();
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Doubles the sample factor while the next halving still leaves at least 90% of the
            // target on both sides, and createScaledBitmap finishes the resize. For example,
            // 4000x3000 toward 1600x1200: factor 2 gives 2000x1500, which passes, but factor 4
            // gives 1000 < 1440, so 2 is kept. The factor never exceeds 128.
            int sampleSize = 1;
            while (sampleSize <= 64) {
                int nextSampleSize = sampleSize * 2;
                if (width / (double) nextSampleSize < targetWidth * 0.9d || height / (double) nextSampleSize < targetHeight * 0.9d) {
                    break;
                }
                sampleSize = nextSampleSize;
            }
            decodeOptions.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
            // A null bitmap from the full decode becomes DecodeError(null).
            if (bitmap == null) {
                return new IngestFailure(new DecodeError(null));
            }
            try {
                try {
                    // Rescales only when the decoded size differs from the target. The original is
                    // recycled only if a new bitmap came back, because createScaledBitmap may
                    // return the same instance.
                    if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                        if (scaledBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = scaledBitmap;
                    }
                    // JPEG stores no alpha channel, so the bitmap is composited onto an opaque
                    // copy before compressing.
                    if (bitmap.hasAlpha()) {
                        // 透明区域铺白底后再转 JPEG
                        Bitmap opaqueBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(opaqueBitmap);
                        canvas.drawColor(-1);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        bitmap.recycle();
                        bitmap = opaqueBitmap;
                    }
                    // The initial buffer guess is a quarter of the pixel count, clamped to the
                    // range 32768..2097152 bytes; 1600x1200 gives 480000. The stream still grows
                    // if the JPEG is larger.
                    int capacity = Math.min((bitmap.getWidth() * bitmap.getHeight()) / 4, 2097152);
                    if (capacity < 32768) {
                        capacity = 32768;
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(capacity);
                    byte[] jpeg;
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                        jpeg = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(byteArrayOutputStream, th);
                        throw th;
                    }
                    byteArrayOutputStream.close();
                    // IOException or NoSuchAlgorithmException from caching is caught below and
                    // reported as DecodeError.
                    CachedImage cachedImage = cacheImage(jpeg, targetWidth, targetHeight);
                    return new IngestSuccess(cachedImage);
                } catch (Exception e) {
                    return new IngestFailure(new DecodeError(e));
                }
            } finally {
                // Recycles whichever bitmap is current, and the check avoids recycling one twice.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        return new IngestFailure(new DecodeError(null));
    }

    /**
     * Parses the data with the native resvg renderer, and checkCallStatus turns a failed
     * constructor call into an exception. That exception, like any other Exception thrown in here,
     * becomes SvgRenderError. The renderer is closed on both the success and the failure paths.
     */
    private static final IngestResult decodeSvg(byte[] bytes, ImageCodec imageCodec) {
        try {
            UniffiRustCallStatusStruct.ByReference status = new UniffiRustCallStatusStruct.ByReference();
            Pointer pointer = UniffiLib.uniffi_resvg_core_fn_constructor_svgrenderer_from_data(ByteArrayConverter.INSTANCE.lower(bytes), status);
            UniffiHelper.checkCallStatus(SvgExceptionErrorHandler.INSTANCE, status);
            SvgRenderer renderer = new SvgRenderer(pointer);
            IngestResult result;
            try {
                SvgSize size = renderer.getSize();
                float height = size.height;
                float width = size.width;
                // A height of 0 or less makes the ratio 1.
                float aspectRatio = height > 0.0f ? width / height : 1.0f;
                // 缺失的边按宽高比从 1600 推算
                Pair target = ValueHelper.scaleDimensions((int) (width > 0.0f ? width : aspectRatio >= 1.0f ? 1600.0f : aspectRatio * 1600.0f), (int) (size.height > 0.0f ? size.height : aspectRatio >= 1.0f ? 1600.0f / aspectRatio : 1600.0f));
                int targetWidth = ((Number) target.getFirst()).intValue();
                int targetHeight = ((Number) target.getSecond()).intValue();
                // The render output is read as RGBA, four bytes per pixel in row order. A buffer
                // shorter than pixelCount*4 throws and becomes SvgRenderError.
                byte[] rgba = renderer.render(targetWidth, targetHeight).data;
                int pixelCount = targetWidth * targetHeight;
                int[] pixels = new int[pixelCount];
                for (int index = 0; index < pixelCount; index++) {
                    int offset = index * 4;
                    // RGBA → ARGB
                    pixels[index] = ((rgba[offset + 3] & 255) << 24) | ((rgba[offset] & 255) << 16) | ((rgba[offset + 1] & 255) << 8) | (rgba[offset + 2] & 255);
                }
                Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                bitmap.setPremultiplied(false);
                // Fills the bitmap from the packed ARGB ints with a row stride equal to
                // targetWidth.
                bitmap.setPixels(pixels, 0, targetWidth, 0, 0, targetWidth, targetHeight);
                bitmap.setPremultiplied(true);
                try {
                    if (bitmap.hasAlpha()) {
                        // 透明区域铺白底后再转 JPEG
                        Bitmap opaqueBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(opaqueBitmap);
                        canvas.drawColor(-1);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        bitmap.recycle();
                        bitmap = opaqueBitmap;
                    }
                    // Unlike the raster path, this buffer guess is a quarter of the pixel count
                    // with no clamp.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(pixelCount / 4);
                    byte[] jpeg;
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                        jpeg = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(byteArrayOutputStream, th);
                        throw th;
                    }
                    byteArrayOutputStream.close();
                    CachedImage cachedImage = imageCodec.cacheImage(jpeg, targetWidth, targetHeight);
                    result = new IngestSuccess(cachedImage);
                } finally {
                    // Recycles the current bitmap, which is the white-backed copy when one was
                    // made.
                    bitmap.recycle();
                }
            } catch (Throwable th) {
                AutoCloseableKt.closeFinally(renderer, th);
                throw th;
            }
            // Closes the renderer normally once the JPEG is cached.
            AutoCloseableKt.closeFinally(renderer, null);
            return result;
        } catch (Exception e) {
            return new IngestFailure(new SvgRenderError(e));
        }
    }

    /**
     * Reads in 8 KiB chunks and counts each chunk before storing it. Once the running total passes
     * 12582912 bytes it returns tooLarge with no bytes, while exactly 12582912 is accepted. Any
     * exception is reported as no bytes and not too large. The stream is left open for the caller
     * to close.
     */
    public static ReadResult readLimited(InputStream inputStream) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int total = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    return new ReadResult(1, byteArrayOutputStream.toByteArray(), false);
                }
                total += read;
                // 超过 12 MiB 视为过大
                if (total > 12582912) {
                    return new ReadResult(1, null, true);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return new ReadResult(1, null, false);
        }
    }

    /**
     * Names the file from the first 8 hex characters of the SHA-256 digest of the bytes. The same
     * JPEG therefore maps to the same file, and an existing file is reused without writing.
     * Returns the given size, the absolute path and the byte count; I/O errors propagate to the
     * caller.
     */
    public final CachedImage cacheImage(byte[] bytes, int width, int height) throws IOException, NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
        String key = StringsKt.take(ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b)), 8);
        File cacheDir = new File(this.context.getFilesDir(), "image_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File target = new File(cacheDir, key + ".jpg");
        if (!target.exists()) {
            File tmpDir = new File(this.context.getFilesDir(), "image_cache");
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }
            // 先写临时文件再改名，改名失败则直接写目标文件
            File tmpFile = new File(tmpDir, key + ".tmp");
            FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            // renameTo returns false instead of throwing. The fallback then writes the target
            // directly and deletes the leftover temp file.
            if (!tmpFile.renameTo(target)) {
                FileOutputStream targetOutputStream = new FileOutputStream(target);
                try {
                    targetOutputStream.write(bytes);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(targetOutputStream, th);
                    throw th;
                }
                targetOutputStream.close();
                tmpFile.delete();
            }
        }
        String absolutePath = target.getAbsolutePath();
        return new CachedImage(width, height, absolutePath, bytes.length);
    }
}
