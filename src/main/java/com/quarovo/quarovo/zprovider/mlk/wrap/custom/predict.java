/*
 * Turns every custom-model prediction request for this provider into an "unsupported" error
 * instead of running a model. Callers come in through the property-bag execute, which converts the
 * dataInput, model and provider entities into SDTs, or directly through the typed execute or
 * executeUdp. Each path stores its inputs in fields, calls initialize and then privateExecute.
 * privateExecute formats an error from the model type and provider type and passes it to
 * raiseexception through a one-element holder. cleanup then copies the resulting messages and the
 * still-empty output collection into the caller's holder arrays.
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
import com.quarovo.quarovo.custom.SdtDataInput;
import com.quarovo.quarovo.custom.SdtDataOutput;
import com.quarovo.quarovo.custom.SdtModel;

public final  class predict extends GXProcedure implements IGxProcedure
{
   /**
    * Messages from this run. initialize always creates a new collection, so cleanup replaces
    * whatever the caller's holder held instead of adding to it.
    */
   private GXBaseCollection<SdtMessages_Message> AV11Messages ;
   private SdtModel AV12model ;
   private SdtProvider AV14provider ;
   private GXBaseCollection<SdtDataOutput> AV8DataOutputCollection ;
   private SdtDataInput AV9dataInput ;
   /**
    * One-element array used as an out parameter for raiseexception; privateExecute reads slot 0
    * back after the call.
    */
   private GXBaseCollection<SdtMessages_Message>[] messagesHolder ;
   /**
    * Caller-owned one-element holders: cleanup writes the messages into aP3[0] and the output
    * collection into aP4[0].
    */
   private GXBaseCollection<SdtMessages_Message>[] aP3 ;
   private GXBaseCollection<SdtDataOutput>[] aP4 ;
   private boolean returnInSub ;
   /**
    * Property-bag entry point. A missing dataInput, model or provider property leaves the default
    * SDT in place, so the typed call still gets non-null objects. After the call, both output
    * collections are copied item by item into new entity lists stored under Messages and
    * DataOutputCollection. It returns true whether or not an error message was produced.
    */
   public boolean execute(IPropertiesObject pr)
   {
      com.quarovo.quarovo.custom.SdtDataInput AV5dataInput = new com.quarovo.quarovo.custom.SdtDataInput();
      com.quarovo.quarovo.custom.SdtModel AV6model = new com.quarovo.quarovo.custom.SdtModel();
      com.quarovo.quarovo.configuration.SdtProvider AV7provider = new com.quarovo.quarovo.configuration.SdtProvider();
      // Holder arrays are seeded with empty collections so the typed execute has a slot to write
      // into; cleanup overwrites slot 0 of each.
      GXBaseCollection<SdtMessages_Message>[] AV10Messages_aux = new GXBaseCollection[] { new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "") };
      GXBaseCollection<SdtDataOutput>[] AV8DataOutputCollection_aux = new GXBaseCollection[] { new GXBaseCollection<SdtDataOutput>(SdtDataOutput.class, "internal", "") };
      IEntity ent;
      ent = (IEntity) pr.getProperty("dataInput");
      if (ent != null)
      {
         AV5dataInput.entitytosdt(ent) ;
      }

      ent = (IEntity) pr.getProperty("model");
      if (ent != null)
      {
         AV6model.entitytosdt(ent) ;
      }

      ent = (IEntity) pr.getProperty("provider");
      if (ent != null)
      {
         AV7provider.entitytosdt(ent) ;
      }

      this.execute(AV5dataInput, AV6model, AV7provider, AV10Messages_aux, AV8DataOutputCollection_aux);
      IEntityList curAV10Messages_auxlist = AndroidContext.ApplicationContext.createEntityList() ;
      // The null check guards slot 0 of the holder. Each message becomes a Messages.Message
      // entity, created with the list as its parent and then appended.
      if (AV10Messages_aux[0] != null)
      {
         for (int i = 0 ; i < AV10Messages_aux[0].size(); i++)
         {
            SdtMessages_Message ent_AV10Messages_aux = (SdtMessages_Message) AV10Messages_aux[0].elementAt(i);
            ent = (IEntity) AndroidContext.ApplicationContext.createEntity("genexus.common","Messages.Message", null, curAV10Messages_auxlist);
            ent_AV10Messages_aux.sdttoentity(ent) ;
            curAV10Messages_auxlist.add(ent) ;
         }
      }
      pr.setProperty("Messages", curAV10Messages_auxlist);
      IEntityList curAV8DataOutputCollection_auxlist = AndroidContext.ApplicationContext.createEntityList() ;
      if (AV8DataOutputCollection_aux[0] != null)
      {
         for (int i = 0 ; i < AV8DataOutputCollection_aux[0].size(); i++)
         {
            SdtDataOutput ent_AV8DataOutputCollection_aux = (SdtDataOutput) AV8DataOutputCollection_aux[0].elementAt(i);
            ent = (IEntity) AndroidContext.ApplicationContext.createEntity("quarovo.custom","DataOutput", null, curAV8DataOutputCollection_auxlist);
            ent_AV8DataOutputCollection_aux.sdttoentity(ent) ;
            curAV8DataOutputCollection_auxlist.add(ent) ;
         }
      }
      pr.setProperty("DataOutputCollection", curAV8DataOutputCollection_auxlist);
      return true ;
   }

   public predict( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( predict.class ), "" );
   }

   public predict( int remoteHandle ,
                   ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Returns the output collection instead of taking a holder for it. It builds its own
    * one-element array and returns whatever cleanup put in slot 0, which here is the empty
    * collection from initialize.
    */
   public GXBaseCollection<SdtDataOutput> executeUdp( SdtDataInput aP0 ,
                                                      SdtModel aP1 ,
                                                      SdtProvider aP2 ,
                                                      GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      this.AV9dataInput = aP0;
      this.AV12model = aP1;
      this.AV14provider = aP2;
      this.aP3 = aP3;
      this.aP4 = new GXBaseCollection[] {new GXBaseCollection<SdtDataOutput>() };
      initialize();
      privateExecute();
      return this.aP4[0];
   }

   public void execute( SdtDataInput aP0 ,
                        SdtModel aP1 ,
                        SdtProvider aP2 ,
                        GXBaseCollection<SdtMessages_Message>[] aP3 ,
                        GXBaseCollection<SdtDataOutput>[] aP4 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4);
   }

   private void execute_int( SdtDataInput aP0 ,
                             SdtModel aP1 ,
                             SdtProvider aP2 ,
                             GXBaseCollection<SdtMessages_Message>[] aP3 ,
                             GXBaseCollection<SdtDataOutput>[] aP4 )
   {
      this.AV9dataInput = aP0;
      this.AV12model = aP1;
      this.AV14provider = aP2;
      this.aP3 = aP3;
      this.aP4 = aP4;
      // initialize must run before privateExecute because it creates messagesHolder; without it,
      // the first assignment in privateExecute would fail on a null array.
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Prediction with custom models is not supported by this provider: always reports an error
      messagesHolder[0] = AV11Messages ;
      // %1 takes the model's Type and %2 the provider's raw Type; the trailing empty strings are
      // extra format arguments. The error is passed as code GXAI6003 with type value 1.
      new com.quarovo.quarovo.zcommon.misc.raiseexception(remoteHandle, context).execute( "GXAI6003", (byte)(1), GXutil.format( "Unsupported '%1' model for %2", AV12model.getgxTv_SdtModel_Type(), AV14provider.getgxTv_SdtProvider_Type(), "", "", "", "", "", "", ""), messagesHolder);
      // Reads slot 0 back so AV11Messages holds whatever raiseexception left there before cleanup
      // publishes it.
      AV11Messages = messagesHolder[0] ;
      returnInSub = true;
      cleanup();
   }

   protected void cleanup( )
   {
      // aP4[0] receives the empty collection created in initialize, because no prediction is ever
      // made.
      this.aP3[0] = predict.this.AV11Messages;
      this.aP4[0] = predict.this.AV8DataOutputCollection;
      CloseOpenCursors();
      exitApplication();
   }

   public void initialize( )
   {
      AV11Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      AV8DataOutputCollection = new GXBaseCollection<SdtDataOutput>(SdtDataOutput.class, "DataOutput", "QuaroVo", remoteHandle);
      messagesHolder = new GXBaseCollection[1];
   }

   protected void CloseOpenCursors( )
   {
   }

}
