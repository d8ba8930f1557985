/*
 * Lets a factory create IKEv2 VPN instances and report their type; attaching a context stores the
 * application context and moves any queued certificate into the local store.
 */
package com.module.ikev2;

import android.content.Context;

import com.module.ikev2.security.LocalCertificateKeyStoreProvider;
import com.module.ikev2.security.LocalCertificateStore;
import com.module.vpncore.base.VPN;

import java.security.Security;
import java.security.cert.X509Certificate;

import model.VpnType;

import factory.VpnFactory;

public class Ikev2Plugin implements factory.VpnFactory {


    static {
        // Runs once at class initialization, so the provider is registered before any factory
        // method runs.
        Security.addProvider(new LocalCertificateKeyStoreProvider());
    }

    @Override
    public VPN createVpn() {
        return new Ikev2();
    }

    @Override
    public VpnType getType() {
        return Ikev2.TYPE;
    }

    @Override
    public void attachContext(Context context) {
        app.ContextHolder.applicationContext = context.getApplicationContext();
        // Hand over a certificate that was queued before the context was available.
        X509Certificate certificate = certs.CertificateHolder.pendingCertificate;
        if (certificate != null) {
            LocalCertificateStore.addCertificate(certificate);
            // Cleared so a later attachContext call does not add the same certificate again.
            certs.CertificateHolder.pendingCertificate = null;
        }
    }
}
