/*
 * Keeps string values encrypted with ConfigCipher.key(), either in a per-context preference store
 * or in a named config that holds a JSON object mapping keys to ciphertext. Reads decrypt what
 * they find, writes encrypt before storing, and every failure is swallowed, so reads yield null
 * and writes do nothing. The two config methods lock on the class, so a read-merge-write in one
 * thread can't interleave with another config call. Writing a config merges the new key into the
 * existing JSON, then puts the result into a system property and into a file on external storage.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import crypto.ConfigCipher;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

import store.ExternalStorage;
import store.PreferenceStore;
import store.SystemConfig;
import util.StringUtil;

public class a_2 {
  /**
   * Returns null for a null context or a blank store name or key, for a blank stored value, and
   * when decryption throws, because str is only assigned after decrypt succeeds.
   */
  public static String a(Context context, String storeName, String key) {
    String str = null;
    if (context == null || StringUtil.isBlank(storeName) || StringUtil.isBlank(key))
      return str; 
    try {
      String stored = PreferenceStore.getString(context, storeName, key, "");
      if (StringUtil.isBlank(stored))
        return null; 
      str = ConfigCipher.decrypt(ConfigCipher.key(), stored);
    } catch (Throwable throwable) {} 
    return str;
  }
  
  public static String a(String configName, String key) {
    synchronized(a_2.class) {
      if (StringUtil.isBlank(configName) || StringUtil.isBlank(key)) {
          return null;
      }
      try {
        String text = SystemConfig.read(configName);
        if (StringUtil.isBlank(text))
          return null; 
        // getString throws when the key is absent, and that lands in the catch below, which
        // returns null.
        text = (new JSONObject(text)).getString(key);
        if (StringUtil.isBlank(text))
          return null; 
        text = ConfigCipher.decrypt(ConfigCipher.key(), text);
        return text;
      } catch (Throwable throwable) {
        return null;
      }
    }
  }
  
  /**
   * The value itself is not checked, so only the store name, key and context gate the write.
   */
  public static void a(Context context, String storeName, String key, String value) {
    if (StringUtil.isBlank(storeName) || StringUtil.isBlank(key) || context == null)
      return; 
    try {
      String encrypted = ConfigCipher.encrypt(ConfigCipher.key(), value);
      HashMap<String, String> values = new HashMap<String, String>();
      values.put(key, encrypted);
      PreferenceStore.putAll(context, storeName, values);
    } catch (Throwable throwable) {}
  }
  
  public static void a(String configName, String key, String value) {
    synchronized(a_2.class) {
      String text;
      JSONObject json;
      if (StringUtil.isBlank(configName) || StringUtil.isBlank(key))
        return; 
      try {
        text = SystemConfig.read(configName);
        json = new JSONObject();
        // Existing text that isn't valid JSON is replaced by an empty object. For example,
        // {"a":"x"} plus key b gives {"a":"x","b":<cipher>}, but unparsable text plus key b gives
        // only {"b":<cipher>}.
        if (StringUtil.isNotBlank(text))
          try {
            json = new JSONObject(text);
          } catch (Exception exception) {
            json = new JSONObject();
          }  
        text = ConfigCipher.encrypt(ConfigCipher.key(), value);
        json.put(key, text);
        text = json.toString();
        try {
          // Guarded on its own so a failure here still lets the file write below run.
          System.setProperty(configName, text);
        } catch (Throwable throwable) {}
        // writes the merged copy kept on external storage
        if (ExternalStorage.isAvailable()) {
          StringBuilder pathBuilder = new StringBuilder();
          pathBuilder.append(".SystemConfig");
          pathBuilder.append(File.separator);
          pathBuilder.append(configName);
          // Gives a path relative to the external storage root, e.g. configName "cfg" becomes
          // ".SystemConfig/cfg" on Unix-style separators.
          String path = pathBuilder.toString();
          try {
            if (ExternalStorage.isAvailable()) {
              File file = new File(Environment.getExternalStorageDirectory(), path);
              // The parent folder is created first so the FileWriter can open the file. FileWriter
              // then overwrites the whole file with the merged JSON.
              file.getParentFile().mkdirs();
              try (FileWriter writer = new FileWriter(file)) {
                writer.write(text);
              }
            } 
          } catch (Exception exception) {}
        } 
      } catch (Throwable throwable) {}
      return;
    } 
  }
}
