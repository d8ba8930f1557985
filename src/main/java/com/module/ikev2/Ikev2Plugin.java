package com.module.ikev2;

import android.content.Context;

import androidx.appcompat.widget.m_2;

import com.module.ikev2.security.LocalCertificateKeyStoreProvider;
import com.module.vpncore.base.VPN;

import java.security.Security;
import java.security.cert.X509Certificate;

import types.VpnType;

import factory.VpnFactory;

public class Ikev2Plugin implements factory.VpnFactory {


    static {
        // Runs once, when the class loads, so the provider is registered before any Ikev2 instance
        // is created.
        Security.addProvider(new LocalCertificateKeyStoreProvider());
        System.loadLibrary("androidbridge");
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
            m_2.j(certificate);
            // Cleared after the hand-over so that a later attachContext call does not pass the
            // same certificate again.
            certs.CertificateHolder.pendingCertificate = null;
        }
    }
}
