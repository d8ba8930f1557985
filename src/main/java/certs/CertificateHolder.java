package certs;

import java.security.cert.X509Certificate;

/** A certificate waiting for the IKEv2 plugin to get its context. */
public final class CertificateHolder {
    public static X509Certificate pendingCertificate;
}
