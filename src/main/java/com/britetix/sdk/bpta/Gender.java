/*
 * Enum mirroring a native gender value, where each constant stores its own integer code and
 * swigToEnum maps a code back to a constant. The constructors set the codes in declaration order,
 * so FEMALE is 0, MALE is 1 and OTHER is 2.
 */
package com.britetix.sdk.bpta;

public enum Gender {
	FEMALE,
	MALE,
	OTHER;

	public final int swigValue() {
		return swigValue;
	}

	public static Gender swigToEnum(int swigValue) {
		Gender[] swigValues = Gender.class.getEnumConstants();
		// Fast path that indexes by position when codes match positions, as they do here:
		// swigToEnum(1) returns MALE at once. A code outside the table, such as 5, fails the scan
		// below and throws.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (Gender swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + Gender.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private Gender() {
		// The no-argument constructor takes the next free code and advances the shared counter, so
		// codes follow declaration order.
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private Gender(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private Gender(Gender swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	private static class SwigNext {
		private static int next = 0;
	}
}
