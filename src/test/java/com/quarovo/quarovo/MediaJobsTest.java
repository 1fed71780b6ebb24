/*
 * Runs image, audio and video procedures through the host runner against one test server started
 * for the whole class, always passing the cloud provider argument. Input files are generated into
 * a per-test temporary folder: a PNG or GIF with two coloured boxes, and a 16 kHz mono WAV with
 * two tone bursts. Results are compared through the toString form of output properties, as exact
 * text or regular expressions over label, confidence and box geometry. The last tests check that
 * empty files, missing paths, empty text and unknown video ids come back as messages with set ids,
 * and that executeUdp fills the messages array it is given.
 */
package com.quarovo.quarovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXDbFile;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.configuration.SdtProvider;
import host.AppServer;
import host.Runner;
import host.TestServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Audio, image and video jobs through the app server stand-in, with the files uploaded first. */
public class MediaJobsTest {
   /**
    * Provider JSON passed as a name=value argument, with an empty Properties list.
    */
   private static final String CLOUD = "provider={\"Name\":\"Cloud\",\"Type\":\"CLOUD\",\"Properties\":[]}";

   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   private static AppServer server;

   @BeforeClass public static void start() throws Exception {
      server = TestServer.start();
   }

   @AfterClass public static void stop() {
      server.stop();
   }

