/*
 * Declares an empty public class with no members or behavior.
 */
package com.albetec.voicetranslator;

public class DataBindingTriggerClass {
}
