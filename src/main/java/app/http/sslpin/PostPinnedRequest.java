/*
 * Sends a POST over HTTPS with optional public-key pinning and retries, reporting to a
 * RequestCallback. Each attempt opens a connection, applies headers, logs, connects, runs
 * verifyPin when pins is non-empty, writes the serialized body and passes the response or error
 * bytes to the callback. An exception in an attempt goes to RetryPolicy, which either sleeps or
 * ends the request with onErrorAfterRetry. cancel disconnects the shared connection field and sets
 * cancelled, which execute checks before each attempt.
 */
package app.http.sslpin;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import app.util.helpers.AppHelpers;
import event.log.Logger;
import event.publish.JsonConvertible;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PostPinnedRequest extends HttpRequestBase {

    /**
     * Holds the current attempt's connection. verifyPin reads its server certificates, so the
     * connection must already be connected when verifyPin runs.
     */
    public HttpsURLConnection connection = null;

    private static final String TAG = "POSTApiSSLPin";

    @Override
    public void execute(String urlString, ContentType contentType, Map<String, String> headers, final JsonConvertible body,
                        final NetworkChecks networkChecks, final RequestCallback callback) {
        // Reset so an instance cancelled earlier can run again.
        cancelled = false;
        callback.onStart();
        if (handleNoNetwork(networkChecks, callback)) {return;}

        RetryPolicy retryPolicy = new RetryPolicy();
        while (retryPolicy.hasRetriesLeft()) {
            if (cancelled) {
                callback.onRequestCancelled();
                callback.onFinish();
                return;
            }
            boolean success = false;
            try {
                connection = (HttpsURLConnection) new URL(urlString).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);

                Map<String, String> requestProperties = contentType.parser.headers();
                for (String key : requestProperties.keySet()) {
                    connection.setRequestProperty(key, requestProperties.get(key));
                }

                // Caller headers are set after the parser's, so a caller header with the same key
                // replaces the parser's value.
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }

                logRequest(urlString, contentType, body, connection, 1);

                connection.connect();

                // The pin check runs after the handshake but before the body is written, so a
                // mismatch sends no body; its SSLException is retried like any other failure.
                if (!pins.isEmpty()) {
                    verifyPin();
                }

                OutputStream os = connection.getOutputStream();
                try {
                    byte[] requestData = contentType.parser.toBytes(body);
                    os.write(requestData, 0, requestData.length);
                } catch (Throwable writeError) {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Throwable closeError) {
                            writeError.addSuppressed(closeError);
                        }
                    }

                    throw writeError;
                }

                os.close();

                int status = connection.getResponseCode();

                // Statuses 200 to 206 go to onResponse; any other status, such as 404, goes to
                // onError with the error-stream bytes, and neither case is retried.
                if (status >= 200 && status <= 206) {
                    InputStream inputStream = connection.getInputStream();
                    byte[] response = readStream(inputStream);
                    logResponse(urlString, response, status, connection);
                    callback.onResponse(response);
                } else {
                    InputStream errorStream = connection.getErrorStream();
                    byte[] error = readStream(errorStream);
                    logResponse(urlString, error, status, connection);
                    callback.onError(error);

                }
                success = true;
            } catch (Exception exception) {
                try {
                    Logger.getInstance().error(TAG, exception.getMessage());
                    retryPolicy.waitBeforeRetry();
                } catch (Exception ex) {
                    Logger.getInstance().error(TAG, ex.getMessage());
                    callback.onErrorAfterRetry();
                    success = true;
                }

            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (success) {
                callback.onFinish();
                return;
            }
        }

        // Reached only when the loop never runs, that is when the configured maximum is zero or
        // less, since every other path returns inside the loop.
        callback.onFinish();

    }

    @Override
    public void cancel() {
        // Disconnecting makes the running attempt fail. That failure passes through the retry
        // handling, so the cancel is reported at the start of the next attempt, or as
        // onErrorAfterRetry if it was the last attempt.
        if (connection != null) {
            logCancelled(connection.getURL().toString(), 1);
            connection.disconnect();
        }
        cancelled = true;
    }

    /**
     * Validates the server chain for the URL's host with the platform's default X509 trust
     * manager, then accepts only if the Base64 SHA-256 hash of the first validated certificate's
     * encoded public key is in pins. Validation or hashing errors become SSLException; a mismatch
     * throws SSLPeerUnverifiedException naming that certificate's hash and subject.
     */
    public final void verifyPin() throws SSLException, NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        TrustManager[] trustmanagers = trustManagerFactory.getTrustManagers();

        for (TrustManager trustManager : trustmanagers) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        X509TrustManagerExtensions extensions = new X509TrustManagerExtensions(x509TrustManager);
        String chainDescription = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            Certificate[] peercerts = connection.getServerCertificates();
            X509Certificate[] chain = Arrays.copyOf(peercerts, peercerts.length, X509Certificate[].class);

            List<X509Certificate> trustedChain;
            try {
                trustedChain = extensions.checkServerTrusted(chain, "RSA", connection.getURL().getHost());
            } catch (Exception e) {
                throw new SSLException(e);
            }

            if (trustedChain != null && !trustedChain.isEmpty()) {

                X509Certificate peerCert = trustedChain.get(0);
                byte[] publickey = peerCert.getPublicKey().getEncoded();
                digest.update(publickey, 0, publickey.length);
                byte[] pin = digest.digest();
                String hash = Base64.encodeToString(pin, 2);

                chainDescription = chainDescription + "sha256/" + hash + " : " + peerCert.getSubjectDN().toString() + "\n";
                if (pins.contains(hash)) {
                    return;
                }

            }
        } catch (Exception e) {
            throw new SSLException(e);
        }


        throw new SSLPeerUnverifiedException(AppHelpers.concat("Certificate pinning failure\n  Peer certificate chain:\n", chainDescription));
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

}
