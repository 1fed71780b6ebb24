/*
 * Tests three objects directly, each without a server. SdtPrinter writes printed lines and a cut
 * marker to the file named by printer.output.file. SdtRemoteConfig fetches and then applies values
 * from the properties file named by remote.config.file. SdtGAMUser gives an anonymous user with a
 * fixed UUID id. The printer and config tests set their system property first and clear it at the
 * end.
 */
package com.solnero.genexus.sd;

import static org.junit.Assert.*;

import com.dormevo.genexussecurity.SdtGAMUser;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExternalObjectsTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   @Test
   public void printsToThePrinterFile() throws Exception {
      File out = new File(tmp.getRoot(), "printer.txt");
      System.setProperty("printer.output.file", out.getPath());
      SdtPrinter printer = new SdtPrinter();
      printer.setgxTv_SdtPrinter_Printername("Front desk");
      printer.setgxTv_SdtPrinter_Dpi((short) 203);
      assertEquals("Front desk", printer.getgxTv_SdtPrinter_Printername());
      assertEquals(203, printer.getgxTv_SdtPrinter_Dpi());
      // The only device listed is the output file path.
      assertEquals(Arrays.asList(out.getPath()), printer.getdevices());
      printer.print("Boarding pass QV123");
      // The overload taking a byte writes the same plain line as print with text alone.
      printer.print("Seat 12A", (byte) 1);
      printer.cutpaper();
      assertEquals(Arrays.asList("Boarding pass QV123", "Seat 12A", "---- cut ----"), Files.readAllLines(out.toPath()));
      System.clearProperty("printer.output.file");
   }

   @Test
   public void fetchesAndAppliesRemoteConfig() throws Exception {
      File file = tmp.newFile("remote.properties");
      Files.writeString(file.toPath(), "greeting=Hello\nretries=3\nfee=2.75\nbeta=true\nlaunch=2024-05-01\n");
      System.setProperty("remote.config.file", file.getPath());
      SdtRemoteConfig config = new SdtRemoteConfig();
      assertTrue(config.fetch());
      assertEquals(1, config.getgxTv_SdtRemoteConfig_Lastfetchstatus());
      assertNotNull(config.getgxTv_SdtRemoteConfig_Lastsuccessfulfetch());
      // Fetched values are not visible until apply, so hasvalue is false between fetch and apply.
      assertFalse(config.hasvalue("greeting"));
      assertTrue(config.apply());
      assertEquals("Hello", config.getstringvalue("greeting"));
      assertEquals(3, config.getintegervalue("retries"));
      assertEquals(new BigDecimal("2.75"), config.getdecimalvalue("fee"));
      assertTrue(config.getbooleanvalue("beta"));
      // getdatevalue returns a Date; formatting it back as yyyy-MM-dd compares only the day.
      assertEquals("2024-05-01", new SimpleDateFormat("yyyy-MM-dd").format(config.getdatevalue("launch")));
      assertFalse(config.hasvalue("absent"));
      System.clearProperty("remote.config.file");
   }

   @Test
   public void currentUserIsAnonymous() {
      SdtGAMUser user = new SdtGAMUser();
      // The id survives a round trip through UUID.fromString, so it is a canonical UUID string,
      // and a second new user gets the same id.
      assertEquals(user.getid(), UUID.fromString(user.getid()).toString());
      assertEquals(user.getid(), new SdtGAMUser().getid());
      assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(user.getlogin(), user.getname(), user.getexternalid(), user.getemail()));
      assertTrue(user.isanonymous());
   }
}
