/*
 * Declares an empty public class with no members, state or behavior.
 */
package com.example.animeavatarmaker;

public class DataBindingTriggerClass {
}
