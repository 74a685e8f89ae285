/*
 * Converts orientation variant names between French labels and ClpBundleKeys constants, in both
 * directions. Input that matches none of the five known values comes back unchanged.
 */
package common;

public class Utils {

  /**
   * Unknown labels match no case, so the initial copy is returned as given. A null argument throws
   * NullPointerException from the string switch.
   */
  public static String getBundledOrientationVariantFromPO(String variantPO) {
    String variant = variantPO;
  	switch (variantPO) {
  	  case "Droite":
  		  variant = ClpBundleKeys.VARIANT_RIGHT;
  	    break;
  	  case "Gauche":
      	variant = ClpBundleKeys.VARIANT_LEFT;
  	    break;
  	  case "Face":
      	variant = ClpBundleKeys.VARIANT_FRONT;
  	    break;
  	  case "Dessus horizontal":
      	variant = ClpBundleKeys.VARIANT_TOP_HORIZONTAL;
  	    break;
  	  case "Dessus vertical":
      	variant = ClpBundleKeys.VARIANT_TOP_VERTICAL;
  	    break;
  	}  
  	return variant;
  }

  /**
   * Compares against each constant in turn, keeping the input when none matches. A null argument
   * throws NullPointerException at the first equals call.
   */
  public static String getBundledOrientationVariantToPO(String variant) {
    String variantPO = variant;
    if (variant.equals(ClpBundleKeys.VARIANT_RIGHT)) {
      variantPO =  "Droite";
    } else if (variant.equals(ClpBundleKeys.VARIANT_LEFT)) {
      variantPO =  "Gauche";
    } else if (variant.equals(ClpBundleKeys.VARIANT_FRONT)) {
      variantPO =  "Face";
    } else if (variant.equals(ClpBundleKeys.VARIANT_TOP_HORIZONTAL)) {
    	variantPO =  "Dessus horizontal";
    } else if (variant.equals(ClpBundleKeys.VARIANT_TOP_VERTICAL)) {
    	variantPO =  "Dessus vertical";
    }
    return variantPO;
  }
}
