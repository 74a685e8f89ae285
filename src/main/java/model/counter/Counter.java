/*
 * Turns a sketch's mesh, vertical and horizontal elements into per-reference part counts held in
 * countMap. gatherMeshBlocks wraps each mesh in a MeshBlock, ordered so that each block preferably
 * borders the block built just before it. Each block gets the socles, bases and uprights on its
 * two edges and the floors built from pairs of those verticals, and each floor gets the ledgers
 * and plates inside it. The count methods then add each block's parts into countMap, leaving out
 * the edges it shares with neighbouring blocks. count must run first, because
 * countHorizontalElements reads the wall gap from the sketch that count stores in currentSketch.
 */
package model.counter;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ElementGroup;
import model.Sketch;
import model.elements.BaseElement;
import model.elements.Element;
import model.elements.LedgerElement;
import model.elements.MeshElement;
import model.elements.PlateElement;
import model.elements.SocleElement;
import model.elements.UprightElement;

public class Counter {

    ///// STATIC ///////

    private static Counter instance;

    ///// ATTRIBUTES ///////

    private Map<EnumReference, Integer> countMap = new HashMap<>();
    /**
     * Set by count and read by countHorizontalElements for the wall gap; it is null until count
     * has run.
     */
    private Sketch currentSketch;

    ///// BUILDER ///////

    private Counter() {
        // Each reference starts at zero because every count step does get(key) + n, which would
        // unbox null for a missing key.
        countMap.put(EnumReference.SOCLE_SIMPLE, 0);
        countMap.put(EnumReference.SOCLE_WHEEL, 0);
        countMap.put(EnumReference.BASE, 0);
        countMap.put(EnumReference.UPRIGHT_TIP, 0);
        countMap.put(EnumReference.UPRIGHT_05, 0);
        countMap.put(EnumReference.UPRIGHT_1, 0);
        countMap.put(EnumReference.UPRIGHT_2, 0);
        countMap.put(EnumReference.LEDGER_03, 0);
        countMap.put(EnumReference.LEDGER_05, 0);
        countMap.put(EnumReference.LEDGER_07, 0);
        countMap.put(EnumReference.LEDGER_1, 0);
        countMap.put(EnumReference.LEDGER_15, 0);
        countMap.put(EnumReference.LEDGER_2, 0);
        countMap.put(EnumReference.LEDGER_25, 0);
        countMap.put(EnumReference.LEDGER_3, 0);
        countMap.put(EnumReference.STRONG_LEDGER_15, 0);
        countMap.put(EnumReference.STRONG_LEDGER_2, 0);
        countMap.put(EnumReference.STRONG_LEDGER_25, 0);
        countMap.put(EnumReference.STRONG_LEDGER_3, 0);
    }

    ///// GETTERS / SETTERS ///////

    public static Counter getInstance() {
        if (Counter.instance == null) {
            return new Counter();
        } else {
            return Counter.instance;
        }
    }

    ///// METHODS ///////

    public void count(Sketch sketch) {
        // Stored before counting so that countHorizontalElements can reach the sketch's wall gap.
        this.currentSketch = sketch;
        List<MeshBlock> meshBlocks = gatherMeshBlocks(sketch);
        countElements(meshBlocks);
    }

