/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/** The chart's legend (not drawn by this stand-in; the project draws its own legends). */
public class Legend extends ComponentBase {
}
