/*
 * Holds one stair's position, step value and direction for XStream under the element name stairs.
 * The no-argument constructor passes four nulls, and the two-argument one passes null for steps
 * and direction, so every instance reaches super(x, y) through the four-argument constructor.
 * getWrapperInstance returns a new StairWrapper on each call.
 */
package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.StairWrapper;

/**
 * Persistence object for stairs.
 */
@XStreamAlias("stairs")
public class StairElementPO extends ElementPO {

    /**
     * Both values are plain strings that are copied unchanged, so nothing here checks their format
     * or limits which directions are allowed.
     */
    private String steps = null;
    private String direction = null;

    /**
     * Convenience constructor.
     */
    public StairElementPO() {
        this(null, null, null, null);
    }

    /**
     * Convenience constructor.
     */
    public StairElementPO(Float x, Float y) {
        this(x, y, null, null);
    }

    /**
     * Convenience constructor.
     */
    public StairElementPO(Float x, Float y, String steps, String direction) {
        super(x, y);
        this.steps = steps;
        this.direction = direction;
    }

    /**
     * Creates a new wrapper on each call, and no state from this object is passed into it.
     */
    @Override
    public ElementWrapper getWrapperInstance() {
        return new StairWrapper();
    }

    /**
     * @return Steps.
     */
    public String getSteps() {
        return steps;
    }

    /**
     * Sets the steps.
     *
     * @param steps Steps
     */
    public void setSteps(String steps) {
        this.steps = steps;
    }

    /**
     * @return Direction.
     */
    public String getDirection() {
        return direction;
    }

    /**
     * Sets the direction.
     *
     * @param direction Direction
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }
}
