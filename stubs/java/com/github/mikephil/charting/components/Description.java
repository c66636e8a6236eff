/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** The chart's description text (not drawn by this stand-in). */
public class Description extends ComponentBase {
}
