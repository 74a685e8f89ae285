/*
 * Enumerates the selectable component libraries, each tying a manufacturer and product line to an
 * XML resource name. toString builds the display label, and getInputStream opens the matching file
 * from the classpath.
 */
package model.library;

import java.io.InputStream;

public enum EnumLibrary {
    EntreposeMulticrab("Entrepose", "Multicrab", "entrepose-multicrab.xml"),
    LayherUniversel("Layher", "Universel", "layher-universel.xml"),
    AltradMultisecu("Altrad", "Multisecu", "altrad-multisecu.xml"),
    AbcMinetCobra("Abc Minet", "Cobra", "abcminet-cobra.xml"),
    SodimatMultibat("SO.DI.MAT", "Multibat", "sodimat-multibat.xml"),
    MillsAcram("Mills", "Acram", "mills-acram.xml"),
    /**
     * Generique has an empty manufacturer, so toString shows only its product name.
     */
    Generique("", "Générique", "generique.xml");

    private String manufacturer;
    private String product;
    private String fileName;

    private EnumLibrary(String aManufacturer, String aProduct, String aFileName) {
        setManufacturer(aManufacturer);
        setProduct(aProduct);
        setFileName(aFileName);
    }

    @Override
    public String toString() {
        // Example: LayherUniversel gives "Layher - Universel", while Generique gives just
        // "Générique", because the separator is added only for a non-empty manufacturer.
        String manu = "";
        if (!manufacturer.equals("")) {
            manu = manufacturer + " - "; // ajout de - entre manu et prod
        }

        return manu + product;
    }

    public InputStream getInputStream() {
        // The leading slash makes the path absolute on the classpath, so MillsAcram resolves to
        // /libraries/mills-acram.xml; the standard lookup returns null when the resource is
        // absent.
        return getClass().getResourceAsStream("/libraries/" + getFileName());
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Enum constants are shared by the whole program, so calling a setter changes the label or
     * file for every user of that constant.
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
};
