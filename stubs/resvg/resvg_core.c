/*
 * Stand-in for the native resvg_core library (libresvg_core.so) that the coilresvg JNA bindings
 * load. The real library is a Rust SVG renderer that cannot be had here. This small C library
 * exports every symbol the bindings register (UniffiLib, IntegrityCheckingUniffiLib), answers the
 * contract version and API checksums the bindings check, reads the SVG's width and height (or its
 * viewBox) from the bytes and renders by filling the image with one solid colour: the first
 * fill="#rgb"/"#rrggbb" in the document, else black. Input without an <svg> root element returns
 * a parse error through the call status. Built by the Maven build with gcc (see pom.xml).
 */
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

typedef struct {
    int refs;
    float width, height;
    uint8_t rgba[4];
} Renderer;

/* ---- buffers ---- */

RustBuffer ffi_resvg_core_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    RustBuffer b = { size, size, malloc(size ? size : 1) };
    (void) status;
    return b;
}

RustBuffer ffi_resvg_core_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    RustBuffer b = ffi_resvg_core_rustbuffer_alloc((uint64_t) bytes.len, status);
    if (bytes.len > 0) memcpy(b.data, bytes.data, (size_t) bytes.len);
    return b;
}

void ffi_resvg_core_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void) status;
    free(buf.data);
}

RustBuffer ffi_resvg_core_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *status) {
    (void) status;
    if (buf.capacity - buf.len < additional) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity ? buf.capacity : 1);
    }
    return buf;
}

/* Big-endian writer over a RustBuffer, the layout the Kotlin converters read. */
static void put_i32(uint8_t *p, int32_t v) {
    uint32_t u = (uint32_t) v;
    p[0] = u >> 24; p[1] = u >> 16; p[2] = u >> 8; p[3] = u;
}

static void put_f32(uint8_t *p, float f) {
    int32_t v;
    memcpy(&v, &f, 4);
    put_i32(p, v);
}

/* Fills the status with a declared SvgException: variant 1 = ParseException, 2 = RenderException. */
static void set_error(RustCallStatus *status, int32_t variant, const char *message) {
    int32_t n = (int32_t) strlen(message);
    RustBuffer b = ffi_resvg_core_rustbuffer_alloc(8 + (uint64_t) n, NULL);
    put_i32(b.data, variant);
    put_i32(b.data + 4, n);
    memcpy(b.data + 8, message, (size_t) n);
    status->code = 1;
    status->error_buf = b;
}

static RustBuffer empty_buffer(void) {
    RustBuffer b = { 0, 0, NULL };
    return b;
}

/* ---- the SVG reader ---- */

/* Finds attribute `name` inside the tag [tag, end); copies its value into out. */
static int attr(const char *tag, const char *end, const char *name, char *out, size_t cap) {
    size_t n = strlen(name);
    for (const char *p = tag; p + n < end; p++) {
        if ((p == tag || isspace((unsigned char) p[-1])) && strncmp(p, name, n) == 0) {
            const char *q = p + n;
            while (q < end && isspace((unsigned char) *q)) q++;
            if (q >= end || *q != '=') continue;
            q++;
            while (q < end && isspace((unsigned char) *q)) q++;
            if (q >= end || (*q != '"' && *q != '\'')) continue;
            char quote = *q++;
            size_t len = 0;
            while (q < end && *q != quote && len + 1 < cap) out[len++] = *q++;
            out[len] = 0;
            return 1;
        }
    }
    return 0;
}

/* A length in user units (px); percentages and unknown units give 0 (no size). */
static float length(const char *s) {
    char *unit;
    float v = strtof(s, &unit);
    if (unit == s) return 0;
    while (isspace((unsigned char) *unit)) unit++;
    if (*unit == 0 || strncmp(unit, "px", 2) == 0) return v;
    if (strncmp(unit, "pt", 2) == 0) return v * 4.0f / 3.0f;
    if (strncmp(unit, "pc", 2) == 0) return v * 16.0f;
    if (strncmp(unit, "mm", 2) == 0) return v * 96.0f / 25.4f;
    if (strncmp(unit, "cm", 2) == 0) return v * 96.0f / 2.54f;
    if (strncmp(unit, "in", 2) == 0) return v * 96.0f;
    if (strncmp(unit, "em", 2) == 0) return v * 16.0f;
    return 0;
}

