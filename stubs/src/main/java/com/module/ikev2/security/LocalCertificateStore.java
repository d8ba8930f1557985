// Stand-in for the IKEv2 engine's store of local certificates, which no registry serves: it keeps
// them in memory.
package com.module.ikev2.security;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class LocalCertificateStore {
    public static final List<X509Certificate> certificates = new ArrayList<>();

    public static void addCertificate(X509Certificate certificate) {
        certificates.add(certificate);
    }
}
