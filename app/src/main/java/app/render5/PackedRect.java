package app.render5;

// Holds four int values truncated to shorts.
class PackedRect {

	/**
	 * Each cast keeps only the low 16 bits, so 40000 wraps to -25536.
	 */
	PackedRect(int left, int top, int right, int bottom) {
		this.left = (short) left;
		this.top = (short) top;
		this.right = (short) right;
		this.bottom = (short) bottom;
	}

	short left;
	short top;
	short right;
	short bottom;
	
}
