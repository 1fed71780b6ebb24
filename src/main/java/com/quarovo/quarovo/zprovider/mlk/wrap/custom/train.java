/*
 * Answers every request to train a custom model for this provider with an error saying training
 * cannot be done. The property-bag execute converts the definition and provider entities into SDTs
 * and calls the typed execute. executeUdp and execute store the inputs in fields, call initialize
 * and then privateExecute. privateExecute builds an error naming the definition's output type and
 * the provider type's description and passes it to raiseexception through a one-element holder.
 * cleanup then returns the messages and a default, untrained model through the caller's holders.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.custom;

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
import com.quarovo.quarovo.custom.SdtDefinition;
import com.quarovo.quarovo.custom.SdtModel;

public final  class train extends GXProcedure implements IGxProcedure
{
   private GXBaseCollection<SdtMessages_Message> AV10outMessages ;
   private SdtProvider AV11provider ;
   private SdtDefinition AV8definition ;
   private SdtModel AV9Model ;
   private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
   /**
    * Caller-owned holders: cleanup writes the messages into aP2[0] and the model into aP3[0].
    */
   private GXBaseCollection<SdtMessages_Message>[] aP2 ;
   private SdtModel[] aP3 ;
   private boolean returnInSub ;
   /**
    * Property-bag entry point. An absent definition or provider property leaves the default SDT,
    * so the typed call never receives null inputs. Messages come back as an entity list under
    * outMessages and the model as a single Model entity under Model.
    */
   public boolean execute(IPropertiesObject pr)
   {
      com.quarovo.quarovo.custom.SdtDefinition AV5definition = new com.quarovo.quarovo.custom.SdtDefinition();
      com.quarovo.quarovo.configuration.SdtProvider AV7provider = new com.quarovo.quarovo.configuration.SdtProvider();
      GXBaseCollection<SdtMessages_Message>[] AV10outMessages_aux = new GXBaseCollection[] { new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
      SdtModel[] AV9Model_aux = new SdtModel[] { new SdtModel() };
      IEntity ent;
      ent = (IEntity) pr.getProperty("definition");
      if (ent != null)
      {
         AV5definition.entitytosdt(ent) ;
      }

      ent = (IEntity) pr.getProperty("provider");
      if (ent != null)
      {
         AV7provider.entitytosdt(ent) ;
      }

      this.execute(AV5definition, AV7provider, AV10outMessages_aux, AV9Model_aux);
      IEntityList curAV10outMessages_auxlist = AndroidContext.ApplicationContext.createEntityList() ;
      if (AV10outMessages_aux[0] != null)
      {
         for (int i = 0 ; i < AV10outMessages_aux[0].size(); i++)
         {
            SdtMessages_Message ent_AV10outMessages_aux = (SdtMessages_Message) AV10outMessages_aux[0].elementAt(i);
            ent = (IEntity) AndroidContext.ApplicationContext.createEntity("genexus.common","Messages.Message", null, curAV10outMessages_auxlist);
            ent_AV10outMessages_aux.sdttoentity(ent) ;
            curAV10outMessages_auxlist.add(ent) ;
         }
      }
      pr.setProperty("outMessages", curAV10outMessages_auxlist);
      // The Model entity is created before the null check and stored even when slot 0 is null, so
      // the Model property is always set, possibly to an unfilled entity.
      ent = (IEntity) AndroidContext.ApplicationContext.createEntity("quarovo.custom","Model", null);
      if (AV9Model_aux[0] != null)
      {
         AV9Model_aux[0].sdttoentity(ent) ;
      }
      pr.setProperty("Model", ent);
      return true ;
   }

   public train( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( train.class ), "" );
   }

   public train( int remoteHandle ,
                 ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns the model instead of taking a holder for it. The value returned is the SdtModel that
    * initialize created, since privateExecute never fills it.
    */
   public SdtModel executeUdp( SdtDefinition aP0 ,
                               SdtProvider aP1 ,
                               GXBaseCollection<SdtMessages_Message>[] aP2 )
   {
      this.AV8definition = aP0;
      this.AV11provider = aP1;
      this.aP2 = aP2;
      this.aP3 = new SdtModel[] {new SdtModel() };
      initialize();
      privateExecute();
      return this.aP3[0];
   }

   public void execute( SdtDefinition aP0 ,
                        SdtProvider aP1 ,
                        GXBaseCollection<SdtMessages_Message>[] aP2 ,
                        SdtModel[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( SdtDefinition aP0 ,
                             SdtProvider aP1 ,
                             GXBaseCollection<SdtMessages_Message>[] aP2 ,
                             SdtModel[] aP3 )
   {
      this.AV8definition = aP0;
      this.AV11provider = aP1;
      this.aP2 = aP2;
      this.aP3 = aP3;
      // initialize has to come first because it allocates messagesHolder and the AV9Model instance
      // that cleanup publishes.
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Training custom models is not supported by this provider: always reports an error
      messagesHolder[0] = AV10outMessages ;
      // Unlike predict, the provider's Type is turned into its domain description through
      // gxdomainprovidertype before formatting; %1 is the definition's output type. The error is
      // passed as code GXAI4024 with type value 1.
      new com.quarovo.quarovo.zcommon.misc.raiseexception(remoteHandle, context).execute( "GXAI4024", (byte)(1), GXutil.format( "Cannot train a '%1' model for %2 provider", AV8definition.getgxTv_SdtDefinition_Output().getgxTv_SdtDefinition_Output_Type(), gxdomainprovidertype.getDescription(httpContext,AV11provider.getgxTv_SdtProvider_Type()), "", "", "", "", "", "", ""), messagesHolder);
      AV10outMessages = messagesHolder[0] ;
      returnInSub = true;
      cleanup();
   }

   protected void cleanup( )
   {
      // aP2[0] gets the collection created in initialize, so messages the caller already held are
      // replaced, not appended to.
      this.aP2[0] = train.this.AV10outMessages;
      this.aP3[0] = train.this.AV9Model;
      CloseOpenCursors();
      exitApplication();
   }

   public void initialize( )
   {
      AV10outMessages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      AV9Model = new SdtModel(remoteHandle, context);
      messagesHolder = new GXBaseCollection[1];
   }

   protected void CloseOpenCursors( )
   {
   }

}
