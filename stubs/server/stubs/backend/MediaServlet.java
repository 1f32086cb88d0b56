// The app's backend stand-in: media and web pages the answers point at (/media/..., /support,
// /instagram, /faq, /terms, /privacy, /pay/..., /upload/...): uploaded files as stored, else a plain coloured placeholder PNG.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

final class MediaServlet extends HttpServlet {
    private final BackendServer server;

    MediaServlet(BackendServer server) {
        this.server = server;
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String path = req.getRequestURI();
        if (path.startsWith("/upload/")) {
            // A pre-signed upload URL: the PUT body becomes the file served at /media/<name>.
            String name = path.substring("/upload/".length());
            if ("PUT".equals(req.getMethod()) || "POST".equals(req.getMethod())) {
                byte[] bytes = ApiServlet.readAll(req.getInputStream());
                server.media.put(name, new BackendServer.MediaFile(req.getContentType(), bytes));
                resp.setStatus(200);
                return;
            }
            resp.setStatus(405);
            return;
        }
        if (path.startsWith("/media/")) {
            String name = path.substring("/media/".length());
            BackendServer.MediaFile f = server.media.get(name);
            if (f != null) {
                resp.setStatus(200);
                resp.setContentType(f.contentType == null ? "application/octet-stream" : f.contentType);
                resp.setContentLength(f.bytes.length);
                resp.getOutputStream().write(f.bytes);
                return;
            }
            if (name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".aac")) {
                resp.setStatus(404);
                return;
            }
            byte[] png = png(96, 96, colourFor(name));
            resp.setStatus(200);
            resp.setContentType("image/png");
            resp.setContentLength(png.length);
            resp.getOutputStream().write(png);
            return;
        }
        String title;
        switch (path) {
            case "/support": title = "Support"; break;
            case "/instagram": title = "Instagram"; break;
            case "/faq": title = "FAQ"; break;
            case "/terms": title = "Terms of Use"; break;
            case "/privacy": title = "Privacy Policy"; break;
            default: title = path.startsWith("/pay/") ? "Payment" : null;
        }
        if (title == null) {
            resp.setStatus(404);
            return;
        }
        byte[] html = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>This page stands in for the " + title.toLowerCase() + " page.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        resp.setStatus(200);
        resp.setContentType("text/html; charset=utf-8");
        resp.setContentLength(html.length);
        resp.getOutputStream().write(html);
    }

    /** A colour picked from the name, so different pictures look different. */
    static int colourFor(String name) {
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};
        return palette[Math.floorMod(name.hashCode(), palette.length)];
    }

    /** A solid RGB PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
