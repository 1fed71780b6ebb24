/*
 * Labels an image through the MLKit labelimages call and returns the labels with their
 * confidences. The provider's Properties JSON is parsed into GXProperties to get the Id and Key
 * values. When both are non-empty, the image is sent to labelimages, the call is timed and logged,
 * and each result item becomes an OutputLabel; the labels are then sorted by confidence. A
 * provider error, an empty result or missing credentials instead adds a message to the caller's
 * Messages collection. Every path ends in cleanup, which copies the messages and labels into the
 * caller's holders.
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
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_resultItem;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.solnero.genexus.common.SdtLog;

import java.util.Date;
import java.util.List;

public final  class classify extends GXProcedure implements IGxProcedure
{
   private String AV10appId ;
   private String AV11blob ;
   private long AV12elapsed ;
   private String AV13Exception ;
   private String AV14image ;
   private SdtLabelImages AV15LabelImages ;
   private GXBaseCollection<SdtMessages_Message> AV17Messages ;
   private SdtOutputLabel AV18outputLabel ;
   /**
    * Labels collected for output. initialize creates this collection, so it stays empty on every
    * error path.
    */
   private GXBaseCollection<SdtOutputLabel> AV19outputLabels ;
   private GXProperties AV20Properties ;
   private SdtProvider AV21provider ;
   private SdtLabelImages_resultItem AV22r ;
   private Date AV23tic ;
   private Date AV24toc ;
   private String AV25Pgmname ;
   private int AV26GXV1 ;
   private SdtLog AV8Log ;
   private String AV9apiKey ;
   private GXProperties tempProperties ;
   /**
    * One-element arrays used as out parameters for the helper procedures; slot 0 is read back
    * after each call.
    */
   private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
   private GXProperties[] propertiesHolder ;
   private GXBaseCollection<SdtMessages_Message>[] aP2 ;
   private GXBaseCollection<SdtOutputLabel>[] aP3 ;
   private boolean returnInSub ;
   /**
    * Property-bag entry point. Unlike the two custom wrappers, it also reads the incoming Messages
    * list and converts each entity into an SDT. Earlier messages therefore reach the typed call,
    * and the same collection is returned.
    */
   public boolean execute(IPropertiesObject pr)
   {
      com.quarovo.quarovo.configuration.SdtProvider AV7provider = new com.quarovo.quarovo.configuration.SdtProvider();
      GXBaseCollection<SdtMessages_Message>[] AV17Messages_aux = new GXBaseCollection[] { new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
      GXBaseCollection<SdtOutputLabel>[] AV19outputLabels_aux = new GXBaseCollection[] { new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "internal", "") };
      AV14image = pr.optStringProperty("image") ;
      IEntity ent;
      ent = (IEntity) pr.getProperty("provider");
      if (ent != null)
      {
         AV7provider.entitytosdt(ent) ;
      }

      // The cast assumes that the Messages property, when present, is a List whose elements are
      // IEntity objects.
      List<Object> curAV17Messages_auxlist = (List<Object>)pr.getProperty("Messages");
      if (curAV17Messages_auxlist != null)
      {
         for (Object o : curAV17Messages_auxlist)
         {
            SdtMessages_Message ent_AV17Messages_aux = new SdtMessages_Message();
            ent_AV17Messages_aux.entitytosdt((IEntity) o) ;
            AV17Messages_aux[0].add(ent_AV17Messages_aux) ;
         }
      }

      this.execute(AV14image, AV7provider, AV17Messages_aux, AV19outputLabels_aux);
      IEntityList curAV17Messages_auxlist_ent = AndroidContext.ApplicationContext.createEntityList() ;
      if (AV17Messages_aux[0] != null)
      {
         for (int i = 0 ; i < AV17Messages_aux[0].size(); i++)
         {
            SdtMessages_Message ent_AV17Messages_aux = (SdtMessages_Message) AV17Messages_aux[0].elementAt(i);
            ent = (IEntity) AndroidContext.ApplicationContext.createEntity("genexus.common","Messages.Message", null, curAV17Messages_auxlist_ent);
            ent_AV17Messages_aux.sdttoentity(ent) ;
            curAV17Messages_auxlist_ent.add(ent) ;
         }
      }
      // Messages and outputLabels are each rebuilt as a new entity list, one entity per item, with
      // the list as each entity's parent.
      pr.setProperty("Messages", curAV17Messages_auxlist_ent);
      IEntityList curAV19outputLabels_auxlist = AndroidContext.ApplicationContext.createEntityList() ;
      if (AV19outputLabels_aux[0] != null)
      {
         for (int i = 0 ; i < AV19outputLabels_aux[0].size(); i++)
         {
            SdtOutputLabel ent_AV19outputLabels_aux = (SdtOutputLabel) AV19outputLabels_aux[0].elementAt(i);
            ent = (IEntity) AndroidContext.ApplicationContext.createEntity("quarovo","OutputLabel", null, curAV19outputLabels_auxlist);
            ent_AV19outputLabels_aux.sdttoentity(ent) ;
            curAV19outputLabels_auxlist.add(ent) ;
         }
      }
      pr.setProperty("outputLabels", curAV19outputLabels_auxlist);
      return true ;
   }

   public classify( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( classify.class ), "" );
   }

   public classify( int remoteHandle ,
                    ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public GXBaseCollection<SdtOutputLabel> executeUdp( String aP0 ,
                                                       SdtProvider aP1 ,
                                                       GXBaseCollection<SdtMessages_Message>[] aP2 )
   {
      this.AV14image = aP0;
      this.AV21provider = aP1;
      // Unlike predict and train, the run starts from the caller's own message collection rather
      // than a new one, so earlier messages are kept.
      this.AV17Messages = aP2[0];
      this.aP2 = aP2;
      // executeUdp supplies its own holder for the labels and returns slot 0 after cleanup fills
      // it.
      this.aP3 = new GXBaseCollection[] {new GXBaseCollection<SdtOutputLabel>() };
      initialize();
      privateExecute();
      return this.aP3[0];
   }

   public void execute( String aP0 ,
                        SdtProvider aP1 ,
                        GXBaseCollection<SdtMessages_Message>[] aP2 ,
                        GXBaseCollection<SdtOutputLabel>[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( String aP0 ,
                             SdtProvider aP1 ,
                             GXBaseCollection<SdtMessages_Message>[] aP2 ,
                             GXBaseCollection<SdtOutputLabel>[] aP3 )
   {
      this.AV14image = aP0;
      this.AV21provider = aP1;
      this.AV17Messages = aP2[0];
      this.aP2 = aP2;
      this.aP3 = aP3;
      initialize();
      // initialize runs after AV17Messages is set and does not reset it, but it does recreate the
      // label collection and the holders that privateExecute uses.
      privateExecute();
   }

   protected void privateExecute( )
   {
      tempProperties = AV20Properties;
      propertiesHolder[0] = tempProperties ;
      // Serializes the provider Properties to JSON and has jsonproperties parse it into a
      // GXProperties passed through propertiesHolder. The result is read back from slot 0 before
      // Id and Key are looked up.
      new com.quarovo.quarovo.zcommon.json.jsonproperties(remoteHandle, context).execute( AV21provider.getgxTv_SdtProvider_Properties().toJSonString(false), propertiesHolder);
      tempProperties = propertiesHolder[0] ;
      AV20Properties = tempProperties ;
      AV10appId = AV20Properties.get("Id") ;
      AV9apiKey = AV20Properties.get("Key") ;
      // strcmp against the empty string returns non-zero only for a non-empty value, so both Id
      // and Key must be non-empty before the image is sent.
      if ( ( GXutil.strcmp("", AV10appId) != 0 ) && ( GXutil.strcmp("", AV9apiKey) != 0 ) )
      {
         AV11blob = AV14image ;
         AV23tic = GXutil.nowms( ) ;
         AV15LabelImages = new SdtMLKit(remoteHandle, context).labelimages(AV11blob, AV10appId, AV9apiKey) ;
         AV24toc = GXutil.nowms( ) ;
         // The elapsed time comes from the two nowms timestamps around the labelimages call. It is
         // only logged at debug level under AV25Pgmname and does not affect the result.
         AV12elapsed = (long)(GXutil.dtdiffms(AV24toc, AV23tic)*1000) ;
         AV8Log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(AV12elapsed), 12, 0), "", "", "", "", "", "", "", ""), AV25Pgmname);
         // A non-empty error message on the response takes priority over its result list. The
         // error code and message go to raiseexceptionprovider, and the method returns with no
         // labels.
         if ( GXutil.strcmp("", AV15LabelImages.getgxTv_SdtLabelImages_Error().getgxTv_SdtLabelImages_error_Message()) != 0 )
         {
            messagesHolder[0] = AV17Messages ;
            new com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider(remoteHandle, context).execute( AV15LabelImages.getgxTv_SdtLabelImages_Error().getgxTv_SdtLabelImages_error_Code(), AV15LabelImages.getgxTv_SdtLabelImages_Error().getgxTv_SdtLabelImages_error_Message(), "", messagesHolder);
            AV17Messages = messagesHolder[0] ;
            returnInSub = true;
            cleanup();
            if (true) return;
         }
         // A call that succeeds but returns no result items is reported as code GXAI1000 with type
         // value 2 and an empty message, again with no labels.
         if ( AV15LabelImages.getgxTv_SdtLabelImages_Result().size() == 0 )
         {
            messagesHolder[0] = AV17Messages ;
            new com.quarovo.quarovo.zcommon.misc.raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)(2), "", messagesHolder);
            AV17Messages = messagesHolder[0] ;
            returnInSub = true;
            cleanup();
            if (true) return;
         }
         // AV26GXV1 counts from 1, so elementAt receives AV26GXV1 - 1; with three results it reads
         // indexes 0, 1 and 2.
         AV26GXV1 = 1 ;
         while ( AV26GXV1 <= AV15LabelImages.getgxTv_SdtLabelImages_Result().size() )
         {
            AV22r = (SdtLabelImages_resultItem)AV15LabelImages.getgxTv_SdtLabelImages_Result().elementAt(-1+AV26GXV1);
            AV18outputLabel = new SdtOutputLabel(remoteHandle, context);
            AV18outputLabel.setgxTv_SdtOutputLabel_Label( AV22r.getgxTv_SdtLabelImages_resultItem_Text() );
            // truncDecimal cuts the confidence to three decimal places, so 0.98765 becomes 0.987
            // rather than being rounded to 0.988.
            AV18outputLabel.setgxTv_SdtOutputLabel_Confidence( (java.math.BigDecimal)(GXutil.truncDecimal( AV22r.getgxTv_SdtLabelImages_resultItem_Confidence(), 3)) );
            AV19outputLabels.add(AV18outputLabel, 0);
            AV26GXV1 = (int)(AV26GXV1+1) ;
         }
         // Sorting uses the key string [confidence], so the returned order depends on each label's
         // confidence, not on the order labelimages returned.
         AV19outputLabels.sort("[confidence]");
         cleanup();
         if (true) return;
      }
      else
      {
         // Missing application id or API key in the provider properties
         AV13Exception = "GXAI4000" ;
         // The error is stored on AV15LabelImages and added to Messages. outputLabels stays empty.
         AV15LabelImages.getgxTv_SdtLabelImages_Error().setgxTv_SdtLabelImages_error_Code( AV13Exception );
         AV15LabelImages.getgxTv_SdtLabelImages_Error().setgxTv_SdtLabelImages_error_Message( httpContext.getMessage( com.quarovo.quarovo.zcommon.gxdomainexception.getDescription(httpContext,AV13Exception), "") );
         messagesHolder[0] = AV17Messages ;
         new com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider(remoteHandle, context).execute( AV15LabelImages.getgxTv_SdtLabelImages_Error().getgxTv_SdtLabelImages_error_Code(), AV15LabelImages.getgxTv_SdtLabelImages_Error().getgxTv_SdtLabelImages_error_Message(), "", messagesHolder);
         AV17Messages = messagesHolder[0] ;
         returnInSub = true;
         cleanup();
         if (true) return;
      }
   }

   protected void cleanup( )
   {
      // Publishes the message collection, which may now be extended, and the label collection into
      // the caller's holders before exitApplication.
      this.aP2[0] = classify.this.AV17Messages;
      this.aP3[0] = classify.this.AV19outputLabels;
      CloseOpenCursors();
      exitApplication();
   }

   public void initialize( )
   {
      AV19outputLabels = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
      AV20Properties = new GXProperties();
      tempProperties = new GXProperties();
      propertiesHolder = new GXProperties[1];
      AV10appId = "" ;
      AV9apiKey = "" ;
      AV13Exception = "" ;
      AV15LabelImages = new SdtLabelImages(remoteHandle, context);
      AV11blob = "" ;
      AV23tic = GXutil.resetTime( GXutil.nullDate() );
      AV24toc = GXutil.resetTime( GXutil.nullDate() );
      AV8Log = new SdtLog(remoteHandle, context);
      AV25Pgmname = "" ;
      messagesHolder = new GXBaseCollection[1];
      AV22r = new SdtLabelImages_resultItem(remoteHandle, context);
      AV18outputLabel = new SdtOutputLabel(remoteHandle, context);
      // Program name used as the log source in the debug message; it overwrites the empty value
      // set earlier in this method.
      AV25Pgmname = "QuaroVo.zProvider.MLK.Wrap.Image.Classify" ;
   }

   protected void CloseOpenCursors( )
   {
   }

}
