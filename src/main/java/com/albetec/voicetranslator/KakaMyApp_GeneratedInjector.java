package com.albetec.voicetranslator;

public interface KakaMyApp_GeneratedInjector {
  /**
   * Takes the KakaMyApp instance to inject into; no return value.
   */
  void injectKakaMyApp(KakaMyApp kakamyapp);
}