static int hex(int c) {
    if (c >= '0' && c <= '9') return c - '0';
    c = tolower(c);
    return c >= 'a' && c <= 'f' ? c - 'a' + 10 : -1;
}

/* The first fill="#rgb" or fill="#rrggbb" of the document, else black. */
static void first_fill(const char *doc, const char *end, uint8_t rgba[4]) {
    char value[16];
    rgba[0] = rgba[1] = rgba[2] = 0;
    rgba[3] = 255;
    if (!attr(doc, end, "fill", value, sizeof value) || value[0] != '#') return;
    size_t n = strlen(value + 1);
    for (size_t i = 1; i <= n; i++) if (hex(value[i]) < 0) return;
    for (int i = 0; i < 3; i++) {
        if (n == 3) rgba[i] = (uint8_t) (hex(value[1 + i]) * 17);
        else if (n == 6) rgba[i] = (uint8_t) (hex(value[1 + 2 * i]) * 16 + hex(value[2 + 2 * i]));
    }
}

/* Parses the document; on failure returns a message and leaves r untouched. */
static const char *parse(const char *doc, size_t len, Renderer *r) {
    const char *end = doc + len, *p = doc;
    if (len >= 3 && memcmp(p, "\xEF\xBB\xBF", 3) == 0) p += 3;  /* a UTF-8 byte order mark */
    while (p < end) {
        while (p < end && isspace((unsigned char) *p)) p++;
        if (p >= end) break;
        if (*p != '<') return "unexpected text before the root element";
        if (end - p >= 4 && strncmp(p, "<!--", 4) == 0) {
            const char *c = p + 4;
            while (c + 3 <= end && strncmp(c, "-->", 3) != 0) c++;
            if (c + 3 > end) return "unterminated comment";
            p = c + 3;
            continue;
        }
        if (end - p >= 2 && (p[1] == '?' || p[1] == '!')) {
            const char *c = memchr(p, '>', (size_t) (end - p));
            if (!c) return "unterminated declaration";
            p = c + 1;
            continue;
        }
        const char *name = p + 1;
        if (end - name < 3 || strncmp(name, "svg", 3) != 0
                || (name + 3 < end && !isspace((unsigned char) name[3]) && name[3] != '>' && name[3] != '/'))
            return "the root element is not <svg>";
        const char *close = memchr(name, '>', (size_t) (end - name));
        if (!close) return "unexpected end of the <svg> element";
        char value[128];
        float w = 0, h = 0, vw = 0, vh = 0;
        if (attr(name + 3, close, "width", value, sizeof value)) w = length(value);
        if (attr(name + 3, close, "height", value, sizeof value)) h = length(value);
        if (attr(name + 3, close, "viewBox", value, sizeof value)) {
            float box[4] = { 0, 0, 0, 0 };
            char *s = value;
            for (int i = 0; i < 4; i++) {
                while (*s == ',' || isspace((unsigned char) *s)) s++;
                box[i] = strtof(s, &s);
            }
            vw = box[2];
            vh = box[3];
        }
        /* A missing side follows the viewBox, keeping its aspect ratio when the other side is set. */
        if (w <= 0 && h > 0 && vw > 0 && vh > 0) w = h * vw / vh;
        else if (h <= 0 && w > 0 && vw > 0 && vh > 0) h = w * vh / vw;
        else if (w <= 0 && h <= 0) { w = vw; h = vh; }
        r->width = w > 0 ? w : 0;
        r->height = h > 0 ? h : 0;
        first_fill(close, end, r->rgba);
        if (attr(name + 3, close, "fill", value, sizeof value)) first_fill(name + 3, close, r->rgba);
        return NULL;
    }
    return "the document has no root element";
}

/* Lifts the lowered Vec<u8> argument (i32 length + bytes) and frees its buffer, as the callee owns it. */
static Renderer *from_data(RustBuffer svg, RustCallStatus *status) {
    Renderer r = { 1, 0, 0, { 0, 0, 0, 255 } };
    const char *error = "the SVG data is truncated";
    if (svg.len >= 4) {
        uint32_t n = (uint32_t) svg.data[0] << 24 | (uint32_t) svg.data[1] << 16 | svg.data[2] << 8 | svg.data[3];
        if (n <= svg.len - 4) error = parse((const char *) svg.data + 4, n, &r);
    }
    free(svg.data);
    if (error) {
        set_error(status, 1, error);
        return NULL;
    }
    Renderer *out = malloc(sizeof *out);
    *out = r;
    return out;
}

