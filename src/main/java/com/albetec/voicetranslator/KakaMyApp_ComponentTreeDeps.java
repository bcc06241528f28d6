package com.albetec.voicetranslator;

/**
 * Empty final class with no members.
 */
public final class KakaMyApp_ComponentTreeDeps {}
