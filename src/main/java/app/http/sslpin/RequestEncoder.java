/*
 * Encoder contract: headers gives a content type's request headers, and encodeBody turns a body
 * into bytes.
 */
package app.http.sslpin;

import event.publish.JsonConvertible;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public interface RequestEncoder {

    HashMap<String, String> headers();

    byte[] encodeBody(JsonConvertible body) throws
            UnsupportedEncodingException;

}
