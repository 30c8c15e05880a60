// Stand-in for JACOB's Variant (jacob 1.14.3): COM exists only on Windows. It holds one value.
package com.jacob.com;

/**
 * Stand-in for a COM argument: one value.
 */
public class Variant {

	private final Object value;

	/**
	 * Creates a variant holding a number.
	 *
	 * @param value the number
	 */
	public Variant(final int value) {
		this.value = value;
	}

	/**
	 * Creates a variant holding an object.
	 *
	 * @param value the object
	 */
	public Variant(final Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
}
