/*
 * Runs two app procedures: level detail, whose dynamic call depends on whether an activity was
 * visited before, and offline sync, which must commit table checksums only from well-formed input.
 * Procedure state persists between runs within a test, which the visit checks rely on.
 */
package com.quadeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.IEntity;
import com.genexus.Application;
import host.Runner;
import java.util.Map;
import org.junit.Test;

public class AppProceduresTest {
   private static String levelDetail(String... inputs) throws Exception {
      // The output is an entity under Gx_Output whose Gxdyncall string holds a JSON array of one
      // call.
      return ((IEntity) Runner.run("pasajeoffline_level_detail", inputs).getProperty("Gx_Output")).optStringProperty("Gxdyncall");
   }

   @Test
   public void levelDetailGoesToDashboardOrEventStart() throws Exception {
      // The first visit starts the event (user id before company id); later ones return to the dashboard.
      assertEquals("[ \"sd:eventstart?5,10,2,0\" ]", levelDetail("vActId=5", "vEmpresaId=2", "vSecUserId=10"));
      // Same inputs a second time now route to the dashboard, so the runner keeps state between
      // calls.
      assertEquals("[ \"sd:dynamicdashboard?5,2,10,0,0,0\" ]", levelDetail("vActId=5", "vEmpresaId=2", "vSecUserId=10"));
      // A different activity id counts as a first visit again, so visits are tracked per activity.
      assertEquals("[ \"sd:eventstart?6,10,2,0\" ]", levelDetail("vActId=6", "vEmpresaId=2", "vSecUserId=10"));
   }

   @Test
   public void offlineSyncCommitsChecksumsOnlyFromWellFormedInput() {
      assertTrue(new emprendersjofflinedatabase(-1).sync("[[\"Table1\",\"abc\"],[\"Table2\",\"def\"]]"));
      Map<String, String> committed = Application.getCommittedChecksums();
      assertEquals("abc", committed.get("Table1"));
      assertEquals("def", committed.get("Table2"));
      // Missing the outer closing bracket must fail the parse.
      assertFalse(new emprendersjofflinedatabase(-1).sync("[[\"Table3\",\"ghi\"],[\"Table4\",\"jkl\"]"));
      // Here the second entry is not a nested pair, which must also fail.
      assertFalse(new emprendersjofflinedatabase(-1).sync("[[\"Table3\",\"ghi\"],\"Table4\",\"jkl\"]]"));
      // After both failures the committed checksums must be unchanged, so a partly valid input
      // commits nothing.
      assertEquals(committed, Application.getCommittedChecksums());
   }
}
