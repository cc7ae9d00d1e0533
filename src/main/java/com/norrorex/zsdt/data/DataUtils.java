/*
 * Declares an empty class with no fields or methods.
 */
package com.norrorex.zsdt.data;

public class DataUtils {
}
