/*
 * Declares an empty, memberless class; its annotation silences unused-code warnings.
 */
package ru.mivorix;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
