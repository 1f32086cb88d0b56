// The app's backend stand-in: a self-signed certificate for 127.0.0.1, made at the first start, so
// media can be served over https (the app takes only https photo URLs as uploaded); the app's host
// then trusts it, as a device trusts a real server's certificate.
package stubs.backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SelfSigned {
    final KeyStore keyStore;
    final X509Certificate certificate;
    static final String PASSWORD = "backend-stub";
    /** The file that keeps the certificate and its key for every later start in this JVM. */
    private static final String FILE_PROPERTY = "stubs.backend.tls.keystore";

    /**
     * The one certificate of this JVM's stand-ins (each Robolectric sandbox loads this class anew,
     * so a file keeps it): clients built once and kept, such as Picasso's, go on trusting it. The
     * first call makes the JVM trust it: a trust store of the default CAs plus it becomes
     * javax.net.ssl.trustStore, which each new TrustManagerFactory reads (OkHttp's, under
     * Robolectric's Conscrypt too: Picasso, the app's downloads), and backs the default SSLContext
     * and HttpsURLConnection's factory (Glide, URL connections).
     */
    static synchronized SelfSigned shared() throws Exception {
        String path = System.getProperty(FILE_PROPERTY);
        if (path != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(path)) {
                ks.load(in, PASSWORD.toCharArray());
            }
            return new SelfSigned(ks);
        }
        SelfSigned s = new SelfSigned();
        s.trust();
        System.setProperty(FILE_PROPERTY, save(s.keyStore, "backend-stub"));
        return s;
    }

    private SelfSigned(KeyStore ks) throws Exception {
        keyStore = ks;
        certificate = (X509Certificate) ks.getCertificate("backend-stub");
    }

    private void trust() throws Exception {
        TrustManagerFactory defaults = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        defaults.init((KeyStore) null);
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        int n = 0;
        for (TrustManager tm : defaults.getTrustManagers()) {
            if (!(tm instanceof X509TrustManager)) continue;
            for (X509Certificate ca : ((X509TrustManager) tm).getAcceptedIssuers()) trusted.setCertificateEntry("ca" + n++, ca);
        }
        trusted.setCertificateEntry("backend-stub", certificate);
        System.setProperty("javax.net.ssl.trustStore", save(trusted, "backend-stub-trust"));
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    private static String save(KeyStore ks, String name) throws Exception {
        File f = File.createTempFile(name, ".p12");
        f.deleteOnExit();
        try (OutputStream out = new FileOutputStream(f)) {
            ks.store(out, PASSWORD.toCharArray());
        }
        return f.getPath();
    }

    private SelfSigned() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair kp = g.generateKeyPair();
        byte[] ecdsaSha256 = seq(oid(1, 2, 840, 10045, 4, 3, 2));
        byte[] name = seq(set(seq(oid(2, 5, 4, 3), tlv(0x0c, "127.0.0.1".getBytes(StandardCharsets.UTF_8)))));
        long now = System.currentTimeMillis();
        byte[] validity = seq(time(new Date(now - 86_400_000L)), time(new Date(now + 30L * 86_400_000L)));
        byte[] san = seq(tlv(0x87, new byte[] {127, 0, 0, 1}), tlv(0x82, "localhost".getBytes(StandardCharsets.US_ASCII)));
        byte[] extensions = tlv(0xa3, seq(seq(oid(2, 5, 29, 17), tlv(0x04, san))));
        byte[] tbs = seq(
                tlv(0xa0, tlv(0x02, new byte[] {2})),
                tlv(0x02, BigInteger.valueOf(now).toByteArray()),
                ecdsaSha256, name, validity, name,
                kp.getPublic().getEncoded(),
                extensions);
        Signature sig = Signature.getInstance("SHA256withECDSA");
        sig.initSign(kp.getPrivate());
        sig.update(tbs);
        byte[] s = sig.sign();
        byte[] bits = new byte[s.length + 1];
        System.arraycopy(s, 0, bits, 1, s.length);
        byte[] der = seq(tbs, ecdsaSha256, tlv(0x03, bits));
        certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("backend-stub", kp.getPrivate(), PASSWORD.toCharArray(), new Certificate[] {certificate});
    }

    private static byte[] time(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, f.format(d).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] oid(int... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(parts[0] * 40 + parts[1]);
        for (int i = 2; i < parts.length; i++) {
            int v = parts[i];
            int n = 0;
            byte[] tmp = new byte[5];
            do {
                tmp[n++] = (byte) (v & 0x7f);
                v >>>= 7;
            } while (v != 0);
            for (int j = n - 1; j >= 0; j--) out.write(tmp[j] | (j > 0 ? 0x80 : 0));
        }
        return tlv(0x06, out.toByteArray());
    }

    private static byte[] seq(byte[]... parts) {
        return tlv(0x30, concat(parts));
    }

    private static byte[] set(byte[]... parts) {
        return tlv(0x31, concat(parts));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = value.length;
        if (len < 128) {
            out.write(len);
        } else {
            byte[] l = BigInteger.valueOf(len).toByteArray();
            int skip = l[0] == 0 ? 1 : 0;
            out.write(0x80 | (l.length - skip));
            out.write(l, skip, l.length - skip);
        }
        out.write(value, 0, value.length);
        return out.toByteArray();
    }
}
