// Stand-in for the app's native decryption library. The app ships no encrypted asset, and this
// stand-in decrypts nothing: decryptData always refuses.
package com.crypt;

import android.content.Context;

public final class CryptUtils {
  private CryptUtils() {}

  public static void init(Context context) {}

  public static byte[] decryptData(byte[] data) {
    throw new UnsupportedOperationException("No decoder in this build");
  }
}
