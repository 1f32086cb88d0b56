/*
 * A NetworkRequest fixed to a new GetApi and JSON content headers on the given executor; its
 * description names it in failure logs.
 */
package app.imagenetwork;

import app.http.sslpin.ContentType;
import app.http.sslpin.GetApi;
import app.http.sslpin.NetworkRequest;

import java.util.concurrent.ExecutorService;

public class ImageNetworkRequest extends NetworkRequest {

    public ImageNetworkRequest(String identifier, ExecutorService executorService) {
        super(identifier, ContentType.APPLICATION_JSON, new GetApi(), executorService);
    }

    @Override
    public String getDescription() {
        return "ImageNetworkRequest";
    }
}
