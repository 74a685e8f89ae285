package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.TextWrapper;

/**
 * Persistence object for text elements.
 */
@XStreamAlias("text")
public class TextElementPO extends ElementPO {

    /**
     * Every constructor overwrites this initial value. Only the five-argument one can set
     * something other than "left", including null.
     */
    private String align = "left";
    /**
     * Color, width and height are written as XML attributes; align, size and content are written
     * as child elements.
     */
    @XStreamAsAttribute
    private String color = null;
    private String size = null;
    private String content = null;

    /**
     * Integer rather than int, so null can mean no width or height was set.
     */
    @XStreamAsAttribute
    private Integer width = null;
    @XStreamAsAttribute
    private Integer height = null;

    /**
     * Convenience constructor.
     */
    public TextElementPO() {
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public TextElementPO(Float x, Float y) {
        // Content and size stay null, and align becomes "left".
        this(x, y, null, null);
    }

    /**
     * Convenience constructor.
     */
    public TextElementPO(Float x, Float y, String content, String size) {
        // Falls back to left alignment when no alignment is given.
        this(x, y, content, size, "left");
    }

    /**
     * Convenience constructor.
     */
    public TextElementPO(Float x, Float y, String content, String size, String align) {
        super(x, y);
        this.content = content;
        this.size = size;
        this.align = align;
    }

    /**
     * @return Align.
     */
    public String getAlign() {
        return align;
    }

    /**
     * Sets the align.
     *
     * @param theAlign Align
     */
    public void setAlign(String theAlign) {
        this.align = theAlign;
    }

    /**
     * @return Color.
     */
    public String getColor() {
        return color;
    }

    /**
     * Sets the color.
     *
     * @param theColor Color
     */
    public void setColor(String theColor) {
        this.color = theColor;
    }

    /**
     * @return Size.
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the size.
     *
     * @param theSize Size
     */
    public void setSize(String theSize) {
        this.size = theSize;
    }

    /**
     * @return Content.
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the content.
     *
     * @param theContent Content
     */
    public void setContent(String theContent) {
        this.content = theContent;
    }

    /**
     * @return Width.
     */
    public Integer getWidth() {
        return width;
    }

    /**
     * Sets the width.
     *
     * @param theWidth Width
     */
    public void setWidth(Integer theWidth) {
        this.width = theWidth;
    }

    /**
     * @return Height.
     */
    public Integer getHeight() {
        return height;
    }

    /**
     * Sets the height.
     *
     * @param theHeight Height
     */
    public void setHeight(Integer theHeight) {
        this.height = theHeight;
    }

    /**
     * Each call returns a new wrapper instance.
     */
    @Override
    public ElementWrapper getWrapperInstance() {
        return new TextWrapper();
    }
}
