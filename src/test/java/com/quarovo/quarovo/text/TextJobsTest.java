/*
 * Runs the text jobs with a provider of Type CLOUD, so their requests go to the local server that
 * TestServer starts once for the class. Tests check translated text, labels and scores, a traced
 * run, and that the logged request is valid JSON. They also check that bad input, a wrong URL and
 * an unreachable port come back as messages. The error test repoints the app.server.url and
 * http.host.override system properties, then restores them from the stored server so later tests
 * still reach it.
 */
package com.quarovo.quarovo.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import host.AppServer;
import host.Runner;
import host.TestServer;
import java.net.ServerSocket;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/** The text jobs through the app server stand-in (a provider whose Type is not "MLK"). */
public class TextJobsTest {
   private static final String CLOUD = "provider={\"Name\":\"Cloud\",\"Type\":\"CLOUD\",\"Properties\":[]}";
   /**
    * Kept so errorsComeBackAsMessages can reset both URL properties to this server afterwards.
    */
   private static AppServer server;

   @BeforeClass
   public static void start() throws Exception {
      server = TestServer.start();
   }

   /**
    * List.get(0) throws when the job returned no messages, so callers use it only where a message
    * is expected.
    */
   private static IEntity firstMessage(IPropertiesObject out) {
      return ((List<IEntity>) out.getProperty("Messages")).get(0);
   }

   @Test
   public void translate() throws Exception {
      IPropertiesObject out = Runner.run("quarovo.text.translate", "text=Hello world, good cat", "sourceLanguage=en", "targetLanguage=es", CLOUD);
      assertEquals("hola mundo bueno gato", out.optStringProperty("TranslatedText"));
   }

   @Test
   public void translateWithTraceOn() throws Exception {
      // Sets GXAI_TRACE in the shared app session for this call only; the finally block removes it
      // so it cannot affect other tests using the same session.
      AndroidContext.ApplicationContext.getAndroidSession().put("GXAI_TRACE", "true");
      try {
         IPropertiesObject out = Runner.run("quarovo.text.translate", "text=good cat", "sourceLanguage=en", "targetLanguage=es", CLOUD);
         assertEquals("bueno gato", out.optStringProperty("TranslatedText"));
      } finally {
         AndroidContext.ApplicationContext.getAndroidSession().remove("GXAI_TRACE");
      }
   }

   @Test
   public void translateTextWrappedInBraces() {
      // Calls translate directly rather than through Runner; the provider is parsed from CLOUD
      // with its "provider=" prefix cut off.
      com.quarovo.quarovo.configuration.SdtProvider provider = new com.quarovo.quarovo.configuration.SdtProvider();
      provider.fromJSonString(CLOUD.substring("provider=".length()), null);
      // A one-element array serves as the messages out-parameter of executeUdp.
      GXBaseCollection<SdtMessages_Message>[] messages = new GXBaseCollection[] { new GXBaseCollection<>(SdtMessages_Message.class, "Message", "") };
      // Text wrapped in braces or in brackets gives the same translation as the bare words.
      assertEquals("bueno gato", new translate(-1).executeUdp("{good cat}", "en", "es", provider, messages));
      assertEquals("bueno gato", new translate(-1).executeUdp("[good cat]", "en", "es", provider, messages));
   }

   @Test
   public void requestLogStaysJson() throws Exception {
      // System.err is swapped for a UTF-8 buffer to capture the request log and is restored in
      // finally, even if the job throws.
      java.io.PrintStream err = System.err;
      java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
      System.setErr(new java.io.PrintStream(log, true, "UTF-8"));
      try {
         Runner.run("quarovo.text.translate", "text=He said \"good\" \\ cat", "sourceLanguage=en", "targetLanguage=es", CLOUD);
      } finally {
         System.setErr(err);
      }
      // Takes the first logged line and strips the "DEBUG [CallGxRest] " prefix; the rest must
      // parse as a JSON object even though the text holds quotes and a backslash.
      String request = log.toString("UTF-8").split("\n")[0].replace("DEBUG [CallGxRest] ", "");
      assertTrue(com.google.gson.JsonParser.parseString(request).isJsonObject());
   }

   @Test
   public void detectLanguage() throws Exception {
      IPropertiesObject out = Runner.run("quarovo.text.detectlanguage", "text=Le chat est dans la maison", CLOUD);
      assertEquals("fr", ((IEntity) out.getProperty("OutputLabel")).optStringProperty("label"));
   }

   @Test
   public void sentimentAnalysis() throws Exception {
      IPropertiesObject out = Runner.run("quarovo.text.sentimentanalysis", "text=I love this great song but the end is bad", "language=en", CLOUD);
      assertEquals("0.667", out.optStringProperty("Score"));
   }

   @Test
   public void keyPhrases() throws Exception {
      IPropertiesObject out = Runner.run("quarovo.text.keyphrases", "text=The dog chased the cat and the cat ran", "language=en", CLOUD);
      // Labels is returned as a JSON array string, compared exactly, order included.
      assertEquals("[\"cat\",\"dog\",\"chased\"]", out.optStringProperty("Labels"));
   }

   @Test
   public void extractEntities() throws Exception {
      IPropertiesObject out = Runner.run("quarovo.text.extractentities", "text=The letter Ada Lovelace sent to Charles Babbage from London", "language=en", CLOUD);
      assertEquals("[\"Ada Lovelace\",\"Charles Babbage\",\"London\"]", out.optStringProperty("Labels"));
   }

   @Test
   public void errorsComeBackAsMessages() throws Exception {
      String noName = "provider={\"Name\":\"\",\"Type\":\"CLOUD\",\"Properties\":[]}";
      // An empty provider Name gives GXAI6000; a missing targetLanguage gives GXAI4004;
      // whitespace-only text for sentiment gives GXAI4001.
      assertEquals("GXAI6000", firstMessage(Runner.run("quarovo.text.translate", "text=hello", "targetLanguage=es", noName)).optStringProperty("Id"));
      assertEquals("GXAI4001", firstMessage(Runner.run("quarovo.text.sentimentanalysis", "text= ", CLOUD)).optStringProperty("Id"));
      assertEquals("GXAI4004", firstMessage(Runner.run("quarovo.text.translate", "text=hello", CLOUD)).optStringProperty("Id"));
      try {
         // Adding "/rest" points at a path the server does not serve, and the HTTP status comes
         // back as the message Id "404.00".
         System.setProperty("app.server.url", server.url() + "/rest");
         assertEquals("404.00", firstMessage(Runner.run("quarovo.text.detectlanguage", "text=hello", CLOUD)).optStringProperty("Id"));
         int closed;
         // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
         // the next call fails to connect; the Id is "0.00" and the description contains
         // "Connect".
         try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
         }
         System.setProperty("app.server.url", "http://127.0.0.1:" + closed);
         System.setProperty("http.host.override", "127.0.0.1:" + closed);
         IEntity message = firstMessage(Runner.run("quarovo.text.keyphrases", "text=hello", CLOUD));
         assertEquals("0.00", message.optStringProperty("Id"));
         assertTrue(message.optStringProperty("Description"), message.optStringProperty("Description").contains("Connect"));
      } finally {
         // Restores both properties whatever happened, since the server outlives this test.
         System.setProperty("app.server.url", server.url());
         System.setProperty("http.host.override", server.hostPort());
      }
   }
}
