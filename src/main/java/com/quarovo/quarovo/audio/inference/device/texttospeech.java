/*
 * Produces audio from text for a given voice type and locale, through either an on-device wrapper
 * or a remote cloud procedure. The props-based execute reads text, voiceType, locale and provider,
 * runs the typed execute, then writes the messages and the trimmed audio string back to props.
 * Each typed entry copies its arguments into fields and initialize clears working state.
 * privateExecute chooses the route, and cleanup hands messages and audio back through the caller's
 * arrays.
 */
package com.quarovo.quarovo.audio.inference.device;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXDbFile;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

public final  class texttospeech extends GXProcedure implements IGxProcedure
{
   @Override
   public boolean execute(IPropertiesObject props)
   {
      SdtProvider inSdtProvider = new SdtProvider();
      // No incoming outMessages property is read here, so the output list holds only what the run
      // produces.
      GXBaseCollection<SdtMessages_Message>[] outOutMessages = new GXBaseCollection[]{new GXBaseCollection<>(SdtMessages_Message.class, "internal", "")};
      String[] outAudio = new String[]{""};

      String i_Text = props.optStringProperty("text");
      String i_VoiceType = props.optStringProperty("voiceType");
      String i_Locale = props.optStringProperty("locale");
      IEntity entInSdtProvider = (IEntity)props.getProperty("provider");
      if (entInSdtProvider != null)
	      inSdtProvider.entitytosdt(entInSdtProvider);
      // If the provider entity was absent, a default-constructed SdtProvider is passed, and its
      // type still drives the route choice.
      execute(i_Text,
              i_VoiceType,
              i_Locale,
              inSdtProvider,
              outOutMessages,
              outAudio);
      
      IEntityList colEnt_OutMessages = AndroidContext.ApplicationContext.createEntityList();
      SdtMessages_Message sdtItem17 ;
      if (outOutMessages[0] != null)
      {
      for (int idx16 =0; idx16 < outOutMessages[0].size(); idx16++)
      {
         sdtItem17 =  (SdtMessages_Message)outOutMessages[0].elementAt(idx16) ;
      
         IEntity entItem_OutMessages = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null,colEnt_OutMessages);
         sdtItem17.sdttoentity(entItem_OutMessages);
            colEnt_OutMessages.add(entItem_OutMessages);
         }
      }
      props.setProperty("outMessages", colEnt_OutMessages);
      // The audio string is trimmed of surrounding spaces before it is placed on props under
      // "Audio".
      props.setProperty("Audio", GXutil.trim(outAudio[0]));
      return true;
   }



   public texttospeech( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(texttospeech.class ), "");
   }

   public texttospeech( int remoteHandle ,
                        ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns the audio directly through a private one-element array that cleanup fills. aP4 is
    * kept only as the slot that receives the run's messages.
    */
   public String executeUdp( String aP0 ,
                             String aP1 ,
                             String aP2 ,
                             SdtProvider aP3 ,
                             GXBaseCollection<SdtMessages_Message>[] aP4 )
   {
      text = aP0;
      voiceType = aP1;
      locale = aP2;
      sdtProvider = aP3;
      this.outMessagesRef = aP4;
      this.audioRef = new String[] {""} ;
      initialize();
      privateExecute();
      return audioRef[0] ;
   }

   /**
    * aP4 and aP5 each need at least one element, because cleanup writes element 0 of both.
    */
   public void execute( String aP0 ,
                        String aP1 ,
                        String aP2 ,
                        SdtProvider aP3 ,
                        GXBaseCollection<SdtMessages_Message>[] aP4 ,
                        String[] aP5 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
   }

   private void execute_int( String aP0 ,
                             String aP1 ,
                             String aP2 ,
                             SdtProvider aP3 ,
                             GXBaseCollection<SdtMessages_Message>[] aP4 ,
                             String[] aP5 )
   {
      texttospeech.this.text = aP0;
      texttospeech.this.voiceType = aP1;
      texttospeech.this.locale = aP2;
      texttospeech.this.sdtProvider = aP3;
      this.outMessagesRef = aP4;
      this.audioRef = aP5;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Recreated even though initialize already built one, so each run starts with an empty
      // message list.
      outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      // The device wrapper is used only when the provider type is exactly "MLK" and the client
      // device type value is 1. Everything else goes to the cloud procedure.
      if ( ( GXutil.strcmp(sdtProvider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
      {
         // The args arrays carry values into and out of the wrapper's by-reference parameters.
         // audio is reassigned from audioArgs afterwards, since the wrapper writes its result
         // there.
         tempAudio = audio;
         messagesArgs[0] = outMessages;
         audioArgs[0] = tempAudio;
         new com.quarovo.quarovo.zprovider.mlk.wrap.audio.texttospeech(remoteHandle, context).execute( text, voiceType, locale, sdtProvider, messagesArgs, audioArgs) ;
         outMessages = messagesArgs[0];
         tempAudio = audioArgs[0];
         audio = tempAudio;
      }
      else
      {
         // Cloud route: named properties plus the provider as JSON are sent via callgxrest, and
         // the response comes back in propertiesArgs.
         objectName = "QuaroVo.Audio.Inference.Cloud.TextToSpeech";
         objectProperties.set("text", text);
         objectProperties.set("voiceType", voiceType);
         objectProperties.set("locale", locale);
         objectProperties.set("provider", sdtProvider.toJSonString(false, true));
         tempProperties = objectProperties;
         messagesArgs[0] = outMessages;
         propertiesArgs[0] = tempProperties;
         new callgxrest(remoteHandle, context).execute( objectName, objectProperties, messagesArgs, propertiesArgs) ;
         outMessages = messagesArgs[0];
         tempProperties = propertiesArgs[0];
         objectProperties = tempProperties;
         // The returned audio is the raw string under the response key "Audio"; this is the value
         // cleanup passes to the caller.
         audio = objectProperties.get("Audio");
         audioUrl = GXDbFile.pathToUrl( objectProperties.get(httpContext.getMessage("Audio", "")), context.getHttpContext());
      }
      cleanup();
   }

   @Override
   protected void cleanup( )
   {
      // Publishing into the caller's slots happens only here, so every route must reach cleanup
      // for its results to be seen.
      this.outMessagesRef[0] = outMessages;
      this.audioRef[0] = audio;
      CloseOpenCursors();
      exitApplication();
   }

   @Override
   public void initialize( )
   {
      // Resets all working fields per call. With audio reset to "", a route that yields nothing
      // hands "" back to the caller.
      outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      audio = "";
      tempAudio = "";
      audioArgs = new String[1] ;
      objectName = "";
      objectProperties = new GXProperties();
      tempProperties = new GXProperties();
      messagesArgs = new GXBaseCollection[1] ;
      propertiesArgs = new GXProperties[1] ;
      audioUrl = "";
   }

   protected void CloseOpenCursors( )
   {
   }

	private SdtProvider sdtProvider;
   private GXBaseCollection<SdtMessages_Message> outMessages
;
   private String text;
   private String voiceType;
   private String locale;
   private String objectName;
   private GXProperties objectProperties;
   private String audioUrl;
   private String audio;
   private String tempAudio;
   private String[] audioArgs;
   private GXBaseCollection<SdtMessages_Message>[] outMessagesRef;
   private String[] audioRef;
   private GXBaseCollection<SdtMessages_Message>[] messagesArgs;
   private GXProperties tempProperties;
   private GXProperties[] propertiesArgs;
}
