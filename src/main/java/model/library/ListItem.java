/*
 * Holds the variants offered for one kind of element as an ordered list, together with a display
 * name and the index of the preselected variant. It also turns the variants into string arrays for
 * display.
 */
package model.library;

import java.util.ArrayList;

/**
 * Classe contenant une liste de variants. Par exemple elements de types plancher, montant, moises,
 * etc ...
 */
public class ListItem extends ArrayList<Variant> {

    private static final long serialVersionUID = 1606442675984898888L;

    private String name;

    /**
     * Zero-based position in this list; nothing here checks it against the list size.
     */
    private int defaultIndex;

    public ListItem(String name) {
        setName(name);
    }

    /**
     * Keeps the first occurrence of each value and drops later repeats, so variants that differ
     * only by attribute collapse into one entry.
     */
    public String[] getDistinctValues() {
        ArrayList<String> result = new ArrayList<String>();
        for (Variant variant : this) {
            if (!result.contains(variant.getValue())) {
                result.add(variant.getValue());
            }
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * Gives one string per variant in list order, with any attribute appended in parentheses by
     * Variant.toString.
     */
    public String[] getFullValues() {
        ArrayList<String> result = new ArrayList<String>();
        for (Variant variant : this) {
            result.add(variant.toString());
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * Like getDistinctValues but keeps duplicates, so positions match the list and defaultIndex.
     */
    public String[] toArrayOfString() {
        String[] result = new String[size()];
        for (int i = 0; i < size(); i++) {
            result[i] = get(i).getValue();
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

}
