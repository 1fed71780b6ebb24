/*
 * Serves as the public text-to-speech entry point. It validates the provider, delegates to either
 * the device-level procedure or a cloud object run through the application context, and reports
 * problems as messages rather than exceptions. The props-based execute unpacks text, voiceType,
 * locale, provider and Messages, calls the typed execute, then writes Messages and the trimmed
 * Audio back. privateExecute checks the provider name and picks a route from the runtime
 * environment. If no audio and no messages came back, it adds a failure message; every exit passes
 * through cleanup, which publishes both results.
 */
package com.quarovo.quarovo.audio;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class texttospeech extends GXProcedure implements IGxProcedure
{
   @Override
   public boolean execute(IPropertiesObject props)
   {
      SdtProvider inSdt_Provider_SDT1 = new SdtProvider();
      GXBaseCollection<SdtMessages_Message>[] outMessages = new GXBaseCollection[]{new GXBaseCollection<>(SdtMessages_Message.class, "internal", "")};
      String[] outAudio = new String[]{""};

      String i_Text = props.optStringProperty("text");
      String i_VoiceType = props.optStringProperty("voiceType");
      String i_Locale = props.optStringProperty("locale");
      // When no provider entity is supplied, the default SdtProvider is used. Whether that passes
      // the name check in privateExecute depends on its default name value.
      IEntity entSdt_Provider_SDT1 = (IEntity)props.getProperty("provider");
      if (entSdt_Provider_SDT1 != null)
	      inSdt_Provider_SDT1.entitytosdt(entSdt_Provider_SDT1);
      // Incoming Messages are copied into the slot. privateExecute then builds a new collection,
      // so the caller receives only messages produced by this run.
      List cols_Messages = (List)props.getProperty("Messages");
      if (cols_Messages != null)
      {
      for (Object objcol_Messages : cols_Messages)
          {
      SdtMessages_Message col_Messages = new SdtMessages_Message();
		col_Messages.entitytosdt((IEntity)objcol_Messages);
         outMessages[0].add(col_Messages);
      }
		}
		
      execute(i_Text,
              i_VoiceType,
              i_Locale,
              inSdt_Provider_SDT1,
              outMessages,
              outAudio);
      
      IEntityList colEnt_Messages = AndroidContext.ApplicationContext.createEntityList();
      SdtMessages_Message sdtItem30 ;
      if (outMessages[0] != null)
      {
      for (int idx29 =0; idx29 < outMessages[0].size(); idx29++)
      {
         sdtItem30 =  (SdtMessages_Message)outMessages[0].elementAt(idx29) ;
      
         IEntity entItem_Messages = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null,colEnt_Messages);
         sdtItem30.sdttoentity(entItem_Messages);
            colEnt_Messages.add(entItem_Messages);
         }
      }
      props.setProperty("Messages", colEnt_Messages);
      // Audio is trimmed before being returned on props.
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
    * Returns the audio directly. Messages still come back by replacing element 0 of aP4, so aP4
    * must not be empty.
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
      messages = aP4[0];
      this.messagesRef = aP4;
      this.audioRef = new String[] {""} ;
      initialize();
      privateExecute();
      return audioRef[0] ;
   }

   public void execute( String aP0 ,
                        String aP1 ,
                        String aP2 ,
                        SdtProvider aP3 ,
                        GXBaseCollection<SdtMessages_Message>[] aP4 ,
                        String[] aP5 )
   {
      // aP4 and aP5 need at least one element each; execute_int reads aP4[0] and cleanup writes
      // element 0 of both.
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
      texttospeech.this.messages = aP4[0];
      this.messagesRef = aP4;
      this.audioRef = aP5;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Each run starts with an empty message list; later checks rely on its size reflecting only
      // this run.
      messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      // An empty provider name ends the run immediately with message GXAI6000, whose description
      // is looked up through gxdomainexception. Audio stays "" from initialize.
      if ( GXutil.strcmp("", sdtProvider.getgxTv_SdtProvider_Name()) == 0 )
      {
         exceptionId = "GXAI6000";
         errorMessage = new SdtMessages_Message(remoteHandle, context);
         errorMessage.setgxTv_SdtMessages_Message_Type((byte)(1));
         errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
         errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
         messages.add(errorMessage, 0);
         returnInSub = true;
         // cleanup must run before returning so the error message reaches the caller's array.
         cleanup();
         return;
      }
      // A runtime environment value of 2 selects the device-level procedure; any other value runs
      // the cloud object through the application context.
      if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
      {
         tempAudio = audio;
         messagesArgs[0] = messages;
         audioArgs[0] = tempAudio;
         new com.quarovo.quarovo.audio.inference.device.texttospeech(remoteHandle, context).execute( text, voiceType, locale, sdtProvider, messagesArgs, audioArgs) ;
         messages = messagesArgs[0];
         tempAudio = audioArgs[0];
         audio = tempAudio;
      }
      else
      {
         tempAudio = audio;
         // Arguments go to the cloud object positionally under keys "0" to "3": trimmed text,
         // trimmed voiceType, trimmed locale, then the provider converted to a Provider entity.
         inProperties        = AndroidContext.ApplicationContext.createPropertyObject();
         inProperties.setProperty("0", GXutil.trim(text));
         inProperties.setProperty("1", GXutil.trim(voiceType));
         inProperties.setProperty("2", GXutil.trim(locale));
         inProvider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null );
       
         if(sdtProvider != null)
         {
         sdtProvider.sdttoentity(inProvider);
         }
         
         inProperties.setProperty("3", inProvider);
         messagesArgs[0] = messages;
         audioArgs[0] = tempAudio;
         /* Runs the cloud procedure through the application context */
         outProperties  = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.audio.inference.cloud.texttospeech", inProperties);
         // If the call returns no properties, messages keeps the empty collection from the start
         // of the run and audio stays "". That combination triggers the GXAI6001 message below.
         if ( outProperties != null )
         {
            // The collection is replaced rather than appended to, so only messages from the cloud
            // result are kept.
            messages = new GXBaseCollection<SdtMessages_Message>();

            // Results also come back positionally: key "1" holds the list of message entities and
            // key "2" the audio string.
            outMessages = (List)(outProperties.getProperty("1"));
            if ( outMessages != null )
            {
               for ( IEntity ent_msg : outMessages )
               {
                  SdtMessages_Message msg = new SdtMessages_Message();
                  msg.entitytosdt(ent_msg);
                  messages.add(msg);
               }
            }
            tempAudio = outProperties.optStringProperty("2");
         }
         audio = tempAudio;
      }
      // audioUrl keeps the "" set by initialize, so this fires whenever a route returns empty
      // audio and no messages. For example, a cloud result with "2" empty and "1" an empty list
      // produces GXAI6001.
      if ( (GXutil.strcmp("", audio)==0) && (GXutil.strcmp("", audioUrl)==0) && (messages.size() == 0) )
      {
         exceptionId = "GXAI6001";
         errorMessage = new SdtMessages_Message(remoteHandle, context);
         errorMessage.setgxTv_SdtMessages_Message_Type((byte)(0));
         errorMessage.setgxTv_SdtMessages_Message_Id(exceptionId);
         errorMessage.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
         // The description template is filled in three steps: %1 becomes programName, %2 the
         // description of the provider type, and %3 the environment name fetched below.
         errorMessage.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%1", programName));
         errorMessage.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,sdtProvider.getgxTv_SdtProvider_Type())));
         // tempAudio and audioArgs are reused as the output slot for environmentname. audio itself
         // has already been checked and stays "".
         tempAudio = "";
         audioArgs[0] = "";
         new environmentname(remoteHandle, context).execute( audioArgs) ;
         tempAudio = audioArgs[0];
         errorMessage.setgxTv_SdtMessages_Message_Description(GXutil.strReplace( errorMessage.getgxTv_SdtMessages_Message_Description(), "%3", tempAudio));
         // The message is inserted at index 0 of a list that is empty at this point, and cleanup
         // then returns it with audio "".
         messages.add(errorMessage, 0);
         returnInSub = true;
         cleanup();
         return;
      }
      cleanup();
   }

   @Override
   protected void cleanup( )
   {
      // All three exits of privateExecute end here, writing messages and audio into the caller's
      // slots.
      this.messagesRef[0] = messages;
      this.audioRef[0] = audio;
      CloseOpenCursors();
      exitApplication();
   }

   @Override
   public void initialize( )
   {
      // Resets per-call state. programName ends as "QuaroVo.Audio.TextToSpeech", the text
      // substituted for %1 in the GXAI6001 description.
      audio = "";
      exceptionId = "";
      errorMessage = new SdtMessages_Message(remoteHandle, context);
      messagesArgs = new GXBaseCollection[1] ;
      audioUrl = "";
      programName = "";
      tempAudio = "";
      audioArgs = new String[1] ;
      programName = "QuaroVo.Audio.TextToSpeech";
   }

   protected void CloseOpenCursors( )
   {
   }

	private SdtProvider sdtProvider;
   private SdtMessages_Message errorMessage;
   private GXBaseCollection<SdtMessages_Message> messages
;
   private String text;
   private String voiceType;
   private String exceptionId;
   private String locale;
   private String audioUrl;
   private String programName;
   private String audio;
   private boolean returnInSub;
   private String tempAudio;
   private GXBaseCollection<SdtMessages_Message>[] messagesArgs;
   private String[] audioArgs;
   private GXBaseCollection<SdtMessages_Message>[] messagesRef;
   private String[] audioRef;
	private IEntity inProvider;
	private IPropertiesObject inProperties;
	/**
	 * Holds the raw message entities from the cloud result before they are converted into
	 * SdtMessages_Message items.
	 */
	private List<IEntity> outMessages;
	private IPropertiesObject outProperties;
}
