/*
 * Holds the single, program-wide catalogue of components, mapping each element class to a ListItem
 * of variants with a preselected default. The constructor seeds only the text sizes through
 * loadCommonTypes, while loadGenericTypes adds the structural components and labels the catalogue
 * manufacturer "Tous". reset empties the map and restores just the text sizes, so structural
 * elements have no variants until a library is loaded again. Callers reach the catalogue through
 * getInstance and read or replace the map through getListItems and setListItems.
 */
package model.library;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import model.elements.BaseElement;
import model.elements.BeamElement;
import model.elements.ConsoleElement;
import model.elements.GateElement;
import model.elements.LedgerElement;
import model.elements.PlateElement;
import model.elements.RailingElement;
import model.elements.ScaleElement;
import model.elements.SkirtingElement;
import model.elements.SocleElement;
import model.elements.StairElement;
import model.elements.StitchingElement;
import model.elements.StrongLedgerElement;
import model.elements.TextElement;
import model.elements.UprightElement;
import model.elements.WheelElement;

/**
 * Classe contenant une bibliotheque de composants.
 */
public class Library {

    /**
     * Created lazily by getInstance and kept for the life of the program.
     */
    private static Library instance;

    private String manufacturer;
    private String product;
    /**
     * Keyed by element class, so putting a second list for the same class replaces the first
     * rather than adding to it.
     */
    private Map<Class<?>, ListItem> listItems = new HashMap<Class<?>, ListItem>();

    /**
     * Private, so the only instance comes from getInstance; it starts with the text sizes alone
     * and no manufacturer or product.
     */
    private Library() {
        loadCommonTypes(); // chargement des types commun a toutes les bibliotheques
    }

    public void reset() {
        // Clears whatever map is current, including one installed with setListItems; manufacturer
        // and product are left as they were.
        getListItems().clear();
        this.loadCommonTypes();
    }

    /**
     * Chargement des types commun a toutes les bibliotheques
     */
    public void loadCommonTypes() {
        // texte
        ListItem textItems = new ListItem("Texte");
        // The default index counts from zero into the list built below, so index 2 picks "15" as
        // the preset text size.
        textItems.setDefaultIndex(2);
        textItems.add(new Variant("10"));
        textItems.add(new Variant("12"));
        textItems.add(new Variant("15"));
        textItems.add(new Variant("17"));
        textItems.add(new Variant("20"));
        textItems.add(new Variant("25"));
        textItems.add(new Variant("30"));
        textItems.add(new Variant("35"));
        textItems.add(new Variant("40"));
        textItems.add(new Variant("45"));
        textItems.add(new Variant("50"));
        textItems.add(new Variant("55"));
        textItems.add(new Variant("60"));
        textItems.add(new Variant("65"));
        textItems.add(new Variant("70"));
        // Stored under TextElement.class; calling this method again replaces the text list instead
        // of duplicating its entries.
        listItems.put(TextElement.class, textItems);
    }

