/*
 * Evaluates a custom model against a provider and returns a measure plus a messages collection.
 * The property-bag execute converts the model and provider entities, calls the typed execute, and
 * then publishes Messages and a Measure entity filled from the result. The typed path stores the
 * inputs, and initialize creates a new messages collection and a new SdtMeasure bound to this
 * procedure's remoteHandle and context. cleanup then copies both into slot 0 of the caller's
 * holders, and executeUdp returns the measure directly.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.custom;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.custom.SdtMeasure;
import com.quarovo.quarovo.custom.SdtModel;

/**
 * Fields are per-call state, overwritten by each entry point.
 */
public final  class evaluate extends GXProcedure implements IGxProcedure
{   private void execute_int(SdtModel aP0,
                        SdtProvider aP1,
                        GXBaseCollection<SdtMessages_Message>[] aP2,
                        SdtMeasure[] aP3) 
   {
      evaluate.this.AV12model = aP0;
      evaluate.this.AV13provider = aP1;
      // The messages holder is only written, by cleanup; any collection already in it is replaced.
      this.outMessages = aP2;
      this.outMeasure = aP3;
      // initialize must run before cleanup, or the copied measure and messages would be null or
      // stale.
      initialize();
      privateExecute();
   }

   /**
    * Typed entry point delegating to execute_int.
    */
   public void execute(SdtModel aP0,
                       SdtProvider aP1,
                       GXBaseCollection<SdtMessages_Message>[] aP2,
                       SdtMeasure[] aP3) 
   {
      evaluate.this.execute_int(aP0, aP1, aP2, aP3);
   }

   @Override
   public boolean execute(IPropertiesObject this_) 
   {
      // Default SDTs are used when the model or provider property is absent.
      SdtModel gxTv_SdtModel_Parm = new SdtModel() ;
      SdtProvider gxTv_SdtProvider_Parm = new SdtProvider() ;
      GXBaseCollection<SdtMessages_Message>[] gxTv_SdtMessages_Message_Parm = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "")} ;
      // The measure holder starts with a blank SdtMeasure, which cleanup replaces with the one
      // built in initialize.
      SdtMeasure[] gxTv_SdtMeasure_Parm = new SdtMeasure[]{new SdtMeasure()} ;
      IEntity gxTv_SdtModel_Parm_GXBaseEntity = (IEntity)this_.getProperty("model");
      if (gxTv_SdtModel_Parm_GXBaseEntity != null) {
        gxTv_SdtModel_Parm.entitytosdt(gxTv_SdtModel_Parm_GXBaseEntity);
      }
      IEntity gxTv_SdtProvider_Parm_GXBaseEntity = (IEntity)this_.getProperty("provider");
      if (gxTv_SdtProvider_Parm_GXBaseEntity != null) {
        gxTv_SdtProvider_Parm.entitytosdt(gxTv_SdtProvider_Parm_GXBaseEntity);
      }
      // Once this returns, slot 0 of each holder holds the new collection and measure.
      execute(gxTv_SdtModel_Parm,gxTv_SdtProvider_Parm,gxTv_SdtMessages_Message_Parm,gxTv_SdtMeasure_Parm );
      // Messages are converted one by one into a fresh entity list that replaces the client's
      // Messages property.
      IEntityList gxTv_SdtMessages_Message_Parm_entityList = AndroidContext.ApplicationContext.createEntityList();
      if (gxTv_SdtMessages_Message_Parm[0] != null) {
        for(int i=0; i<(int)gxTv_SdtMessages_Message_Parm[0].size(); i++){
          SdtMessages_Message gxTv_SdtMessages_Message_Parm_Item = (SdtMessages_Message)gxTv_SdtMessages_Message_Parm[0].elementAt(i);
          IEntity gxTv_SdtMessages_Message_Parm_nextItem = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, gxTv_SdtMessages_Message_Parm_entityList);
          gxTv_SdtMessages_Message_Parm_Item.sdttoentity(gxTv_SdtMessages_Message_Parm_nextItem);
          gxTv_SdtMessages_Message_Parm_entityList.add(gxTv_SdtMessages_Message_Parm_nextItem);
        }
      }
      this_.setProperty("Messages", gxTv_SdtMessages_Message_Parm_entityList);
      // The Measure entity is created before the null check, so a null slot leaves an empty entity
      // rather than no property.
      IEntity gxTv_SdtMeasure_Parm_GXBaseEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Measure", null);
      SdtMeasure gxTv_SdtMeasure_Parm_Sdt = gxTv_SdtMeasure_Parm[0];
      if (gxTv_SdtMeasure_Parm_Sdt != null) {
        gxTv_SdtMeasure_Parm_Sdt.sdttoentity(gxTv_SdtMeasure_Parm_GXBaseEntity);
      }
      this_.setProperty("Measure", gxTv_SdtMeasure_Parm_GXBaseEntity);
      // The method always returns true; results travel only in the Messages and Measure
      // properties.
      return true;
    }
   /**
    * Same order as execute_int, but allocates the measure holder and returns the measure that
    * cleanup placed there.
    */
   public SdtMeasure executeUdp( SdtModel aP0,
                                 SdtProvider aP1,
                                 GXBaseCollection<SdtMessages_Message>[] aP2)
   {
      evaluate.this.AV12model = aP0;
      evaluate.this.AV13provider = aP1;
      this.outMessages = aP2;
      this.outMeasure = new SdtMeasure[]{new SdtMeasure()};
      initialize();
      privateExecute();
      return outMeasure[0];
   }

   /**
    * Leads straight to cleanup, so outputs are exactly what initialize built.
    */
   protected void privateExecute()
   {
      cleanup();
   }

   @Override
   protected void cleanup()
   {
      // Both holders must already be stored by an entry point.
      outMessages[ 0] = AV11Messages;
      outMeasure[ 0] = AV9Measure;
      this.CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors()
   {
   }

   @Override
   public void initialize()
   {
      AV11Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      // Each call builds a new SdtMeasure, so a later call never hands back a measure returned
      // earlier.
      AV9Measure = new SdtMeasure(remoteHandle, context);
   }

   public evaluate(int remoteHandle)
   {
      // Builds a ModelContext for this class; the overload reuses the caller's context.
      super(remoteHandle, new ModelContext(evaluate.class), "");
   }

   public evaluate(int remoteHandle, ModelContext context)
   {
      super(remoteHandle, context, "");
   }

   /**
    * One-slot arrays act as out parameters and are filled in cleanup.
    */
   private GXBaseCollection<SdtMessages_Message>[] outMessages ;
   private SdtMeasure[] outMeasure ;
   private SdtMeasure AV9Measure ;
   private SdtModel AV12model ;
   private GXBaseCollection<SdtMessages_Message> AV11Messages ;
   private SdtProvider AV13provider ;
}
