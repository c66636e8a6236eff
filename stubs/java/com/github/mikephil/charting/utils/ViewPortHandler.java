/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; not served by Maven Central):
 * only the members the project calls, written from its callers.
 */
package com.github.mikephil.charting.utils;

/** The chart's drawing area; handed to value formatters (a type only here). */
public class ViewPortHandler {
}
