package com.norlelio.poppop.util;

import java.util.Random;

/**
 * The game's shared random source and array helpers.
 */
public class ArrayUtil {

	public static final Random random = new Random();

	/**
	 * Shuffles the array in place (Fisher-Yates) with the shared random source.
	 */
	public static void shuffle(char[] array) {
		for (int i = array.length - 1; i > 0; i--) {
			// j runs from 0 to i, so an element may stay put and every order is equally likely.
			int j = random.nextInt(i + 1);
			char c = array[i];
			array[i] = array[j];
			array[j] = c;
		}
	}
}
