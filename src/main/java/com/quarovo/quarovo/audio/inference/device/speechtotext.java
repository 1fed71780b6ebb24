/*
 * Converts an audio value to text, either on the device or through a remote cloud procedure. The
 * props-based execute unpacks audio, locale, the provider entity and any incoming messages, then
 * calls the typed execute. Afterwards it turns the resulting message collection and OutputText
 * back into entities on the same props. Each typed call stores its arguments in fields and runs
 * initialize to reset working state. privateExecute then picks a route and ends in cleanup, which
 * writes the results into the caller's one-element arrays. All per-call state lives in fields, so
 * overlapping calls on one instance would overwrite each other.
 */
package com.quarovo.quarovo.audio.inference.device;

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
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.SdtOutputText;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.http.sd.callgxrest;
import com.solnero.genexus.client.SdtClientInformation;

import java.util.List;

public final  class speechtotext extends GXProcedure implements IGxProcedure
{
   @Override
   public boolean execute(IPropertiesObject props)
   {
      SdtProvider inSdtProvider = new SdtProvider();
      // One-element arrays act as by-reference output slots, and cleanup later replaces element 0
      // of each with the procedure's own collection and result.
      GXBaseCollection<SdtMessages_Message>[] outOutMessages = new GXBaseCollection[]{new GXBaseCollection<>(SdtMessages_Message.class, "internal", "")};
      SdtOutputText[] outOutputText = new SdtOutputText[]{new SdtOutputText()};

      String i_Audio = props.optStringProperty("audio");
      String i_Locale = props.optStringProperty("locale");
      // The provider arrives as an entity. When it is absent, the default-constructed SdtProvider
      // is passed on, and its type decides the route in privateExecute.
      IEntity entInSdtProvider = (IEntity)props.getProperty("provider");
      if (entInSdtProvider != null)
	      inSdtProvider.entitytosdt(entInSdtProvider);
      // Incoming messages are copied into the output slot. privateExecute starts a fresh
      // collection and cleanup puts that collection into the slot, so these copies do not appear
      // in the returned outMessages.
      List cols_OutMessages = (List)props.getProperty("outMessages");
      if (cols_OutMessages != null)
      {
      for (Object objcol_OutMessages : cols_OutMessages)
          {
      SdtMessages_Message col_OutMessages = new SdtMessages_Message();
		col_OutMessages.entitytosdt((IEntity)objcol_OutMessages);
         outOutMessages[0].add(col_OutMessages);
      }
		}
		
      execute(i_Audio,
              i_Locale,
              inSdtProvider,
              outOutMessages,
              outOutputText);
      
      // Each resulting message becomes a genexus.common Messages.Message entity in a new list, and
      // that list replaces the outMessages property.
      IEntityList colEnt_OutMessages = AndroidContext.ApplicationContext.createEntityList();
      SdtMessages_Message sdtItem1 ;
      if (outOutMessages[0] != null)
      {
      for (int idx0 =0; idx0 < outOutMessages[0].size(); idx0++)
      {
         sdtItem1 =  (SdtMessages_Message)outOutMessages[0].elementAt(idx0) ;
      
         IEntity entItem_OutMessages = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null,colEnt_OutMessages);
         sdtItem1.sdttoentity(entItem_OutMessages);
            colEnt_OutMessages.add(entItem_OutMessages);
         }
      }
      props.setProperty("outMessages", colEnt_OutMessages);
      // OutputText is always set on props; if the result slot is null, the entity is left unfilled
      // rather than omitted.
      IEntity entOutOutputText = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputText", null );
       
         if(outOutputText[0] != null)
         {
         outOutputText[0].sdttoentity(entOutOutputText);
         }
         