    /**
     * Builds one block per mesh, records every direction in which other blocks border each block,
     * then puts ledgers and plates into the floors they sit in.
     */
    private List<MeshBlock> gatherMeshBlocks (Sketch sketch) {
        List<MeshBlock> meshBlocks = new ArrayList<>();
        ElementGroup elements = sketch.getElements();
        // nextMeshBlock removes each mesh it places from this group, so the loop below runs once
        // per mesh.
        ElementGroup meshes = elements.getElementsOfType(MeshElement.class);
        while(!meshes.isEmpty()) {
            nextMeshBlock(elements, meshes, meshBlocks);
        }
        for(MeshBlock meshBlock : meshBlocks) {
            findAdjoinTypes(meshBlock, meshBlocks);
        }
        List<Element> ledgers = new ArrayList<>();
        List<Element> plates = new ArrayList<>();
        // An element belongs to a floor when its rendered box lies within the floor's y range and
        // spans the whole block width. For example, with a block on x 0..200 and a floor on y
        // 100..300, a ledger rendered at x -5..205, y 295..300 qualifies.
        for(Element element : elements) {
            for(MeshBlock meshBlock : meshBlocks) {
                for(Floor floor : meshBlock.getFloors()) {
                    if (element.getRenderingMinY() >= floor.getY() && element.getRenderingMaxY() <= floor.getMaxY()
                            && element.getRenderingMinX() <= meshBlock.getX() && element.getRenderingMaxX() >= meshBlock.getMaxX()) {
                        if (element instanceof LedgerElement) {
                            ledgers.add(element);
                        } else if (element instanceof PlateElement) {
                            plates.add(element);
                        }
                    }
                    // The lists are flushed into each floor and then cleared, so a floor only
                    // receives what matched it in this pass; an element that fits several floors
                    // is added to each of them.
                    floor.addLedgerElements(ledgers);
                    floor.addPlateElements(plates);
                    ledgers.clear();
                    plates.clear();
                }
            }
        }
        return meshBlocks;
    }

