/*
 * Lists the directions in which one mesh can border another, each with a display label and a
 * numeric code. Counter's adjoinMeshType only ever yields NONE or one of the four sides, so the
 * diagonal values are never produced there.
 */
package model.counter;

public enum EnumAdjoinType {

    ///// VALUES ///////

    NONE ("None", 0),
    NORTH ("North", 1),
    NORTH_EAST ("North-East", 2),
    EAST ("East", 3),
    SOUTH_EAST ("South-East", 4),
    SOUTH ("South", 5),
    SOUTH_WEST ("South-West", 6),
    WEST ("West", 7),
    NORTH_WEST ("North-West", 8);

    ///// ATTRIBUTES ///////

    private String label;
    private int code;

    ///// BUILDER ///////

    EnumAdjoinType(String label, int code) {
        // The fields are filled through the public setters, so a later setter call changes the
        // value seen by every user of that constant.
        this.setLabel(label);
        this.setCode(code);
    }

    ///// SETTERS / GETTERS ///////

    public boolean isWest() { return this.equals(EnumAdjoinType.WEST); }

    public boolean isEast() { return this.equals(EnumAdjoinType.EAST); }

    public boolean isNorth() { return this.equals(EnumAdjoinType.NORTH); }

    public boolean isSouth() { return this.equals(EnumAdjoinType.SOUTH); }

    /**
     * Equivalent to comparing against NONE, the value adjoinMeshType returns when no side touches.
     */
    public boolean isNone() { return this.equals(EnumAdjoinType.NONE); }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