    /**
     * Chargement des types de la bibliotheque generique
     */
    public void loadGenericTypes() {
        // Generic variants are labelled "Tous" with an empty product, so toString then prints the
        // header "Library : Tous - ".
        setManufacturer("Tous");
        setProduct("");

        // montant
        ListItem uprightItems = new ListItem("Montant");
        // Index 2 selects "1,00"; index 0 is the entry "Embout", which is not a number like the
        // others.
        uprightItems.setDefaultIndex(2);
        uprightItems.add(new Variant("Embout"));
        uprightItems.add(new Variant("0,50"));
        uprightItems.add(new Variant("1,00"));
        uprightItems.add(new Variant("2,00"));
        // Each put in this method replaces any list already held for that class, so loading
        // generic types overwrites those entries and keeps entries for any other class.
        listItems.put(UprightElement.class, uprightItems);

        // moise
        ListItem ledgerItems = new ListItem("Moise");
        // Index 3 selects "1,00" out of eight lengths.
        ledgerItems.setDefaultIndex(3);
        ledgerItems.add(new Variant("0,35"));
        ledgerItems.add(new Variant("0,50"));
        ledgerItems.add(new Variant("0,70"));
        ledgerItems.add(new Variant("1,00"));
        ledgerItems.add(new Variant("1,50"));
        ledgerItems.add(new Variant("2,00"));
        ledgerItems.add(new Variant("2,50"));
        ledgerItems.add(new Variant("3,00"));
        listItems.put(LedgerElement.class, ledgerItems);

        // moise renforcée
        ListItem strongLedgerItems = new ListItem("Moise renforcée");
        // Index 4 is the last entry, so the default for this list is "3,00".
        strongLedgerItems.setDefaultIndex(4);
        strongLedgerItems.add(new Variant("1,00"));
        strongLedgerItems.add(new Variant("1,50"));
        strongLedgerItems.add(new Variant("2,00"));
        strongLedgerItems.add(new Variant("2,50"));
        strongLedgerItems.add(new Variant("3,00"));
        listItems.put(StrongLedgerElement.class, strongLedgerItems);

        // plancher
        ListItem plateItems = new ListItem("Plancher");
        // Index 1 selects "1,00", the same default as the ledger and railing lists.
        plateItems.setDefaultIndex(1);
        plateItems.add(new Variant("0,70"));
        plateItems.add(new Variant("1,00"));
        plateItems.add(new Variant("1,50"));
        plateItems.add(new Variant("2,00"));
        plateItems.add(new Variant("2,50"));
        plateItems.add(new Variant("3,00"));
        listItems.put(PlateElement.class, plateItems);

        // plinthe
        ListItem skirtingItems = new ListItem("Plinthe");
        skirtingItems.setDefaultIndex(3);
        skirtingItems.add(new Variant("0,35"));
        skirtingItems.add(new Variant("0,50"));
        skirtingItems.add(new Variant("0,70"));
        skirtingItems.add(new Variant("1,00"));
        skirtingItems.add(new Variant("1,50"));
        skirtingItems.add(new Variant("1,80"));
        skirtingItems.add(new Variant("2,00"));
        skirtingItems.add(new Variant("2,50"));
        skirtingItems.add(new Variant("3,00"));
        listItems.put(SkirtingElement.class, skirtingItems);

        // garde-corps MDS
        ListItem railingItems = new ListItem("Garde-corps MDS");
        railingItems.setDefaultIndex(1);
        railingItems.add(new Variant("0,70"));
        railingItems.add(new Variant("1,00"));
        railingItems.add(new Variant("1,50"));
        railingItems.add(new Variant("2,00"));
        railingItems.add(new Variant("2,50"));
        railingItems.add(new Variant("3,00"));
        listItems.put(RailingElement.class, railingItems);

        // poutre
        ListItem beamItems = new ListItem("Poutre");
        // Index 0 selects the shortest beam, "4,00".
        beamItems.setDefaultIndex(0);
        beamItems.add(new Variant("4,00"));
        beamItems.add(new Variant("5,00"));
        beamItems.add(new Variant("6,00"));
        listItems.put(BeamElement.class, beamItems);

        // socle
        ListItem socleItems = new ListItem("Socle");
        socleItems.setDefaultIndex(1);
        socleItems.add(new Variant("0,20"));
        socleItems.add(new Variant("0,30"));
        socleItems.add(new Variant("0,40"));
        socleItems.add(new Variant("0,50"));
        listItems.put(SocleElement.class, socleItems);

        // base
        ListItem baseItems = new ListItem("Départ façade");
        // The list name repeats its first variant, which is also the default.
        baseItems.setDefaultIndex(0);
        baseItems.add(new Variant("Départ façade"));
        baseItems.add(new Variant("Potelet"));
        listItems.put(BaseElement.class, baseItems);

        // piquage
        ListItem stitchingItems = new ListItem("Piquage");
        stitchingItems.setDefaultIndex(0);
        stitchingItems.add(new Variant("Piquage"));
        stitchingItems.add(new Variant("Potelet 1,00 m"));
        listItems.put(StitchingElement.class, stitchingItems);

        // console
        ListItem consoleItems = new ListItem("Console");
        consoleItems.setDefaultIndex(0);
        consoleItems.add(new Variant("0,30"));
        consoleItems.add(new Variant("0,50"));
        consoleItems.add(new Variant("0,70"));
        consoleItems.add(new Variant("1,00"));
        listItems.put(ConsoleElement.class, consoleItems);

        // escalier
        ListItem stairItems = new ListItem("Escalier");
        // These values carry no decimal comma, unlike the lengths above; index 3 selects "5".
        stairItems.setDefaultIndex(3);
        stairItems.add(new Variant("2"));
        stairItems.add(new Variant("3"));
        stairItems.add(new Variant("4"));
        stairItems.add(new Variant("5"));
        stairItems.add(new Variant("6"));
        stairItems.add(new Variant("7"));
        stairItems.add(new Variant("8"));
        stairItems.add(new Variant("9"));
        stairItems.add(new Variant("10"));
        listItems.put(StairElement.class, stairItems);

        // portillon
        ListItem gateItems = new ListItem("Portillon");
        // A single variant, so index 0 is the only position that falls inside the list.
        gateItems.setDefaultIndex(0);
        gateItems.add(new Variant("1,00"));
        listItems.put(GateElement.class, gateItems);

        // echelle
        ListItem scaleItems = new ListItem("Echelle");
        scaleItems.setDefaultIndex(0);
        scaleItems.add(new Variant("2,00"));
        scaleItems.add(new Variant("3,00"));
        scaleItems.add(new Variant("4,00"));
        scaleItems.add(new Variant("5,00"));
        listItems.put(ScaleElement.class, scaleItems);

        // roulettes
        ListItem wheelItems = new ListItem("Roulette");
        wheelItems.setDefaultIndex(0);
        wheelItems.add(new Variant("0,20"));
        wheelItems.add(new Variant("0,30"));
        listItems.put(WheelElement.class, wheelItems);
    }

