/*
 * Runs text recognition on an image through SdtMLKit and turns each recognized text block into an
 * SdtOutputRegion that holds the block's label, confidence, bounding box and, if present, its
 * recognized languages. The property-bag execute unpacks the image, language, provider and
 * incoming messages, then calls the typed execute and writes Messages and OutputRegions back as
 * entity lists. Both typed entry points copy their arguments into fields and call initialize()
 * before privateExecute(). privateExecute reads Id and Key from the provider properties, calls the
 * recognizer and fills outputRegions. On every path cleanup() copies messages and outputRegions
 * into element 0 of the caller's one-element arrays, so problems reach the caller as added
 * messages.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.image;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.SdtOutputRegion_Item;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.json.jsonproperties;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeText;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeText_result_blocksItem;
import com.solnero.genexus.common.SdtLog;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final  class ocr extends GXProcedure implements IGxProcedure
{
   /**
    * Bridges the untyped property object to the typed procedure, converting entities to SDTs on
    * the way in and SDTs back to entities on the way out; it returns true on each path that
    * reaches the end.
    */
   public boolean execute( IPropertiesObject props  )
   {
      SdtProvider Gxprovider  = new SdtProvider();
      // One-element arrays act as in/out parameters, because cleanup() replaces element 0 with the
      // collections the procedure built.
      GXBaseCollection<SdtMessages_Message> messagesArray[] = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
      GXBaseCollection<SdtOutputRegion> outputRegionsArray[] = new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "internal", "")};

      String Gximage  = props.optStringProperty("image")  ;
      String Gxlanguage  = props.optStringProperty("language")  ;

      // The provider is optional; when it is missing, Gxprovider keeps its newly constructed state
      // and the Id/Key check in privateExecute decides what happens.
      IEntity providerEntity = (IEntity) (props.getProperty("provider"));
      if (providerEntity != null)
      {
         Gxprovider.entitytosdt(providerEntity);
      }
      // Incoming messages are copied first, so messages raised during the run are added to the
      // same collection the caller passed in.
      List MessagesCollection = (List) (props.getProperty("Messages"));
      if (MessagesCollection != null)
      {
         Iterator it = MessagesCollection.iterator(); 
         while (it.hasNext()) 
         {
            IEntity entity = (IEntity) it.next();
            SdtMessages_Message sdtE = new SdtMessages_Message();
            sdtE.entitytosdt(entity);
            messagesArray[0].add(sdtE);
         }
      }
      execute(Gximage, Gxlanguage, Gxprovider, messagesArray, outputRegionsArray);
      IEntityList rep;
      // Every returned message, old or new, is rebuilt as a fresh entity, and the list replaces
      // the "Messages" property.
      rep = AndroidContext.ApplicationContext.createEntityList();
      if (messagesArray[0] != null)
      {
         for(int i=0; i<messagesArray[0].size(); i++)
         {

            SdtMessages_Message sdtSdtMessages_Message = (SdtMessages_Message)messagesArray[0].elementAt(i);
            IEntity e = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, rep);
            sdtSdtMessages_Message.sdttoentity(e);
            rep.add(e);
         }
      }
      props.setProperty(("Messages"), rep);
      // A new list is created here so that the output regions are not mixed into the messages list
      // already stored above.
      rep = AndroidContext.ApplicationContext.createEntityList();
      if (outputRegionsArray[0] != null)
      {
         for(int i=0; i<outputRegionsArray[0].size(); i++)
         {

            SdtOutputRegion sdtSdtOutputRegion = (SdtOutputRegion)outputRegionsArray[0].elementAt(i);
            IEntity e = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", null, rep);
            sdtSdtOutputRegion.sdttoentity(e);
            rep.add(e);
         }
      }
      props.setProperty(("OutputRegions"), rep);
      return true;
   }


   public ocr( int remoteHandle )
   {
      super( remoteHandle , new ModelContext(ocr.class), "" );
   }

   public ocr( int remoteHandle ,
               ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns the regions instead of filling a caller array; a private one-element array is created
    * so cleanup() still has somewhere to write element 0.
    */
   public GXBaseCollection<SdtOutputRegion> executeUdp( String Gximage ,
                                                        String Gxlanguage ,
                                                        SdtProvider Gxprovider ,
                                                        GXBaseCollection<SdtMessages_Message>[] messagesParam )
   {
      image = Gximage;
      language = Gxlanguage;
      provider = Gxprovider;
      messages = messagesParam[0];
      this.messagesParam = messagesParam;
      this.outputRegionsParam = new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>()};
      initialize();
      privateExecute();
      return this.outputRegionsParam[0] ;
   }

   public void execute(String Gximage ,
                       String Gxlanguage ,
                       SdtProvider Gxprovider ,
                       GXBaseCollection<SdtMessages_Message>[] messagesParam ,
                       GXBaseCollection<SdtOutputRegion>[] outputRegionsParam )
   {
      execute_int(Gximage, Gxlanguage, Gxprovider, messagesParam, outputRegionsParam);
   }

   private void execute_int( String Gximage ,
                             String Gxlanguage ,
                             SdtProvider Gxprovider ,
                             GXBaseCollection<SdtMessages_Message>[] messagesParam ,
                             GXBaseCollection<SdtOutputRegion>[] outputRegionsParam )
   {
      image = Gximage;
      language = Gxlanguage;
      provider = Gxprovider;
      messages = messagesParam[0];
      this.messagesParam = messagesParam;
      this.outputRegionsParam = outputRegionsParam;
      initialize();
      privateExecute();
   }

   /**
    * Runs in a fixed order: settings, a credential check, recognition, error checks, then
    * conversion. Each early exit calls cleanup() first, so the caller's arrays are always updated.
    */
   protected void privateExecute( )
   {
      /* Read the provider settings */
      tmpProperties = properties ;
      // jsonproperties parses the provider's properties JSON and hands its result back through
      // propertiesAux[0], which is then copied into properties.
      propertiesAux[0] = tmpProperties ;
      new jsonproperties(remoteHandle, context).execute( provider.getgxTv_SdtProvider_Properties().toJSonString(false), propertiesAux) ;
      tmpProperties = propertiesAux[0] ;
      properties = tmpProperties ;
      appId = properties.get("Id") ;
      apiKey = properties.get("Key") ;
      // If either credential is empty, recognition is skipped. Code GXAI4000 and its localized
      // description are stored on recognizeText's error and passed to raiseexceptionprovider,
      // which receives the messages through messagesAux so it can replace the collection.
      if ( ( GXutil.strcmp("", appId) == 0 ) || ( GXutil.strcmp("", apiKey) == 0 ) )
      {
         exception = "GXAI4000";
         recognizeText.getgxTv_SdtRecognizeText_Error().setgxTv_SdtRecognizeText_error_Code( exception );
         recognizeText.getgxTv_SdtRecognizeText_Error().setgxTv_SdtRecognizeText_error_Message( httpContext.getMessage( gxdomainexception.getDescription( httpContext,exception), "") );
         messagesAux[0] = messages ;
         new raiseexceptionprovider(remoteHandle, context).execute( recognizeText.getgxTv_SdtRecognizeText_Error().getgxTv_SdtRecognizeText_error_Code(), recognizeText.getgxTv_SdtRecognizeText_Error().getgxTv_SdtRecognizeText_error_Message(), "", messagesAux) ;
         messages = messagesAux[0] ;
         returnInSub = true;
         // cleanup() must run before returning; otherwise the caller would not get the new
         // message.
         cleanup();
         if (true) return;
      }
      else
      {
         /* Recognize the text */
         blob = image ;
         // tic and toc bracket only the recognizer call, so the logged time leaves out settings
         // parsing and block conversion.
         tic = GXutil.nowms( ) ;
         recognizeText = new SdtMLKit(remoteHandle, context).recognizetext( blob, appId, apiKey) ;
         toc = GXutil.nowms( ) ;
         // The dtdiffms difference is multiplied by 1000 and truncated to a long before it is
         // formatted into the debug log line under pgmname.
         elapsed = (long)(GXutil.dtdiffms( toc, tic)*1000) ;
         log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(elapsed), 12, 0), "", "", "", "", "", "", "", ""), pgmname) ;
         // A non-empty error message from the recognizer counts as failure, and its code and
         // message are passed on unchanged; the error code alone is not checked.
         if ( GXutil.strcmp("", recognizeText.getgxTv_SdtRecognizeText_Error().getgxTv_SdtRecognizeText_error_Message()) != 0 )
         {
            messagesAux[0] = messages ;
            new raiseexceptionprovider(remoteHandle, context).execute( recognizeText.getgxTv_SdtRecognizeText_Error().getgxTv_SdtRecognizeText_error_Code(), recognizeText.getgxTv_SdtRecognizeText_Error().getgxTv_SdtRecognizeText_error_Message(), "", messagesAux) ;
            messages = messagesAux[0] ;
            returnInSub = true;
            cleanup();
            if (true) return;
         }
         // A successful call that finds no blocks is still reported, here through raiseexception
         // with code GXAI1000 and type 2, and no regions are produced.
         if ( ! ( recognizeText.getgxTv_SdtRecognizeText_Result().getgxTv_SdtRecognizeText_result_Blocks().size() > 0 ) )
         {
            messagesAux[0] = messages ;
            new raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)(2), "", messagesAux) ;
            messages = messagesAux[0] ;
            returnInSub = true;
            cleanup();
            if (true) return;
         }
         /* Convert the recognized blocks into output regions */
         index = 1 ;
         while ( index <= recognizeText.getgxTv_SdtRecognizeText_Result().getgxTv_SdtRecognizeText_result_Blocks().size() )
         {
            block = ((SdtRecognizeText_result_blocksItem)recognizeText.getgxTv_SdtRecognizeText_Result().getgxTv_SdtRecognizeText_result_Blocks().elementAt(-1+index)) ;
            outputRegion = new SdtOutputRegion(remoteHandle, context);
            outputRegion.setgxTv_SdtOutputRegion_Label( block.getgxTv_SdtRecognizeText_result_blocksItem_Text() );
            outputRegion.setgxTv_SdtOutputRegion_Confidence( block.getgxTv_SdtRecognizeText_result_blocksItem_Confidence() );
            // Bounding-box coordinates are decimals, and the int cast truncates them; for example,
            // a top of 12.9 becomes 12.
            outputRegion.setgxTv_SdtOutputRegion_Top( (int)(DecimalUtil.decToDouble(block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox().getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top())) );
            outputRegion.setgxTv_SdtOutputRegion_Left( (int)(DecimalUtil.decToDouble(block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox().getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left())) );
            // Width is right minus left, computed as decimals before truncation; for example, left
            // 10.7 and right 50.2 give 39.5, stored as 39. Height below uses bottom minus top in
            // the same way.
            outputRegion.setgxTv_SdtOutputRegion_Width( (int)(DecimalUtil.decToDouble(block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox().getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right().subtract(block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox().getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left()))) );
            outputRegion.setgxTv_SdtOutputRegion_Height( (int)(DecimalUtil.decToDouble(block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox().getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom().subtract(block.getgxTv_SdtRecognizeText_result_blocksItem_Boundingbox().getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top()))) );
            // The recognized-languages list is stored as one info item whose value is the list's
            // trimmed JSON text under the property name "recognizedLanguages"; blocks with no
            // languages get no info item.
            if ( block.getgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages().size() > 0 )
            {
               outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
               outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( "recognizedLanguages" );
               outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( GXutil.trim( block.getgxTv_SdtRecognizeText_result_blocksItem_Recognizedlanguages().toJSonString(false)) );
               outputRegion.getgxTv_SdtOutputRegion_Info().add(outputRegionInfo, 0);
            }
            outputRegions.add(outputRegion, 0);
            index = (int)(index+1) ;
         }
         // After every block is converted, the collection is ordered with the expression
         // "[confidence],[label]", so the block order from the recognizer is not kept.
         outputRegions.sort("[confidence],[label]");
      }
      cleanup();
   }

   /**
    * Publishes the working collections to the caller's arrays before exitApplication(). Every exit
    * of privateExecute passes through here, and it must run after the last change to messages or
    * outputRegions.
    */
   protected void cleanup( )
   {
      this.messagesParam[0] = ocr.this.messages;
      this.outputRegionsParam[0] = ocr.this.outputRegions;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Resets every working field so each run starts from empty collections, blank credentials and a
    * new recognizeText. It is called after the parameters are stored and before privateExecute.
    */
   public void initialize( )
   {
      // outputRegions is built here instead of taken from the caller, so any regions already in
      // the caller's array are replaced, not extended.
      outputRegions = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
      properties = new GXProperties();
      tmpProperties = new GXProperties();
      propertiesAux = new GXProperties [1];
      appId = "" ;
      apiKey = "" ;
      exception = "" ;
      recognizeText = new SdtRecognizeText(remoteHandle, context);
      blob = "" ;
      tic = GXutil.resetTime( GXutil.nullDate( )) ;
      toc = GXutil.resetTime( GXutil.nullDate( )) ;
      log = new SdtLog(remoteHandle, context);
      pgmname = "" ;
      messagesAux = new GXBaseCollection[1] ;
      block = new SdtRecognizeText_result_blocksItem(remoteHandle, context);
      outputRegion = new SdtOutputRegion(remoteHandle, context);
      outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
      // pgmname is set last and is used as the logging source name in privateExecute.
      pgmname = "QuaroVo.zProvider.MLK.Wrap.Image.OCR" ;
   }

   /**
    * Recognizer call duration from the tic/toc difference scaled by 1000; it is only used for the
    * debug log.
    */
   private long elapsed ;
   private int index ;
   private String image ;
   private String language ;
   private String appId ;
   private String apiKey ;
   private String exception ;
   private String blob ;
   private Date tic ;
   private Date toc ;
   private String pgmname ;
   private boolean returnInSub ;
   private SdtOutputRegion outputRegion ;
   private SdtOutputRegion_Item outputRegionInfo ;
   /**
    * Holds the error that privateExecute writes when credentials are missing; after a recognizer
    * call it holds that call's result and error.
    */
   private SdtRecognizeText recognizeText ;
   private SdtRecognizeText_result_blocksItem block ;
   private SdtProvider provider ;
   private GXProperties properties ;
   private GXProperties tmpProperties ;
   /**
    * One-element holder through which jsonproperties returns the parsed provider properties.
    */
   private GXProperties propertiesAux[] ;
   private GXBaseCollection<SdtMessages_Message> messagesParam[] ;
   private GXBaseCollection<SdtMessages_Message> messages ;
   /**
    * One-element holder passed to the exception procedures so they can hand back a changed
    * messages collection.
    */
   private GXBaseCollection<SdtMessages_Message> messagesAux[] ;
   private GXBaseCollection<SdtOutputRegion> outputRegionsParam[] ;
   private GXBaseCollection<SdtOutputRegion> outputRegions ;
   private SdtLog log ;
}
