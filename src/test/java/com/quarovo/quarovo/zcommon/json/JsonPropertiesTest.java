/*
 * Checks that jsonproperties reads a stringJson property holding a Key/Value array and stores,
 * under properties, a GXProperties map in which each Key gives its Value.
 */
package com.quarovo.quarovo.zcommon.json;

import static org.junit.Assert.assertEquals;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IPropertiesObject;
import com.genexus.util.GXProperties;
import org.junit.Test;

public class JsonPropertiesTest {
   @Test
   public void namedPropertiesCallGivesTheMap() {
      IPropertiesObject props = AndroidContext.ApplicationContext.createPropertyObject();
      props.setProperty("stringJson", "[{\"Key\":\"Id\",\"Value\":\"en\"},{\"Key\":\"Key\",\"Value\":\"base\"}]");
      new jsonproperties(-1).execute(props);
      assertEquals("base", ((GXProperties) props.getProperty("properties")).get("Key"));
   }
}
