/*
 * Sends an HTTPS GET with retries, putting the parameters in the query string, and reports to a
 * RequestCallback. execute follows the same pass loop as the other verbs: it resets the cancel
 * flag and calls onStart, then checks the network and opens fresh connections until a response
 * arrives or the RetryPolicy stops. No body is written; params only shape the URL through
 * buildQueryUrl. cancel sets the shared flag and disconnects the current connection from another
 * thread.
 */
package app.http.sslpin;

import event.log.Logger;
import event.publish.JsonConvertible;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class GetApi extends HttpRequestBase {

    public HttpsURLConnection connection = null;

    @Override
    public void cancel() {
        if (connection != null) {
            logCancelled(connection.getURL().toString(), 2);
            connection.disconnect();
        }

        cancelled = true;
    }

    @Override
    public void execute(
            String url,
            ContentType contentType,
            Map<String, String> headers,
            JsonConvertible params,
            NetworkChecks networkChecks,
            RequestCallback responseListener) {

        cancelled = false;
        responseListener.onStart();

        if (handleNoNetwork(networkChecks, responseListener)) {
            return;
        }

        RetryPolicy retryPolicy = new RetryPolicy();

        while (retryPolicy.hasRetriesLeft()) {

            if (cancelled) {
                responseListener.onRequestCancelled();
                responseListener.onFinish();
                return;
            }

            try {

                URL requestUrl;
                // Null params means the URL is used as given, keeping any query it already has;
                // otherwise that query is replaced.
                if (params != null) {
                    Map<String, String> paramsMap = params.toMap();
                    requestUrl = buildQueryUrl(url, paramsMap);
                }
                else {
                    requestUrl = new URL(url);
                }

                connection = (HttpsURLConnection) (requestUrl.openConnection());

                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);
                Map<String, String> contentMap = contentType.encoder.headers();

                for (String key : contentMap.keySet()) {
                    connection.setRequestProperty(key, contentMap.get(key));
                }

                // headers may be null here; encoder headers are set first, so same-named caller
                // headers override them.
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        connection.setRequestProperty(key, headers.get(key));
                    }
                }

                // Logs the final URL with its query, not the url argument.
                logRequest(connection.getURL().toString(), contentType, params, connection, 2);

                int responseCode = connection.getResponseCode();

                // Only 200 through 206 count as success; for example, a 500 is read from the error
                // stream and passed to onError.
                if (responseCode >= 200 &&
                        responseCode <= 206) {
                    byte[] response = readStream(connection.getInputStream());
                    logResponse(connection.getURL().toString(), response, responseCode, connection);
                    responseListener.onResponse(response);
                } else {
                    byte[] response = readStream(connection.getErrorStream());
                    logResponse(connection.getURL().toString(), response, responseCode, connection);
                    responseListener.onError(response);
                }
                break;
            } catch (Exception ex) {
                try {
                    Logger.getInstance().error("GETApi", ex.getMessage());
                    // If the wait throws, onErrorAfterRetry is reported and the loop ends.
                    retryPolicy.waitBeforeRetry();
                } catch (Exception jre) {
                    Logger.getInstance().error("GETApi", jre.getMessage());
                    responseListener.onErrorAfterRetry();
                    break;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        responseListener.onFinish();
    }

    public final URL buildQueryUrl(String url, Map<String, String> params) throws URISyntaxException, UnsupportedEncodingException, MalformedURLException {
        StringBuilder sb = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                if (first)
                    first = false;
                else
                    sb.append("&");

                sb.append(entry.getKey())
                  .append("=")
                  .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }

        URI uri = new URI(url);
        String query = sb.toString();
        URI uriWithQuery = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, null);
        return new URL(uriWithQuery.toString() + "?" + query);
    }

    @Override
    public String getLogTag() {
        return "GETApi";
    }
}
