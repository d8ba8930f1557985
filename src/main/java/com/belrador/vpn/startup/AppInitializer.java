/*
 * Prepares app-wide state at startup through the androidx.startup Initializer contract. It opens
 * an MMKV store named after the package, initialises CryptUtils, and then decrypts and parses the
 * bundled "cfg" asset into Preferences' config. Finally it copies the ad configs from Preferences
 * into the shared list held by AdConfigManager. The steps depend on this order: decryption needs
 * CryptUtils to be initialised first.
 */
package com.belrador.vpn.startup;

import android.content.Context;

import androidx.startup.Initializer;

import com.crypt.CryptUtils;
import com.library.ad.AdConfigManager;
import com.library.ad.bean.AdConfig;
import com.library.network.model.ConfigModel;
import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.ext.AdExtKt;
import com.tencent.mmkv.MMKV;

import storage.MmkvHolder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

import timber.log.Timber;

import json.JsonHelper;

public final class AppInitializer implements Initializer {

  @Override
  public Object create(Context context) {
    Context appContext = context.getApplicationContext();
    String pkg = appContext.getPackageName();

    // MMKV must be initialised with a context before mmkvWithID can open a store.
    MMKV.initialize(appContext);
    MMKV mmkv = MMKV.mmkvWithID(pkg, 1, pkg);
    MmkvHolder.mmkv = mmkv;

    CryptUtils.init(appContext);

    // A failure to read, decrypt or parse the asset is logged and swallowed. Preferences.config is
    // then left unassigned, and ad configs still load.
    try (InputStream stream = appContext.getAssets().open("cfg")) {
      byte[] cfgData = CryptUtils.decryptData(ByteStreamsKt.readBytes(stream));
      String cfg = new String(cfgData, StandardCharsets.UTF_8);
      // Tag the next log message on every tree.
      Timber.tag("local_cfg");
      Timber.d(cfg);
      Preferences.INSTANCE.setConfig(JsonHelper.moshi.adapter(ConfigModel.class).fromJson(cfg));
    } catch (Exception e) {
      Timber.e(e, "Preferences.initLocalCfg()");
    }

    // The ad configs are read after the asset step, so they come from whatever config that step
    // left in Preferences.
    List<AdConfig> localAdConfigs = AdExtKt.toAdConfigList(Preferences.INSTANCE.getAdCfgs());
    List<AdConfig> adConfigs = AdConfigManager.INSTANCE.getAdConfigs();
    // The list is cleared and refilled in place, so any code that already holds this list sees the
    // new contents.
    adConfigs.clear();
    adConfigs.addAll(localAdConfigs);

    return Unit.INSTANCE;
  }

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return CollectionsKt.emptyList();
  }
}