   /** 60x40, white, a red 20x10 box at (5,5) and a blue 15x15 box at (40,20). */
   private String picture(String name) throws Exception {
      BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.WHITE); g.fillRect(0, 0, 60, 40);
      g.setColor(Color.RED); g.fillRect(5, 5, 20, 10);
      g.setColor(Color.BLUE); g.fillRect(40, 20, 15, 15);
      File file = tmp.newFile(name);
      // The format name is everything after the first dot, so "shapes.png" writes PNG and
      // "clip.gif" writes GIF.
      ImageIO.write(image, name.substring(name.indexOf('.') + 1), file);
      return file.getPath();
   }

   private String image(String job, String key) throws Exception {
      // newFile fails if the file already exists, so this helper can run only once per test.
      return Runner.run("quarovo.image." + job, "image=" + picture("shapes.png"), CLOUD).getProperty(key).toString();
   }

   private static String messages(IPropertiesObject result) {
      return result.getProperty("Messages").toString();
   }

   @Test public void classifyNamesTheDominantColours() throws Exception {
      // The confidences equal pixel shares of the 2400-pixel image: white 1975/2400 = 0.823, blue
      // 225/2400 = 0.094, red 200/2400 = 0.083.
      assertEquals("[{label=white, confidence=0.823, Info=[]}, {label=blue, confidence=0.094, Info=[]}, {label=red, confidence=0.083, Info=[]}]",
         image("classify", "OutputLabels"));
   }

   @Test public void detectSceneDescribesLightColourAndShape() throws Exception {
      // 0.823 again equals the white share, and 0.667 is 40/60, the image's height over its width.
      assertEquals("[{label=bright scene, confidence=1.000, Info=[]}, {label=muted scene, confidence=0.823, Info=[]}, {label=landscape, confidence=0.667, Info=[]}]",
         image("detectscene", "OutputLabels"));
   }

   @Test public void ocrFindsTheRegionsWithContent() throws Exception {
      String regions = image("ocr", "OutputRegions");
      // The blue box, 225 pixels, is expected before the red one, 200 pixels; the trailing .*
      // leaves the rest of each entry open.
      assertTrue(regions, regions.matches("\\[\\{label=\\[stand-in: text not read], confidence=1.000, top=20, left=40, width=15, height=15.*top=5, left=5, width=20, height=10.*"));
   }

   @Test public void detectFacesAnswersContentRegions() throws Exception {
      String regions = image("detectfaces", "OutputRegions");
      assertTrue(regions, regions.matches("\\[\\{label=content region \\(stand-in: no face recognition\\), confidence=1.000, top=20, left=40, width=15, height=15.*top=5, left=5, width=20, height=10.*"));
   }

   @Test public void detectObjectsNamesEachShapeByColour() throws Exception {
      String regions = image("detectobjects", "OutputRegions");
      // This pattern has no trailing .*, so exactly two regions with empty Info lists must come
      // back.
      assertTrue(regions, regions.matches("\\[\\{label=blue object, confidence=1.000, top=20, left=40, width=15, height=15, Info=\\[]}, \\{label=red object, confidence=1.000, top=5, left=5, width=20, height=10, Info=\\[]}]"));
   }

   @Test public void speechToTextDescribesTheRecording() throws Exception {
      // 0.5 s tone, 0.5 s silence, 0.25 s tone at 16 kHz
      byte[] pcm = new byte[2 * 20000];
      for (int i = 0; i < 20000; i++) {
         int s = i < 8000 || i >= 16000 ? (int) (6000 * Math.sin(i / 5.0)) : 0;
         // Low byte first, matching the signed little-endian format given to AudioFormat;
         // amplitude 6000 stays well inside the 16-bit range.
         pcm[2 * i] = (byte) s; pcm[2 * i + 1] = (byte) (s >> 8);
      }
      File wav = tmp.newFile("talk.wav");
      AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(16000, 16, 1, true, false), 20000), AudioFileFormat.Type.WAVE, wav);
      IPropertiesObject result = Runner.run("quarovo.audio.speechtotext", "audio=" + wav.getPath(), "locale=en-US", CLOUD);
      assertEquals("{text=[stand-in transcription, no words recognised] 1.25 s of audio at 16000 Hz, 2 sound segment(s) (en-US), confidence=0.600, Info=[]}",
         result.getProperty("OutputText").toString());
   }

   @Test public void textToSpeechWritesAudioAsLongAsTheText() throws Exception {
      // The result is a file path that GXDbFile.pathToUrl turns into a URL to open.
      String audio = Runner.run("quarovo.audio.texttospeech", "text=Hello there", "voiceType=Female", "locale=en-US", CLOUD).optStringProperty("Audio");
      try (InputStream in = new URL(GXDbFile.pathToUrl(audio, null)).openStream();
           AudioInputStream sound = AudioSystem.getAudioInputStream(new java.io.BufferedInputStream(in))) {
         // Expects 1600 frames per character: "Hello there" has 11, so 17600 frames.
         assertEquals(11 * 1600, sound.getFrameLength());
      }
   }

   @Test public void videoIsProcessedThenAnalyzed() throws Exception {
      String clip = picture("clip.gif");
      String videoId = Runner.run("quarovo.video.process", "video=" + clip, "locale=en-US", "callbackObject=", CLOUD).optStringProperty("VideoId");
      // The id keeps the uploaded file's extension, which the analysis then repeats in its
      // category label.
      assertTrue(videoId, videoId.endsWith(".gif"));
      String analysis = Runner.run("quarovo.video.analyze", "videoId=" + videoId, CLOUD).getProperty("OutputAnalysis").toString();
      // The byte size in the label is read from disk at assert time, so the check does not depend
      // on how large the GIF encoder made the file.
      assertTrue(analysis, analysis.startsWith("{Completed=true, VideoId=" + videoId + ", Progress=100.00, Speeches=[], Categories=[{label=gif video, "
         + Files.size(new File(clip).toPath()) + " bytes, confidence=1.000, Info=[]}, {label=white, confidence=0.823"));
      assertTrue(analysis, analysis.contains("OCRs=[{label=[stand-in: text not read], confidence=1.000, top=20, left=40, width=15, height=15"));
   }

   @Test public void failedUploadsAndMissingInputsComeBackAsMessages() throws Exception {
      String empty = tmp.newFile("empty.png").getPath();
      String result = messages(Runner.run("quarovo.image.classify", "image=" + empty, CLOUD));
      // A zero-byte image must be rejected, with status 400 in the message text.
      assertTrue(result, result.contains("Id=GXAI6003") && result.contains("Code: '400'"));
      result = messages(Runner.run("quarovo.audio.speechtotext", "audio=/no/such/file.wav", "locale=en-US", CLOUD));
      assertTrue(result, result.contains("Id=GXAI6003") && result.contains("/no/such/file.wav"));
      result = messages(Runner.run("quarovo.audio.texttospeech", "text=", "voiceType=Male", "locale=en-US", CLOUD));
      assertTrue(result, result.contains("Id=GXAI4001"));
      result = messages(Runner.run("quarovo.video.analyze", "videoId=unknown.mp4", CLOUD));
      assertTrue(result, result.contains("Id=GXAI4019"));
   }

   @Test public void detectObjectsAndSceneExecuteUdpReturnTheirMessages() {
      // A one-slot array acts as an out parameter, so executeUdp can fill or replace the
      // collection it holds.
      @SuppressWarnings("unchecked")
      GXBaseCollection<SdtMessages_Message>[] messages = new GXBaseCollection[] { new GXBaseCollection<>(SdtMessages_Message.class, "Message", "GeneXus") };
      new com.quarovo.quarovo.image.detectobjects(-1).executeUdp("x.png", new SdtProvider(), messages);
      assertEquals("GXAI6000", messages[0].elementAt(0).getgxTv_SdtMessages_Message_Id());
      // Emptying the slot checks that detectscene creates a message collection itself when given
      // none.
      messages[0] = null;
      new com.quarovo.quarovo.image.detectscene(-1).executeUdp("x.png", new SdtProvider(), messages);
      assertEquals("GXAI6000", messages[0].elementAt(0).getgxTv_SdtMessages_Message_Id());
   }
}
