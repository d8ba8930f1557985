package com.belrador.vpn.startup;

import android.content.Context;

import androidx.startup.Initializer;

import com.crypt.CryptUtils;
import com.library.network.model.ConfigModel;
import com.belrador.vpn.common.Preferences;
import com.belrador.vpn.ext.AdExtKt;
import com.tencent.mmkv.MMKV;

import storage.MmkvHolder;

import strings.StringUtils;

import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import streams.Streams;

import logging.Logs;

import config.ConfigHolder;

import ads.AdConfig;

import json.JsonHelper;

import collections.CollectionsUtils;

public final class AppInitializer implements Initializer {

  @Override
  public Object create(Context context) {
    Context appContext = context.getApplicationContext();
    String pkg = appContext.getPackageName();

    // MMKV.initialize must run before mmkvWithID opens the store.
    MMKV.initialize(appContext);
    MMKV mmkv = MMKV.mmkvWithID(pkg, 1, pkg);
    MmkvHolder.mmkv = mmkv;

    // Must run before decryptData below.
    CryptUtils.init(appContext);

    // A failure to read, decrypt or parse the asset is logged and swallowed. localCfg is then left
    // unassigned, and ad configs still load.
    try {
      InputStream stream = appContext.getAssets().open("cfg");
      byte[] cfgData = CryptUtils.decryptData(Streams.readBytes(stream));
      String cfg = StringUtils.decodeToString(cfgData);
      // Tag the next log message on every tree.
      for (Logs.Tree tree : Logs.trees) {
        tree.tag.set("local_cfg");
      }
      Logs.logger.debug(cfg);
      Preferences.localCfg = (ConfigModel) JsonHelper.moshi.adapter(ConfigModel.class).fromJson(cfg);
    } catch (Exception e) {
      Logs.logger.error(e, "Preferences.initLocalCfg()");
    }

    List<AdConfig> adConfig = AdExtKt.toAdConfigList((List) Preferences.adConfigDelegate.getValue(Preferences.INSTANCE, Preferences.delegatedProperties[25]));
    List<AdConfig> adConfigs = ConfigHolder.adConfigs;
    // Cleared and refilled in place, so any holder of the same list object sees the new entries.
    adConfigs.clear();
    CollectionsUtils.addAll(adConfigs, adConfig);

    return Unit.INSTANCE;
  }

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return CollectionsKt.emptyList();
  }
}
