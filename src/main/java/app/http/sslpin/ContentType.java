/*
 * Pairs each content type with the encoder that supplies its headers and body bytes.
 */
package app.http.sslpin;

public enum ContentType {

    APPLICATION_JSON(new JsonRequestEncoder()),
    FORM_URL_ENCODED(new FormRequestEncoder());

    public final RequestEncoder encoder;

    private ContentType(RequestEncoder encoder) {
        this.encoder = encoder;
    }
}
