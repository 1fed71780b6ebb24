/*
 * Runs each on-device job through Runner.run with a provider whose Type is "MLK", then checks the
 * result properties and the Messages list. Helpers build the provider argument and append it to
 * each job's inputs. They also draw small PNGs into a per-test temporary folder and flatten
 * returned entities (messages, regions, Info names) into strings, so one assertEquals can compare
 * them. The images are white canvases with solid shapes, so expected labels, confidences and boxes
 * follow from pixel areas and positions. Error cases expect failures to come back as Messages
 * entries with an Id and a Description.
 */
package com.quarovo.quarovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.IEntity;
import com.artech.base.services.IPropertiesObject;
import host.Runner;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The seven on-device jobs (provider Type "MLK", Environment 2, Devicetype 1) through their top-level procedures. */
public class OnDeviceJobsTest {
   /**
    * Both entries are needed: translateErrorPaths shows that a provider holding only Id, or only
    * Key, yields "Credentials are missing".
    */
   private static final String PROPS = "{\"Key\":\"Id\",\"Value\":\"en\"},{\"Key\":\"Key\",\"Value\":\"base\"}";
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * The argument is a comma-separated run of Key/Value objects without the enclosing brackets,
    * which this method adds; Name and Type are fixed here.
    */
   private static String provider(String properties) {
      return "provider={\"Name\":\"OnDevice\",\"Type\":\"MLK\",\"Properties\":[" + properties + "]}";
   }

   /**
    * Copies the inputs into an array one slot longer and puts the standard provider in the last
    * slot, so callers pass only job-specific "name=value" inputs.
    */
   private static IPropertiesObject run(String job, String... inputs) throws Exception {
      String[] all = java.util.Arrays.copyOf(inputs, inputs.length + 1);
      all[inputs.length] = provider(PROPS);
      return Runner.run(job, all);
   }

   /**
    * The cast is unchecked; a value that is not a List fails with ClassCastException right here.
    */
   @SuppressWarnings("unchecked")
   private static List<IEntity> list(Object entities) {
      return (List<IEntity>) entities;
   }

   /** "Id: Description" of each message. */
   private static List<String> messages(IPropertiesObject out) {
      // An empty result means the job reported nothing, which tests check with List.of().
      List<String> texts = new ArrayList<>();
      for (IEntity m : list(out.getProperty("Messages")))
         texts.add(m.optStringProperty("Id") + ": " + m.optStringProperty("Description"));
      return texts;
   }