    @Override
    public String toString() {
        // Builds a text dump of the catalogue: a header line, then one block per element class
        // listing its variants, with attributes in parentheses and the default marked by a
        // trailing asterisk.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Library : " + manufacturer + " - " + product + "\n");

        // HashMap iteration order is unspecified, so the order of classes in the output can vary.
        Iterator<Entry<Class<?>, ListItem>> it = listItems.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Class<?>, ListItem> entry = it.next();
            ListItem listItem = entry.getValue();
            buffer.append(" - " + entry.getKey() + "(" + listItem.getName() + ")" + "\n");
            for (int i = 0; i < listItem.size(); i++) {
                Variant variant = listItem.get(i);
                buffer.append("    " + variant.getValue());
                if (variant.hasAttribute()) {
                    buffer.append(" (" + variant.getAttribute() + ")");
                }

                // Example: for the text list with default index 2, the line for "15" ends with "
                // *"; an index outside the list marks no line at all.
                if (i == listItem.getDefaultIndex()) {
                    buffer.append(" *");
                }
                buffer.append("\n");
            }
            buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * The first call builds the instance, which runs loadCommonTypes; later calls return the same
     * object.
     */
    public static Library getInstance() {
        if (instance == null) {
            instance = new Library();
        }

        return instance;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Returns the live map, not a copy, so changes made through it are seen by every user of the
     * singleton.
     */
    public Map<Class<?>, ListItem> getListItems() {
        return listItems;
    }

    /**
     * Replaces the map wholesale; later reset and load calls work on the new map.
     */
    public void setListItems(Map<Class<?>, ListItem> items) {
        this.listItems = items;
    }
}
