package storage;

import com.tencent.mmkv.MMKV;

/** The app's MMKV store, opened by AppInitializer; Preferences keeps every setting in it. */
public final class MmkvHolder {
  public static MMKV mmkv;
}
