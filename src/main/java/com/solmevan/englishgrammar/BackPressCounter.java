/*
 * Process-wide back-press tally that MainActivity increments and saves on each back press.
 */
package com.solmevan.englishgrammar;

public class BackPressCounter {
	public static int count = 0;
}