    /**
     * Compares this block with every block, itself included. For each bordering direction, it tags
     * the block and each floor whose bottom (maxY) lines up with a floor of the other block. If
     * the other floor is at least as tall, the tag goes to adjoinTypes; otherwise it goes to
     * smallerAdjoinTypes. For example, a 100-high floor next to a 200-high one with the same maxY
     * is tagged in adjoinTypes.
     */
    private void findAdjoinTypes(MeshBlock meshBlock, List<MeshBlock> blocks) {
        EnumAdjoinType type;
        for(MeshBlock block : blocks) {
            type = adjoinMeshType(meshBlock.getMesh(), block.getMesh());
            if (!type.equals(EnumAdjoinType.NONE)) {
                meshBlock.getAdjoinTypes().add(type);
                for(Floor floor : meshBlock.getFloors()) {
                    for(Floor prevFloor : block.getFloors()) {
                        if (prevFloor.getMaxY() == floor.getMaxY()) {
                            if (prevFloor.getHeight() >= floor.getHeight()) {
                                floor.getAdjoinTypes().add(type);
                            } else {
                                floor.getSmallerAdjoinTypes().add(type);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Places one mesh per call. It prefers the first mesh, in iteration order, that borders the
     * last block built; otherwise it falls back to the first remaining mesh. It then gathers that
     * block's edge verticals and floors and links its floors to the previous block's floors.
     */
    private void nextMeshBlock(ElementGroup elements, ElementGroup meshes, List<MeshBlock> meshBlocks) {
        if(!meshes.isEmpty()) {
            MeshBlock current = new MeshBlock();
            MeshBlock previous = null;
            if(!meshBlocks.isEmpty()){
                previous = meshBlocks.get(meshBlocks.size()-1);
            }
            for(Element element : meshes) {
                if(previous != null) {
                    // The type is overwritten on each pass, so when no mesh matches, the last
                    // value written is NONE.
                    current.setPreviousAdjoinType(adjoinMeshType((MeshElement) element, previous.getMesh()));
                } else {
                    // adjoinMeshType returns NONE for a null previous mesh, so the first block
                    // always goes through the fallback below.
                    current.setPreviousAdjoinType(adjoinMeshType((MeshElement) element, null));
                }
                if(!current.getPreviousAdjoinType().equals(EnumAdjoinType.NONE)) {
                    current.setMesh((MeshElement) element) ;
                    break;
                }
            }
//            No mesh adjoins the last block: take the first one and look for any adjoining block
            if (current.getMesh() == null) {
                // previous is switched to the earliest built block that borders this mesh, if any,
                // and that block's direction becomes the block's previousAdjoinType; with no such
                // block, previous stays null.
                current.setMesh((MeshElement) meshes.get(0));
                previous = null;
                EnumAdjoinType type;
                for(MeshBlock meshBlock : meshBlocks) {
                    type = adjoinMeshType(current.getMesh(), meshBlock.getMesh());
                    if (!type.equals(EnumAdjoinType.NONE)) {
                        current.setPreviousAdjoinType(type);
                        previous = meshBlock;
                        break;
                    }
                }
            }
            // Verticals standing exactly at the mesh's left x become the LEFT side, and those at
            // its maxX become the RIGHT side.
            current.addSocleElements(elements.getElementsOfTypeAt(SocleElement.class, current.getMesh().getX()), MeshBlock.LEFT);
            current.addBaseElements(elements.getElementsOfTypeAt(BaseElement.class, current.getMesh().getX()), MeshBlock.LEFT);
            current.addUprightElements(elements.getElementsOfTypeAt(UprightElement.class, current.getMesh().getX()), MeshBlock.LEFT);
            current.addSocleElements(elements.getElementsOfTypeAt(SocleElement.class, current.getMesh().getMaxX()), MeshBlock.RIGHT);
            current.addBaseElements(elements.getElementsOfTypeAt(BaseElement.class, current.getMesh().getMaxX()), MeshBlock.RIGHT);
            current.addUprightElements(elements.getElementsOfTypeAt(UprightElement.class, current.getMesh().getMaxX()), MeshBlock.RIGHT);
//            Compute each floor in meshBlock
            ElementGroup westUprights = elements.getElementsOfTypeAt(BaseElement.class, current.getMesh().getX());
            ElementGroup eastUprights = elements.getElementsOfTypeAt(BaseElement.class, current.getMesh().getMaxX())
            ;
            // Bases and uprights at each edge are merged into one candidate list per side.
            westUprights.addAll(elements.getElementsOfTypeAt(UprightElement.class, current.getMesh().getX()));
            eastUprights.addAll(elements.getElementsOfTypeAt(UprightElement.class, current.getMesh().getMaxX()));
            int x, y, width, height;
            Element smaller;
            for(Element west : westUprights) {
                for(Element east : eastUprights) {
                    // A west/east pair makes a floor when their tops or bottoms line up, and the
                    // floor takes the shorter element's span. For example, west y 0..200 and east
                    // y 100..200 share maxY, so smaller is east and the floor runs from y 100 with
                    // height 100 and width east.x - west.x.
                    if((west.getMaxY() == east.getMaxY()) || (west.getY() == east.getY())) {
                        smaller = west;
                        if(east.getHeight() < west.getHeight()) {
                            smaller = east;
                        }
                        x = ((int)west.getX());
                        y = ((int) smaller.getY());
                        width = ((int)east.getX()) - x;
                        height = ((int) smaller.getMaxY()) - y;
                        // The candidate floor is kept only if some element covers the block's full
                        // width within its vertical band.
                        if (hasHorizontalElements(new Rectangle((int)current.getX(), y, (int) current.getWidth(), height), elements)) {
                            current.getFloors().add(new Floor(x, y, width, height));
                        }
                    }
                }
            }
            // A floor inherits the block's previousAdjoinType only when the previous block has a
            // floor with the same bottom that is at least as tall.
            for(Floor currentFloor : current.getFloors()) {
                if(previous != null) {
                    for(Floor previousFloor : previous.getFloors()) {
                        if(previousFloor.getMaxY() == currentFloor.getMaxY() && previousFloor.getHeight() >= currentFloor.getHeight()) {
                            currentFloor.setPreviousAdjoinType(current.getPreviousAdjoinType());
                        }
                    }
                }
            }
            meshBlocks.add(current);
            // Removing the placed mesh guarantees progress for the while loop in gatherMeshBlocks.
            meshes.remove(current.getMesh());
        }
    }

    /**
     * Returns true at the first element whose rendered box fits inside rect vertically and covers
     * it horizontally; an empty group gives false.
     */
    public boolean hasHorizontalElements(Rectangle rect, ElementGroup elements) {
        for(Element element : elements) {
            if (element.getRenderingMinY() >= rect.getY() && element.getRenderingMaxY() <= rect.getMaxY() && element.getRenderingMinX() <= rect.getX() && element.getRenderingMaxX() >= rect.getMaxX()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Names the side of mesh that touches previousMesh, and only exact equality of the checked
     * coordinates counts. For example, with previous on x 0..100 and mesh on x 100..200 at the
     * same y, the result is WEST. The tests run in order and the first match wins. A null previous
     * gives NONE, and the diagonal values are never returned.
     */
    public EnumAdjoinType adjoinMeshType(MeshElement mesh, MeshElement previousMesh) {
        EnumAdjoinType result = EnumAdjoinType.NONE;
        if(previousMesh != null) {
//            WEST
            if ((mesh.getX() == previousMesh.getMaxX()) && mesh.getY() == previousMesh.getY()) {
                result = EnumAdjoinType.WEST;
//                NORTH
            } else if((mesh.getX() == previousMesh.getX()) && mesh.getY() == previousMesh.getMaxY()) {
                result = EnumAdjoinType.NORTH;
//                EAST
            } else if((mesh.getMaxX() == previousMesh.getX()) && mesh.getY() == previousMesh.getY()) {
                result = EnumAdjoinType.EAST;
//                SOUTH
            } else if((mesh.getX() == previousMesh.getX()) && mesh.getMaxY() == previousMesh.getY()) {
                result = EnumAdjoinType.SOUTH;
            }
        }
        return result;
    }


    //////////////////////////////
    ///// COUNT ELEMENTS /////////
    //////////////////////////////

    private void countElements(List<MeshBlock> meshBlocks) {
        // Vertical totals are added first, then horizontal ones. Each total is then printed
        // followed by its reference code, in HashMap iteration order.
        this.countVerticalElements(meshBlocks);
        this.countHorizontalElements(meshBlocks);
        for(Map.Entry<EnumReference, Integer> entry : countMap.entrySet()) {
            System.out.print(entry.getValue() + entry.getKey().getCode() + " ");
        }
    }

    /**
     * For each block, every floor adds to the four sides. On the west, east and south sides, the
     * rule is: if the block has no neighbour there, all plates and ledgers count. If the floor has
     * an equal or taller neighbour there, one item counts, only when the floor is belted and its
     * previous link is not on that side. If the floor has only a smaller neighbour there, one item
     * counts when belted. Otherwise, everything counts. West and east sums go to the width
     * reference, and north and south sums go to the length reference.
     */
    private void countHorizontalElements(List<MeshBlock> meshBlocks) {
//        Ledgers + Plates
        int nbLWest, nbLEast, nbLSouth, nbLNorth, nbLedgers, nbPlates;
        for (MeshBlock block : meshBlocks) {
            nbLWest = 0;
            nbLEast = 0;
            nbLSouth = 0;
            nbLNorth = 0;
            for(Floor floor : block.getFloors()) {
                // Both LEDGER and PLATE must be keys in the floor's map, or size() is called on
                // null.
                nbLedgers = floor.getHorizontalElements().get(EnumReference.LEDGER).size();
                nbPlates = floor.getHorizontalElements().get(EnumReference.PLATE).size();
//                WEST
                if (!block.isAdjoined(EnumAdjoinType.WEST)) {
                    nbLWest += nbPlates + nbLedgers;
                } else if(floor.isAdjoined(EnumAdjoinType.WEST)) {
                    if (!floor.getPreviousAdjoinType().isWest() && floor.isBelted()) {
                        nbLWest++;
                    }
                } else if (floor.isSmallAdjoined(EnumAdjoinType.WEST)) {
                    if(floor.isBelted()) {
                        nbLWest++;
                    }
                } else {
                    nbLWest += nbPlates + nbLedgers;
                }
//                EAST
                if (!block.isAdjoined(EnumAdjoinType.EAST)) {
                    nbLEast += nbPlates + nbLedgers;
                } else if(floor.isAdjoined(EnumAdjoinType.EAST)) {
                    if (!floor.getPreviousAdjoinType().isEast() && floor.isBelted()) {
                        nbLEast++;
                    }
                } else if(floor.isSmallAdjoined(EnumAdjoinType.EAST)) {
                    if(floor.isBelted()) {
                        nbLEast++;
                    }
                } else {
                    nbLEast += nbPlates + nbLedgers;
                }
//                SOUTH
                if (!block.isAdjoined(EnumAdjoinType.SOUTH)) {
                    nbLSouth += nbPlates + nbLedgers;
                } else if(floor.isAdjoined(EnumAdjoinType.SOUTH)) {
                    if (!floor.getPreviousAdjoinType().isSouth() && floor.isBelted()) {
                        nbLSouth++;
                    }
                } else if(floor.isSmallAdjoined(EnumAdjoinType.SOUTH)) {
                    if(floor.isBelted()) {
                        nbLSouth++;
                    }
                } else {
                    nbLSouth += nbPlates + nbLedgers;
                }
//                NORTH
                if (!block.isAdjoined(EnumAdjoinType.NORTH)) {
                    // The north side scales ledgers by the wall gap when plates exist. For
                    // example, 1 plate, 2 ledgers and a gap of 3 give 1 + 2*3 = 7; with no plates,
                    // a belted floor adds 1.
                    if(nbPlates > 0) {
                        nbLNorth += nbPlates + (nbLedgers * this.currentSketch.getWallGap());
                    } else {
                        if(floor.isBelted()) {
                            nbLNorth++;
                        }
                    }
                } else if(floor.isAdjoined(EnumAdjoinType.NORTH)) {
                    if (!floor.getPreviousAdjoinType().isNorth() && floor.isBelted()) {
                        nbLNorth++;
                    }
                } else if(floor.isSmallAdjoined(EnumAdjoinType.NORTH)) {
                    if(floor.isBelted()) {
                        nbLNorth++;
                    }
                } else {
                    if(nbPlates > 0) {
                        nbLNorth += nbPlates + (nbLedgers * this.currentSketch.getWallGap());
                    } else {
                        if(floor.isBelted()) {
                            nbLNorth++;
                        }
                    }
                }
            }
            // Totals accumulate across blocks and across calls, because countMap is never reset
            // here.
            countMap.put(block.getWidthReference(), countMap.get(block.getWidthReference()) + nbLWest + nbLEast);
            countMap.put(block.getLengthReference(), countMap.get(block.getLengthReference()) + nbLNorth + nbLSouth);
        }
    }

    /**
     * Adds each block's edge verticals once per direction block whose two excluded types do not
     * include the block's previousAdjoinType. Left counts are added under WEST and SOUTH, right
     * counts under NORTH and EAST. With NONE, both sides are added twice. WEST drops left and
     * doubles right; EAST drops right and doubles left. NORTH and SOUTH each add both sides once.
     */
    private void countVerticalElements(List<MeshBlock> meshBlocks) {
        EnumAdjoinType type;
        int lSS, lSW, lB, lUT, lU05, lU1, lU2, rSS, rSW, rB, rUT, rU05, rU1, rU2;
        for (MeshBlock block : meshBlocks) {
            type = block.getPreviousAdjoinType();
            lSS = block.getLeftVerticalElements().get(EnumReference.SOCLE_SIMPLE).size();
            lSW = block.getLeftVerticalElements().get(EnumReference.SOCLE_WHEEL).size();
            lB = block.getLeftVerticalElements().get(EnumReference.BASE).size();
            lUT = block.getLeftVerticalElements().get(EnumReference.UPRIGHT_TIP).size();
            lU05 = block.getLeftVerticalElements().get(EnumReference.UPRIGHT_05).size();
            lU1 = block.getLeftVerticalElements().get(EnumReference.UPRIGHT_1).size();
            lU2 = block.getLeftVerticalElements().get(EnumReference.UPRIGHT_2).size();
            rSS = block.getRightVerticalElements().get(EnumReference.SOCLE_SIMPLE).size();
            rSW = block.getRightVerticalElements().get(EnumReference.SOCLE_WHEEL).size();
            rB = block.getRightVerticalElements().get(EnumReference.BASE).size();
            rUT = block.getRightVerticalElements().get(EnumReference.UPRIGHT_TIP).size();
            rU05 = block.getRightVerticalElements().get(EnumReference.UPRIGHT_05).size();
            rU1 = block.getRightVerticalElements().get(EnumReference.UPRIGHT_1).size();
            rU2 = block.getRightVerticalElements().get(EnumReference.UPRIGHT_2).size();
//            WEST
            if(!type.equals(EnumAdjoinType.WEST) && !type.equals(EnumAdjoinType.NORTH)) {
                countMap.put(EnumReference.SOCLE_SIMPLE, countMap.get(EnumReference.SOCLE_SIMPLE) + lSS);
                countMap.put(EnumReference.SOCLE_WHEEL, countMap.get(EnumReference.SOCLE_WHEEL) + lSW);
                countMap.put(EnumReference.BASE, countMap.get(EnumReference.BASE) + lB);
                countMap.put(EnumReference.UPRIGHT_TIP, countMap.get(EnumReference.UPRIGHT_TIP) + lUT);
                countMap.put(EnumReference.UPRIGHT_05, countMap.get(EnumReference.UPRIGHT_05) + lU05);
                countMap.put(EnumReference.UPRIGHT_1, countMap.get(EnumReference.UPRIGHT_1) + lU1);
                countMap.put(EnumReference.UPRIGHT_2, countMap.get(EnumReference.UPRIGHT_2) + lU2);
            }
//            NORTH
            if(!type.equals(EnumAdjoinType.NORTH) && !type.equals(EnumAdjoinType.EAST)) {
                countMap.put(EnumReference.SOCLE_SIMPLE, countMap.get(EnumReference.SOCLE_SIMPLE) + rSS);
                countMap.put(EnumReference.SOCLE_WHEEL, countMap.get(EnumReference.SOCLE_WHEEL) + rSW);
                countMap.put(EnumReference.BASE, countMap.get(EnumReference.BASE) + rB);
                countMap.put(EnumReference.UPRIGHT_TIP, countMap.get(EnumReference.UPRIGHT_TIP) + rUT);
                countMap.put(EnumReference.UPRIGHT_05, countMap.get(EnumReference.UPRIGHT_05) + rU05);
                countMap.put(EnumReference.UPRIGHT_1, countMap.get(EnumReference.UPRIGHT_1) + rU1);
                countMap.put(EnumReference.UPRIGHT_2, countMap.get(EnumReference.UPRIGHT_2) + rU2);
            }
//            EAST
            if(!type.equals(EnumAdjoinType.EAST) && !type.equals(EnumAdjoinType.SOUTH)) {
                countMap.put(EnumReference.SOCLE_SIMPLE, countMap.get(EnumReference.SOCLE_SIMPLE) + rSS);
                countMap.put(EnumReference.SOCLE_WHEEL, countMap.get(EnumReference.SOCLE_WHEEL) + rSW);
                countMap.put(EnumReference.BASE, countMap.get(EnumReference.BASE) + rB);
                countMap.put(EnumReference.UPRIGHT_TIP, countMap.get(EnumReference.UPRIGHT_TIP) + rUT);
                countMap.put(EnumReference.UPRIGHT_05, countMap.get(EnumReference.UPRIGHT_05) + rU05);
                countMap.put(EnumReference.UPRIGHT_1, countMap.get(EnumReference.UPRIGHT_1) + rU1);
                countMap.put(EnumReference.UPRIGHT_2, countMap.get(EnumReference.UPRIGHT_2) + rU2);
            }
//            SOUTH
            if(!type.equals(EnumAdjoinType.SOUTH) && !type.equals(EnumAdjoinType.WEST)) {
                countMap.put(EnumReference.SOCLE_SIMPLE, countMap.get(EnumReference.SOCLE_SIMPLE) + lSS);
                countMap.put(EnumReference.SOCLE_WHEEL, countMap.get(EnumReference.SOCLE_WHEEL) + lSW);
                countMap.put(EnumReference.BASE, countMap.get(EnumReference.BASE) + lB);
                countMap.put(EnumReference.UPRIGHT_TIP, countMap.get(EnumReference.UPRIGHT_TIP) + lUT);
                countMap.put(EnumReference.UPRIGHT_05, countMap.get(EnumReference.UPRIGHT_05) + lU05);
                countMap.put(EnumReference.UPRIGHT_1, countMap.get(EnumReference.UPRIGHT_1) + lU1);
                countMap.put(EnumReference.UPRIGHT_2, countMap.get(EnumReference.UPRIGHT_2) + lU2);
            }
        }
    }

    ////////////////
    /////DEBUG//////
    ////////////////

    public void printDebug(List<MeshBlock> meshBlocks) {
        // Blocks are numbered from 1 and floors within a block from 0.
        int i = 1, j;
        for (MeshBlock block : meshBlocks) {
            System.out.print("Mesh " + i + ": ");
            System.out.print("PreviousAdjoinType : " + block.getPreviousAdjoinType().getLabel());
            System.out.print("\t Other adjoin types ( ");
            for(EnumAdjoinType type : block.getAdjoinTypes()) {
                System.out.print(type.getLabel() + " ");
            }
            System.out.println(")");
            j=0;
            for(Floor floor : block.getFloors()) {
                System.out.print("\t Floor " + j + ":");
                System.out.print(" PreviousAdjoinType : " + floor.getPreviousAdjoinType().getLabel());
                System.out.print("\t Other adjoin types ( ");
                for(EnumAdjoinType type : floor.getAdjoinTypes()) {
                    System.out.print(type.getLabel() + " ");
                }
                System.out.print(")");
                System.out.print(" Elements : ");
                for(Map.Entry<EnumReference, List<Element>> entry : floor.getHorizontalElements().entrySet()) {
                    System.out.print(entry.getValue().size() + entry.getKey().getCode() + " ");
                }
                System.out.println("");
                j++;
            }
            System.out.print("\t Left : ");
            for(Map.Entry<EnumReference, List<Element>> entry : block.getLeftVerticalElements().entrySet()) {
                System.out.print(entry.getValue().size() + entry.getKey().getCode() + " ");
            }
            System.out.print("\n\t Right : ");
            for(Map.Entry<EnumReference, List<Element>> entry : block.getRightVerticalElements().entrySet()) {
                System.out.print(entry.getValue().size() + entry.getKey().getCode() + " ");
            }
            System.out.println("");
            i++;
        }
    }

    /**
     * @return the countMap
     */
    public Map<EnumReference, Integer> getCountMap() {
        // Returns the map field itself, so changes made by the caller change the counter's totals.
        return countMap;
    }

    /**
     * @param countMap the countMap to set
     */
    public void setCountMap(Map<EnumReference, Integer> countMap) {
        // The new map must hold a value for every reference the count methods add to, since each
        // increment unboxes the current value.
        this.countMap = countMap;
    }

}
