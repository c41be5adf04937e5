/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talvanor.uptoddapp;

public class DataBindingTriggerClass {
}
