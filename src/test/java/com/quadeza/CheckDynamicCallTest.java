/*
 * Checks that checkdynamiccall sets IsOK to "true" for a call naming a known panel, with or
 * without arguments after "?", and to "false" for an unknown name or an empty call.
 */
package com.quadeza;

import static org.junit.Assert.assertEquals;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IPropertiesObject;
import org.junit.Test;

public class CheckDynamicCallTest {
   private static String isOk(String call) {
      IPropertiesObject obj = AndroidContext.ApplicationContext.createPropertyObject();
      obj.setProperty("Call", call);
      new checkdynamiccall(-1).execute(obj);
      // IsOK is read back as text, so the asserts compare "true" and "false" strings.
      return obj.optStringProperty("IsOK");
   }

   @Test
   public void namesOneOfItsPanels() {
      assertEquals("true", isOk("sd:SDTracks"));
      assertEquals("true", isOk("sd:SDMySessions?5,2"));
      assertEquals("false", isOk("sd:Unknown"));
      assertEquals("false", isOk(""));
   }
}