          props.setProperty("OutputText", entOutOutputText);
      return true;
   }



   public speechtotext( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(speechtotext.class ), "");
   }

   public speechtotext( int remoteHandle ,
                        ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Function-style entry that returns the text result instead of writing it to a caller array. A
    * private one-element array receives it from cleanup, while messages still flow back through
    * aP3.
    */
   public SdtOutputText executeUdp( String aP0 ,
                                    String aP1 ,
                                    SdtProvider aP2 ,
                                    GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      audio = aP0;
      locale = aP1;
      sdtProvider = aP2;
      outMessages = aP3[0];
      this.outMessagesRef = aP3;
      this.outputTextRef = new SdtOutputText[] {new SdtOutputText()} ;
      initialize();
      privateExecute();
      return outputTextRef[0] ;
   }

   /**
    * aP3 and aP4 must each hold at least one element: execute_int reads aP3[0], and cleanup writes
    * element 0 of both.
    */
   public void execute( String aP0 ,
                        String aP1 ,
                        SdtProvider aP2 ,
                        GXBaseCollection<SdtMessages_Message>[] aP3 ,
                        SdtOutputText[] aP4 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4);
   }

   private void execute_int( String aP0 ,
                             String aP1 ,
                             SdtProvider aP2 ,
                             GXBaseCollection<SdtMessages_Message>[] aP3 ,
                             SdtOutputText[] aP4 )
   {
      speechtotext.this.audio = aP0;
      speechtotext.this.locale = aP1;
      speechtotext.this.sdtProvider = aP2;
      speechtotext.this.outMessages = aP3[0];
      this.outMessagesRef = aP3;
      this.outputTextRef = aP4;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // A new collection is created on every run, so messages held in aP3[0] on entry do not carry
      // into the result.
      outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      // The on-device route runs only when the provider type is exactly "MLK" and the client
      // device type value equals 1. Any other combination takes the cloud route.
      if ( ( GXutil.strcmp(sdtProvider.getgxTv_SdtProvider_Type(), "MLK") == 0 ) && ( new SdtClientInformation(remoteHandle, context).getgxTv_SdtClientInformation_Devicetype() == 1 ) )
      {
         // The args arrays bridge to the device wrapper's by-reference parameters. Values are read
         // back after the call because the wrapper may replace the array elements.
         tempOutputText = outputText;
         messagesArgs[0] = outMessages;
         outputTextArgs[0] = tempOutputText;
         new com.quarovo.quarovo.zprovider.mlk.wrap.audio.speechtotext(remoteHandle, context).execute( audio, locale, sdtProvider, messagesArgs, outputTextArgs) ;
         outMessages = messagesArgs[0];
         tempOutputText = outputTextArgs[0];
         outputText = tempOutputText;
      }
      else
      {
         // Cloud route: the request is an object name plus a property bag, with the provider
         // serialized to JSON, sent through callgxrest.
         objectName = "QuaroVo.Audio.Inference.Cloud.SpeechToText";
         blob = audio;
         objectProperties.set("audio", blob);
         objectProperties.set("locale", locale);
         objectProperties.set("provider", sdtProvider.toJSonString(false, true));
         tempProperties = objectProperties;
         messagesArgs[0] = outMessages;
         propertiesArgs[0] = tempProperties;
         // callgxrest hands its response properties back through propertiesArgs. Copying them into
         // objectProperties is what makes the OutputText key readable below.
         new callgxrest(remoteHandle, context).execute( objectName, objectProperties, messagesArgs, propertiesArgs) ;
         outMessages = messagesArgs[0];
         tempProperties = propertiesArgs[0];
         objectProperties = tempProperties;
         // The OutputText value is parsed from JSON into the result object that initialize created
         // for this run.
         outputText.fromJSonString(objectProperties.get("OutputText"), null);
      }
      // Both routes end here, so results are published to the caller on every path.
      cleanup();
   }

   @Override
   protected void cleanup( )
   {
      // Results become visible to the caller only through these writes into the arrays supplied at
      // the start of the call.
      this.outMessagesRef[0] = outMessages;
      this.outputTextRef[0] = outputText;
      CloseOpenCursors();
      exitApplication();
   }

   @Override
   public void initialize( )
   {
      // Resets the working objects for each call. outMessages is not reset here because
      // privateExecute creates it before anything else.
      outputText = new SdtOutputText(remoteHandle, context);
      tempOutputText = new SdtOutputText(remoteHandle, context);
      outputTextArgs = new SdtOutputText[1] ;
      objectName = "";
      blob = "";
      objectProperties = new GXProperties();
      tempProperties = new GXProperties();
      messagesArgs = new GXBaseCollection[1] ;
      propertiesArgs = new GXProperties[1] ;
   }

   protected void CloseOpenCursors( )
   {
   }

	private SdtProvider sdtProvider;
   private GXBaseCollection<SdtMessages_Message> outMessages
;
   private String audio;
   private String locale;
   private String objectName;
   private String blob;
   private GXProperties objectProperties;
   private SdtOutputText outputText;
   private SdtOutputText tempOutputText;
   private SdtOutputText[] outputTextArgs;
   private GXBaseCollection<SdtMessages_Message>[] outMessagesRef;
   private SdtOutputText[] outputTextRef;
   private GXBaseCollection<SdtMessages_Message>[] messagesArgs;
   private GXProperties tempProperties;
   private GXProperties[] propertiesArgs;
}
