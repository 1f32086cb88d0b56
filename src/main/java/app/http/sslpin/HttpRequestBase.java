/*
 * Shared base for HTTPS request classes: it holds the cancel flag, the body-logging switch and the
 * accepted pins that subclasses read, and supplies helpers they call around a connection.
 * handleNoNetwork gates a request before any connection is made, and readStream turns a response
 * or error stream into bytes. logRequest, logResponse and logCancelled write a debug trace under
 * the subclass's getLogTag, and logRequest also emits an equivalent curl command through logCurl.
 */
package app.http.sslpin;

import shared.text.StringUtil;

import app.util.helpers.AppHelpers;
import event.log.Logger;
import event.publish.JsonConvertible;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpRequestBase {
    public static final int readTimeout = NetworkConfig.CONNECT_TIMEOUT, connectTimeout = NetworkConfig.TIMEOUT_MS;
    /**
     * cancelled is set by cancel and polled by subclass execute loops. logBody gates the request
     * body in both the Body line and the curl --data-raw part, but not the response body.
     */
    public boolean cancelled = false, logBody = true;
    /**
     * Base64 SHA-256 public-key hashes accepted during pinning; when this is left empty,
     * PostPinnedRequest skips the pin check.
     */
    public final Set<String> pins = new HashSet<>();

    public abstract void execute(String urlString, ContentType contentType, Map<String, String> headers, JsonConvertible body, NetworkChecks networkChecks, RequestCallback callback);

    public abstract void cancel();

    public abstract String getLogTag();

    /**
     * Returns true after calling onNetworkNotConnected and then onFinish, so a caller that gets
     * true must return without calling onFinish again.
     */
    public boolean handleNoNetwork(NetworkChecks networkChecks, RequestCallback callback) {
        if (!networkChecks.isNetworkConnected()) {
            callback.onNetworkNotConnected();
            callback.onFinish();
            return true;
        }
        return false;
    }

    public byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // Copies in 1024-byte chunks; a stream of 2500 bytes takes reads of 1024, 1024 and 452
            // bytes before read returns -1.
            byte[] data = new byte[1024];
            int nRead;

            // a null stream fails here, is logged, and yields an empty array
            try {
                while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                    bos.write(data, 0, nRead);
                }
            } catch (Exception e) {
                // A read failure is only logged, so the caller gets the bytes read before it and
                // cannot tell a short body from a full one.
                Logger.getInstance().error(getLogTag(), e.getMessage());
            }

            bos.close();
        } finally {
            // The stream is closed here even when reading failed, so callers need not close it.
            if (inputStream != null) {
                inputStream.close();
            }

        }

        return bos.toByteArray();
    }

    public void logRequest(String urlString, ContentType contentType, JsonConvertible body, HttpsURLConnection connection, int httpMethod) {
        Logger.getInstance().debug(getLogTag(), String.format("--> %s %s", StringUtil.nameOf(httpMethod), urlString));
        Map<String, java.util.List<String>> requestHeaders = connection.getRequestProperties();

        for (String key : requestHeaders.keySet()) {
            List<String> strings = requestHeaders.get(key);
            if (strings.size() == 0) continue;
            // A header with several values prints as a bracketed list such as [a, b]; a single
            // value prints bare.
            String headerValue = strings.size() > 1 ? Arrays.toString(requestHeaders.get(key).toArray()) : strings.get(0);
            Logger.getInstance().debug(getLogTag(), String.format("%s: %s", key, headerValue));
        }

        String stringBody = null;
        Exception failure = null;
        // With method code 2 no body is serialized, so neither the Body line nor curl's --data-raw
        // appears.
        if (body != null && httpMethod != 2) {
            try {
                stringBody = new String(contentType.parser.toBytes(body));
                if (logBody) {
                    Logger.getInstance().debug(getLogTag(), String.format("Body: %s", stringBody));
                }
            } catch (Exception e) {
                failure = e;
            }
        }

        // curl is logged only once when nothing fails. If serialization or the first logCurl
        // failed, the error is logged and logCurl runs again with whatever body text was built,
        // which is null when serialization failed; an error in that second call propagates to the
        // caller.
        if (failure == null) {
            try {
                logCurl(urlString, httpMethod, requestHeaders, stringBody);
            } catch (Exception exception) {
                failure = exception;
            }
        }
        if (failure != null) {
            Logger.getInstance().debug(getLogTag(), failure.getMessage());
            logCurl(urlString, httpMethod, requestHeaders, stringBody);
        }
        Logger.getInstance().debug(getLogTag(), AppHelpers.newBuilder("--> END ").append(StringUtil.nameOf(httpMethod)).toString());
    }

    public void logResponse(String urlString, byte[] responseData, int status, HttpsURLConnection connection) throws IOException {
        Logger.getInstance().debug(getLogTag(), String.format("<-- %s %s %s", status, connection.getResponseMessage(), urlString));
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        for (String key : responseHeaders.keySet()) {
            List<String> strings = responseHeaders.get(key);
            if (strings.size() == 0) continue;
            String headerValue = strings.size() > 1 ? Arrays.toString(responseHeaders.get(key).toArray()) : strings.get(0);
            Logger.getInstance().debug(getLogTag(), String.format("%s: %s", key, headerValue));
        }
        // The response body is decoded with the platform charset and is logged whatever logBody
        // says.
        Logger.getInstance().debug(getLogTag(), String.format("Response Body: %s", new String(responseData)));
        Logger.getInstance().debug(getLogTag(), "<-- END HTTP");
    }

    public void logCancelled(String urlString, int httpMethod) {
        Logger.getInstance().debug(getLogTag(), AppHelpers.newBuilder("--> END ").append(StringUtil.nameOf(httpMethod)).toString());
        Logger.getInstance().debug(getLogTag(), String.format("<-- %s %s", "Cancelled", urlString));
    }

    /**
     * Builds one command line from the method, the quoted URL, a --header for each non-empty
     * header using only its first value, and then the body if it is present and logBody allows it.
     */
    public final void logCurl(String urlString, int httpMethod, Map headers, String body) {
        StringBuilder curl = new StringBuilder("curl --location --request ");

        curl.append(StringUtil.nameOf(httpMethod));
        curl.append(" '");
        curl.append(urlString);
        curl.append("' ");

        for (Iterator header = headers.entrySet().iterator(); header.hasNext(); ) {
            Map.Entry pair = (Map.Entry) header.next();
            if (!((List) pair.getValue()).isEmpty() && ((List) pair.getValue()).size() > 0) {
                curl.append("--header ");
                curl.append("'");
                curl.append((String) pair.getKey());
                curl.append(":");
                curl.append((String) ((List) pair.getValue()).get(0));
                curl.append("' ");
            }
        }

        if (body != null && logBody) {
            AppHelpers.appendStrings(curl,"--data-raw ", "'", body, "'");
        }

        Logger.getInstance().verbose(getLogTag(), curl.toString());
    }

}
