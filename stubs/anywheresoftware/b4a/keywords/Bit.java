// Replacement for B4A's runtime keywords Bit, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int UnsignedShiftRight(int value, int shift) {
		return value >>> shift;
	}
}
