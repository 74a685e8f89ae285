/*
 * Represents one selectable option as a value string plus an optional attribute, where an empty or
 * null attribute means none.
 */
package model.library;

public class Variant {

    private String value = "";

    private String attribute = "";

    public Variant(String value) {
        this(value, "");
    }

    public Variant(String value, String attribute) {
        setValue(value);
        setAttribute(attribute);
    }

    @Override
    public String toString() {
        // Value "1,00" with no attribute prints "1,00"; with attribute "A" it prints "1,00 (A)".
        String text = value;
        if (this.hasAttribute()) {
            text += " (" + attribute + ")";
        }
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        Variant variant = (Variant) obj;
        // Two variants are equal only when both value and attribute match as strings.
        if (variant.getValue().equals(value) && variant.getAttribute().equals(attribute)) {
            return true;
        }
        return false;
    }

    /**
     * Variant possede t'il un attribut?
     */
    public boolean hasAttribute() {
        // Null and empty both count as no attribute.
        if (attribute != null && !attribute.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Variant possede t'il l'attribut attr?
     */
    public boolean hasAttribute(String attr) {
        // Checks presence first, so asking for an empty attribute always answers false.
        if (this.hasAttribute() && attribute.equals(attr)) {
            return true;
        }
        return false;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
