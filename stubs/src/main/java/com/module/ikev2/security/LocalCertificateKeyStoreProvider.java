// Stand-in for the IKEv2 engine's security provider, which no registry serves: it offers no services.
package com.module.ikev2.security;

import java.security.Provider;

public class LocalCertificateKeyStoreProvider extends Provider {
    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", 1.0, "Local certificate key store");
    }
}
