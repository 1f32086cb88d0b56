/*
 * Static helpers: blank-string and argument checks, image orientation and type detection over a
 * list of header parsers, and media store URI and network checks. There are also color validation,
 * a device info JSON builder and a size bound test. The orientation and type helpers mark the
 * stream once and reset it after each parser, so every parser reads from the same start.
 */
package app.media;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.bumptech.glide.load.ImageHeaderParser;

import d.c.a.m.OrientationReader;
import d.c.a.m.TypeReader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {
	
	/**
	 * Null, empty and whitespace-only strings count as blank.
	 */
	public static boolean isBlank(String str) {
		if (str != null && str.trim().length() != 0) {
			return false;
		}
		return true;
	}
    /**
     * Throws IllegalArgumentException carrying the given message when the condition is false.
     */
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }
    /**
     * Returns -1 for a null stream or when no parser finds an orientation.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Parsers need mark/reset support to rewind between attempts
        final InputStream markableStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        // The mark lets up to 5,242,880 bytes (5 MiB) be read before a reset; under the
        // InputStream contract, reading past it may make reset fail.
        markableStream.mark(5242880);
        return getOrientationFromParsers(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markableStream, arrayPool);
                } finally {
                    // Resetting in finally rewinds to the mark after each parser, whether it
                    // returns or throws, so a later parser starts from the same bytes.
                    markableStream.reset();
                }
            }
        });
    }

    /**
     * Tries parsers in list order and returns the first result other than -1; an empty list gives
     * -1.
     */
    public static int getOrientationFromParsers(List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }
    /**
     * Uses the same mark and reset wrapping as getOrientation; a null stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream markableStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        markableStream.mark(5242880);
        return getImageTypeFromParsers(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableStream);
                } finally {
                    markableStream.reset();
                }
            }
        });
    }

    /**
     * The first non-UNKNOWN type in list order wins; an empty list, or all parsers answering
     * UNKNOWN, gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> list, TypeReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * True only for content scheme URIs whose authority is exactly "media"; a null URI gives
     * false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * A null context returns true without checking. Otherwise the result is true when an active
     * network is connected or connecting, and false when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean z = false;
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                z = true;
            }
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Accepts whatever Color.parseColor accepts, e.g. "#FF0000" or "red"; a string it rejects
     * gives false.
     */
    public static boolean isValidColor(String str) {
        try {
            Color.parseColor(str);
            return true;
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    /**
     * Builds an object with "app", "os" and "device" entries from the toJSON results of three
     * helper objects; the context goes to the first and the string to the third. A JSONException
     * is logged, and the entries put so far are kept, so the result may lack later keys.
     */
    public static String buildDeviceInfoJson(Context context, String str){
        JSONObject jsonObject=new JSONObject();


        try{
            jsonObject.put("app",new d.d.a.c.r.a(context).toJSON());
            jsonObject.put("os",new d.d.a.c.r.c_2().toJSON());
            jsonObject.put("device",new d.d.a.c.r.b_2(str).toJSON());
        }catch (JSONException e){
            d.d.a.b.f.a.c().b("CFPaymentEvent",e.getMessage());
        }
        return jsonObject.toString();
    }
    /**
     * True only when neither size is Integer.MIN_VALUE, the first is at most 512 and the second at
     * most 384. For example, (512, 384) passes and (513, 100) fails, while negative sizes other
     * than MIN_VALUE pass.
     */
    public static boolean isValidSize(int i, int i2) {
        return (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) ? false : true;
    }
}