static void release(Renderer *r) {
    if (__atomic_sub_fetch(&r->refs, 1, __ATOMIC_ACQ_REL) == 0) free(r);
}

/* RenderedImage: width, height, then the RGBA bytes with their i32 length. */
static RustBuffer render(const Renderer *r, int32_t width, int32_t height, RustCallStatus *status) {
    if (width <= 0 || height <= 0 || (int64_t) width * height > (INT32_MAX - 12) / 4) {
        set_error(status, 2, "the target size is empty or too large");
        return empty_buffer();
    }
    int32_t n = width * height * 4;
    RustBuffer b = ffi_resvg_core_rustbuffer_alloc(12 + (uint64_t) n, status);
    put_i32(b.data, width);
    put_i32(b.data + 4, height);
    put_i32(b.data + 8, n);
    for (int32_t i = 0; i < n; i += 4) memcpy(b.data + 12 + i, r->rgba, 4);
    return b;
}

/* ---- the exported API ---- */

void *uniffi_resvg_core_fn_constructor_svgrenderer_from_data(RustBuffer svg_data, RustCallStatus *status) {
    return from_data(svg_data, status);
}

void *uniffi_resvg_core_fn_clone_svgrenderer(void *ptr, RustCallStatus *status) {
    (void) status;
    __atomic_add_fetch(&((Renderer *) ptr)->refs, 1, __ATOMIC_ACQ_REL);
    return ptr;
}

void uniffi_resvg_core_fn_free_svgrenderer(void *ptr, RustCallStatus *status) {
    (void) status;
    release(ptr);
}

/* Methods receive a cloned handle and drop it when they return. */
RustBuffer uniffi_resvg_core_fn_method_svgrenderer_get_size(void *ptr, RustCallStatus *status) {
    Renderer *r = ptr;
    RustBuffer b = ffi_resvg_core_rustbuffer_alloc(8, status);
    put_f32(b.data, r->width);
    put_f32(b.data + 4, r->height);
    release(r);
    return b;
}

RustBuffer uniffi_resvg_core_fn_method_svgrenderer_render(void *ptr, int32_t width, int32_t height, RustCallStatus *status) {
    RustBuffer b = render(ptr, width, height, status);
    release(ptr);
    return b;
}

/* ---- PNG encoding for render_with_cache: stored (uncompressed) deflate blocks ---- */

static uint32_t crc(uint32_t c, const uint8_t *p, size_t n) {
    c = ~c;
    while (n--) {
        c ^= *p++;
        for (int k = 0; k < 8; k++) c = c & 1 ? 0xEDB88320u ^ (c >> 1) : c >> 1;
    }
    return ~c;
}

static uint8_t *chunk(uint8_t *o, const char *type, const uint8_t *data, uint32_t n) {
    put_i32(o, (int32_t) n);
    memcpy(o + 4, type, 4);
    if (n) memcpy(o + 8, data, n);
    put_i32(o + 8 + n, (int32_t) crc(0, o + 4, n + 4));
    return o + 12 + n;
}

static RustBuffer encode_png(const uint8_t *rgba, int32_t width, int32_t height, RustCallStatus *status) {
    uint64_t raw_len = (uint64_t) height * (1 + (uint64_t) width * 4);
    uint64_t blocks = raw_len / 65535 + 1;
    uint64_t idat_len = 2 + raw_len + blocks * 5 + 4;
    uint64_t png_len = 8 + 25 + 12 + idat_len + 12;
    uint8_t *raw = malloc(raw_len), *idat = malloc(idat_len);
    for (int32_t y = 0; y < height; y++) {
        raw[y * (1 + (uint64_t) width * 4)] = 0;
        memcpy(raw + y * (1 + (uint64_t) width * 4) + 1, rgba + (uint64_t) y * width * 4, (size_t) width * 4);
    }
    uint8_t *o = idat;
    *o++ = 0x78; *o++ = 0x01;
    uint32_t a = 1, b2 = 0;
    for (uint64_t off = 0; off < raw_len || off == 0; ) {
        uint32_t n = raw_len - off > 65535 ? 65535 : (uint32_t) (raw_len - off);
        *o++ = off + n >= raw_len ? 1 : 0;
        *o++ = n & 255; *o++ = n >> 8; *o++ = ~n & 255; *o++ = (~n >> 8) & 255;
        memcpy(o, raw + off, n);
        for (uint32_t i = 0; i < n; i++) { a = (a + raw[off + i]) % 65521; b2 = (b2 + a) % 65521; }
        o += n;
        off += n;
        if (n == 0) break;
    }
    put_i32(o, (int32_t) (b2 << 16 | a));
    o += 4;
    uint8_t ihdr[13];
    put_i32(ihdr, width);
    put_i32(ihdr + 4, height);
    ihdr[8] = 8; ihdr[9] = 6; ihdr[10] = ihdr[11] = ihdr[12] = 0;
    RustBuffer out = ffi_resvg_core_rustbuffer_alloc(png_len, status);
    static const uint8_t sig[8] = { 137, 'P', 'N', 'G', 13, 10, 26, 10 };
    memcpy(out.data, sig, 8);
    uint8_t *q = chunk(out.data + 8, "IHDR", ihdr, 13);
    q = chunk(q, "IDAT", idat, (uint32_t) (o - idat));
    q = chunk(q, "IEND", NULL, 0);
    out.len = (uint64_t) (q - out.data);
    free(raw);
    free(idat);
    return out;
}

