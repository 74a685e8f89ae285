package common;

/**
 * Simple exception to be thrown when trying to get a variant that does not exist
 */
public class VariantNotFoundException extends Exception {
    /** Serial UID **/
    private static final long serialVersionUID = 8052222539136543342L;

    private String variant;
    private String className;

    /**
     * The message is built once here; null arguments appear as "null" in it.
     */
    public VariantNotFoundException(String variant, String className) {
        super("The variant '" + variant + "' of " + className + " does not exist !");
        this.variant = variant;
        this.className = className;

    }

    /**
     * Changing the variant or class name later does not update the message returned by getMessage.
     */
    public void setVariant(String variant) {
        this.variant = variant;
    }
    public String getVariant() {
        return this.variant;
    }

    public void setClassName(String className) {
        this.className = className;
    }
    public String getClassName() {
        return this.className;
    }
}
