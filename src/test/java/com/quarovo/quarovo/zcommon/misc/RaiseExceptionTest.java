/*
 * Checks that raiseexception returns a one-entry message collection whose description is the
 * code's text plus ". " and the detail. Also checks that raiseexceptionprovider wraps a provider
 * code and detail in a GXAI5000 message, where "401.0" is shown as '401'.
 */
package com.quarovo.quarovo.zcommon.misc;

import static org.junit.Assert.assertEquals;

import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import org.junit.Test;

public class RaiseExceptionTest {
   @Test
   public void executeUdpReturnsTheMessage() {
      GXBaseCollection<SdtMessages_Message> m = new raiseexception(-1).executeUdp("GXAI4001", (byte) 1, "no input");
      assertEquals("GXAI4001", m.elementAt(0).getgxTv_SdtMessages_Message_Id());
      assertEquals("Text is empty. no input", m.elementAt(0).getgxTv_SdtMessages_Message_Description());
      m = new raiseexceptionprovider(-1).executeUdp("401.0", "Unauthorized", "");
      assertEquals("GXAI5000", m.elementAt(0).getgxTv_SdtMessages_Message_Id());
      assertEquals("External provider raise an error. Code: '401'. Detail: 'Unauthorized'", m.elementAt(0).getgxTv_SdtMessages_Message_Description());
   }
}
