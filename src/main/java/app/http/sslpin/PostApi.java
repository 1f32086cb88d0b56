/*
 * Sends an HTTPS POST whose body comes from the content type's encoder, with retries and
 * RequestCallback reporting. Each pass opens a new connection and sets the encoder headers, then
 * the caller headers. It then writes the encoded body and reads the status. An exception anywhere
 * in a pass, body encoding included, is logged and followed by a retry wait; any received status
 * ends the loop. cancel sets the shared cancelled flag and disconnects the current connection from
 * another thread.
 */
package app.http.sslpin;

import event.log.Logger;
import event.publish.JsonConvertible;

import java.io.OutputStream;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class PostApi extends HttpRequestBase {

    public HttpsURLConnection connection = null;

    @Override
    public void cancel() {
        if (connection != null) {
            logCancelled(connection.getURL().toString(), 1);
            connection.disconnect();
        }

        cancelled = true;
    }

    @Override
    public void execute(
            String url,
            ContentType contentType,
            Map<String, String> headers,
            JsonConvertible param,
            NetworkChecks networkChecks,
            RequestCallback callback) {

        // Cleared per run; the flag is checked only at the top of each pass, so a cancel during a
        // pass takes effect on the next one.
        cancelled = false;
        callback.onStart();

        if (handleNoNetwork(networkChecks, callback)) {
            return;
        }

        RetryPolicy retryPolicy = new RetryPolicy();

        while (retryPolicy.hasRetriesLeft()) {

            if (cancelled) {
                callback.onRequestCancelled();
                callback.onFinish();
                return;
            }

            try {
                connection = (HttpsURLConnection) (new URL(url).openConnection());
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);

                Map<String, String> contentMap = contentType.encoder.headers();

                for (String key : contentMap.keySet()) {
                    connection.setRequestProperty(key, contentMap.get(key));
                }

                // headers must be non-null here; a null map throws inside the try and counts as a
                // failed pass to retry.
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }

                logRequest(url, contentType, param, connection, 1);

                // Every header must be set before getOutputStream, which connects.
                // Try-with-resources closes the stream, so the body is sent before the status is
                // read.
                try (OutputStream os = connection.getOutputStream()) {
                    byte[] input = contentType.encoder.encodeBody(param);
                    os.write(input, 0, input.length);
                }

                int responseCode = connection.getResponseCode();
                if (responseCode >= 200 &&
                        responseCode <= 206) {
                    byte[] response = readStream(connection.getInputStream());
                    logResponse(url, response, responseCode, connection);
                    callback.onResponse(response);
                } else {
                    byte[] response = readStream(connection.getErrorStream());
                    logResponse(url, response, responseCode, connection);
                    callback.onError(response);
                }
                break;
            } catch (Exception ex) {
                try {
                    Logger.getInstance().error("POSTApi", ex.getMessage());
                    // If the wait throws, onErrorAfterRetry is reported and the loop ends.
                    retryPolicy.waitBeforeRetry();
                } catch (Exception jre) {
                    Logger.getInstance().error("POSTApi", jre.getMessage());
                    callback.onErrorAfterRetry();
                    break;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        callback.onFinish();
    }

    @Override
    public String getLogTag() {
        return "POSTApi";
    }
}
