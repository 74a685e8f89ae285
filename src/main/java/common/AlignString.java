package common;

/**
 * A text with its alignment (30 = left, 31 = center, 32 = right)
 */
public class AlignString {

	private final String string;

	private final int alignment;

	public AlignString(String string, int alignment) {
		this.string = string;
		this.alignment = alignment;
	}

	public String getString() {
		return string;
	}

	public int getAlignment() {
		return alignment;
	}
}