/* Renders, and with encodePng set returns the image as PNG bytes in place of raw RGBA. */
RustBuffer uniffi_resvg_core_fn_method_svgrenderer_render_with_cache(void *ptr, int32_t width, int32_t height,
        int8_t encode_png_flag, RustCallStatus *status) {
    RustBuffer b = render(ptr, width, height, status);
    release(ptr);
    if (status->code != 0 || !encode_png_flag) return b;
    RustBuffer png = encode_png(b.data + 12, width, height, status);
    RustBuffer out = ffi_resvg_core_rustbuffer_alloc(12 + png.len, status);
    put_i32(out.data, width);
    put_i32(out.data + 4, height);
    put_i32(out.data + 8, (int32_t) png.len);
    memcpy(out.data + 12, png.data, png.len);
    free(png.data);
    free(b.data);
    return out;
}

RustBuffer uniffi_resvg_core_fn_func_render_svg(RustBuffer svg_data, int32_t width, int32_t height, RustCallStatus *status) {
    Renderer *r = from_data(svg_data, status);
    if (!r) return empty_buffer();
    RustBuffer b = render(r, width, height, status);
    release(r);
    return b;
}

/* ---- contract and checksums ---- */

uint32_t ffi_resvg_core_uniffi_contract_version(void) { return 29; }
uint16_t uniffi_resvg_core_checksum_func_render_svg(void) { return 15526; }
uint16_t uniffi_resvg_core_checksum_method_svgrenderer_get_size(void) { return 7012; }
uint16_t uniffi_resvg_core_checksum_method_svgrenderer_render(void) { return 23686; }
uint16_t uniffi_resvg_core_checksum_method_svgrenderer_render_with_cache(void) { return 5546; }
uint16_t uniffi_resvg_core_checksum_constructor_svgrenderer_from_data(void) { return (uint16_t) -9449; }

/* ---- futures: the API declares no async function, so no handle is ever valid ---- */

#define FUTURE(name, type, zero) \
    void ffi_resvg_core_rust_future_poll_##name(uint64_t handle, ContinuationCallback callback, uint64_t data) { \
        (void) handle; callback(data, 0); } \
    void ffi_resvg_core_rust_future_cancel_##name(uint64_t handle) { (void) handle; } \
    void ffi_resvg_core_rust_future_free_##name(uint64_t handle) { (void) handle; } \
    type ffi_resvg_core_rust_future_complete_##name(uint64_t handle, RustCallStatus *status) { \
        (void) handle; \
        const char *m = "no such future"; \
        RustBuffer b = ffi_resvg_core_rustbuffer_alloc(strlen(m), NULL); \
        memcpy(b.data, m, strlen(m)); \
        status->code = 2; status->error_buf = b; \
        return zero; }

FUTURE(u8, uint8_t, 0)
FUTURE(i8, int8_t, 0)
FUTURE(u16, uint16_t, 0)
FUTURE(i16, int16_t, 0)
FUTURE(u32, uint32_t, 0)
FUTURE(i32, int32_t, 0)
FUTURE(u64, uint64_t, 0)
FUTURE(i64, int64_t, 0)
FUTURE(f32, float, 0)
FUTURE(f64, double, 0)
FUTURE(pointer, void *, NULL)
FUTURE(rust_buffer, RustBuffer, empty_buffer())
FUTURE(void, void, )
