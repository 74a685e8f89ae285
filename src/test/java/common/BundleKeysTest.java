package common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

import controller.Calepinea;

public class BundleKeysTest {

	/** Every text constant is read by its key from the bundle the program loads. */
	@Test
	public void everyConstantComesFromTheBundle() throws Exception {
		for (Class<?> keys : new Class<?>[] { ClpBundleKeys.class, HelpKeys.class }) {
			for (Field field : keys.getFields()) {
				String key = field.getName().toLowerCase().replace('_', '.');
				assertEquals(key, Calepinea.LANG.getString(key), field.get(null));
			}
		}
		// The stair and console directions are saved under the words common.Utils maps.
		assertEquals("Gauche", Utils.getBundledOrientationVariantToPO(ClpBundleKeys.VARIANT_LEFT));
		assertEquals(ClpBundleKeys.VARIANT_TOP_VERTICAL, Utils.getBundledOrientationVariantFromPO("Dessus vertical"));
	}
}