   /** A white PNG of that size with the drawing on it; its path. */
   private String png(int w, int h, Consumer<Graphics2D> draw) throws Exception {
      // TYPE_INT_RGB has no alpha, so after the white fill every pixel outside the drawing is pure
      // white, which the area-based expectations depend on.
      BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = img.createGraphics();
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, w, h);
      draw.accept(g);
      // newFile gives a fresh file with a generated name under the rule's folder, deleted after
      // the test; ImageIO writes PNG content into it whatever its name.
      File file = tmp.newFile();
      ImageIO.write(img, "png", file);
      return file.getPath();
   }

   /**
    * Returns a drawing step instead of drawing, so it can be passed to png directly or applied
    * inside a larger drawing through accept.
    */
   private static Consumer<Graphics2D> rect(Color c, int x, int y, int w, int h) {
      return g -> { g.setColor(c); g.fillRect(x, y, w, h); };
   }

   /**
    * For example, "Red 20,20 60x40" for a region labelled Red at left 20, top 20, 60 wide and 40
    * high.
    */
   private static String region(IEntity r) {
      return r.optStringProperty("label") + " " + r.optStringProperty("left") + "," + r.optStringProperty("top") + " "
            + r.optStringProperty("width") + "x" + r.optStringProperty("height");
   }

   /**
    * Keeps the returned order, so assertEquals against a list also checks ordering.
    */
   private static List<String> info(IEntity r) {
      List<String> names = new ArrayList<>();
      for (IEntity i : list(r.getProperty("Info"))) names.add(i.optStringProperty("property"));
      return names;
   }

   @Test
   public void translatesWithTheTargetLanguage() throws Exception {
      // The last property has an empty value: it is dropped with its comma, and Id and Key are read.
      IPropertiesObject out = Runner.run("quarovo.text.translate", "text=Hello my friend!", "sourceLanguage=en", "targetLanguage=es",
            provider(PROPS + ",{\"Key\":\"Region\",\"Value\":\"\"}"));
      assertEquals("[es] Hola mi amigo!", out.optStringProperty("TranslatedText"));
      assertEquals(List.of(), messages(out));
   }

   @Test
   public void detectsLanguage() throws Exception {
      IPropertiesObject out = run("quarovo.text.detectlanguage", "text=Der Hund und die Katze sind nicht hier");
      IEntity label = (IEntity) out.getProperty("OutputLabel");
      // Confidence is compared as text with three decimals.
      assertEquals("de 1.000", label.optStringProperty("label") + " " + label.optStringProperty("confidence"));
   }

   @Test
   public void classifiesByDominantColours() throws Exception {
      // The red strip is 80 pixels wide on a 200x100 image: 80*100 = 8000 of 20000 pixels is 0.400
      // red, and the other 12000 are 0.600 white.
      IPropertiesObject out = run("quarovo.image.classify", "image=" + png(200, 100, rect(Color.RED, 0, 0, 80, 100)));
      // The TreeMap sorts by label, so the toString comparison does not depend on the order the
      // job returns labels in.
      TreeMap<String, String> labels = new TreeMap<>();
      for (IEntity l : list(out.getProperty("OutputLabels"))) labels.put(l.optStringProperty("label"), l.optStringProperty("confidence"));
      assertEquals("{Red=0.400, White=0.600}", labels.toString());
   }

   @Test
   public void detectsSceneLandmarks() throws Exception {
      IPropertiesObject out = run("quarovo.image.detectscene", "image=file://" + png(200, 200, rect(Color.BLUE, 80, 10, 40, 180)));
      IEntity label = list(out.getProperty("OutputLabels")).get(0);
      assertEquals("Blue tower 0.666", label.optStringProperty("label") + " " + label.optStringProperty("confidence"));
      assertEquals(List.of("locations", "boundingBox"), info(label));
   }

   @Test
   public void recognizesTextBlocks() throws Exception {
      IPropertiesObject out = run("quarovo.image.ocr", "language=en", "image=" + png(200, 80, g -> {
         // Seven 10x30 black bars at y=20: five at 15-pixel steps, then a 40-pixel step to 120 and
         // 135. The expected "##### ##" has one mark per bar and a space at the wider gap, and the
         // block spans left 10 to right 145, so the width is 135.
         for (int x : new int[] {10, 25, 40, 55, 70, 120, 135}) rect(Color.BLACK, x, 20, 10, 30).accept(g);
      }));
      IEntity block = list(out.getProperty("OutputRegions")).get(0);
      assertEquals("##### ## 10,20 135x30", region(block));
      assertEquals(List.of("recognizedLanguages"), info(block));
   }

   @Test
   public void detectsFaces() throws Exception {
      // A 100x100 yellow square at 50,50 with two dark ovals and a bar inside it; the expected
      // face box is exactly the square.
      IPropertiesObject out = run("quarovo.image.detectfaces", "image=" + png(200, 200, g -> {
         g.setColor(Color.YELLOW);
         g.fillRect(50, 50, 100, 100);
         g.setColor(Color.BLACK);
         g.fillOval(66, 70, 14, 12);
         g.fillOval(120, 70, 14, 12);
         g.fillRect(85, 122, 30, 8);
      }));
      IEntity face = list(out.getProperty("OutputRegions")).get(0);
      assertEquals("Face 1 50,50 100x100", region(face));
      // containsAll lets extra Info entries or another order pass, while these six must be
      // present.
      assertTrue(info(face).containsAll(List.of("leftEyeOpenProbability", "rightEyeOpenProbability", "smilingProbability", "left_eye", "mouth_bottom", "face")));
   }

   @Test
   public void detectsObjects() throws Exception {
      IPropertiesObject out = run("quarovo.image.detectobjects", "image=" + png(200, 200, g -> {
         rect(Color.RED, 20, 20, 60, 40).accept(g);
         rect(Color.BLUE, 120, 100, 50, 80).accept(g);
      }));
      List<String> regions = new ArrayList<>();
      for (IEntity r : list(out.getProperty("OutputRegions"))) regions.add(region(r));
      // sort(null) uses natural String order, so the assertion ignores the order of detection.
      regions.sort(null);
      assertEquals(List.of("Blue 120,100 50x80", "Red 20,20 60x40"), regions);
   }

   @Test
   public void sentimentIsUnavailableOnTheDevice() throws Exception {
      IPropertiesObject out = run("quarovo.text.sentimentanalysis", "text=I love it", "language=en");
      // Exactly one message is expected, and no result.
      assertEquals(List.of("GXAI6001: Task 'QuaroVo.Text.SentimentAnalysis' is unavailable for Android client using On-device ML"), messages(out));
   }

   @Test
   public void translateErrorPaths() throws Exception {
      // Each provider holds only Id or only Key, and both give the same credentials message.
      for (String props : new String[] {"{\"Key\":\"Id\",\"Value\":\"en\"}", "{\"Key\":\"Key\",\"Value\":\"base\"}"}) {
         IPropertiesObject out = Runner.run("quarovo.text.translate", "text=Hello", "sourceLanguage=en", "targetLanguage=es", provider(props));
         assertEquals(List.of("GXAI4000: Credentials are missing"), messages(out));
      }
      // When source and target language are equal, the text comes back unchanged and no message is
      // added.
      IPropertiesObject same = run("quarovo.text.translate", "text=Hello", "sourceLanguage=en", "targetLanguage=en");
      assertEquals("Hello", same.optStringProperty("TranslatedText"));
      assertEquals(List.of(), messages(same));
      assertEquals(List.of("GXAI4001: Text is empty"), messages(run("quarovo.text.translate", "text=", "sourceLanguage=en", "targetLanguage=es")));
      assertEquals(List.of("GXAI4004: Target language is empty"), messages(run("quarovo.text.translate", "text=Hello", "sourceLanguage=en", "targetLanguage=")));
   }

   @Test
   public void imageErrorPaths() throws Exception {
      // The file's content is not an image; the expected message carries the file name.
      File notes = tmp.newFile("notes.txt");
      Files.writeString(notes.toPath(), "not an image");
      assertEquals(List.of("GXAI5000: External provider raise an error. Code: '3'. Detail: 'Image 'notes.txt' can't be read'"),
            messages(run("quarovo.image.classify", "image=" + notes.getPath())));
      // A blank white 50x50 image gives "There is no result" rather than an empty region list.
      assertEquals(List.of("GXAI1000: There is no result"), messages(run("quarovo.image.detectobjects", "image=" + png(50, 50, g -> { }))));
      // detectscene also checks credentials: Id alone, without Key, is rejected.
      assertEquals(List.of("GXAI4000: Credentials are missing"), messages(Runner.run("quarovo.image.detectscene",
            "image=" + png(50, 50, g -> { }), provider("{\"Key\":\"Id\",\"Value\":\"en\"}"))));
   }
}
