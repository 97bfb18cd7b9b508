/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.energyplan.activity;

public class aa {
}
