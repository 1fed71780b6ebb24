/*
 * Runs a status check for a custom model against a provider and reports a status string plus a
 * messages collection. The property-bag execute reads the model and provider entities, calls the
 * typed execute and publishes Messages and a trimmed Status. On the typed path the inputs are
 * stored, initialize creates a new empty messages collection and an empty status, and cleanup
 * copies both into the caller's holders. Unlike the audio procedures, this one does not read the
 * incoming messages; the holder slot is overwritten with the new collection.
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
import com.quarovo.quarovo.custom.SdtModel;

/**
 * Fields carry one call's state and are replaced on the next call.
 */
public final  class check extends GXProcedure implements IGxProcedure
{   private void execute_int(SdtModel aP0,
                        SdtProvider aP1,
                        GXBaseCollection<SdtMessages_Message>[] aP2,
                        String[] aP3) 
   {
      check.this.AV9model = aP0;
      check.this.AV11provider = aP1;
      // The messages holder's current content is not read; only slot 0 is written later, by
      // cleanup.
      this.outMessages = aP2;
      this.outStatus = aP3;
      // initialize must run before cleanup, because cleanup copies AV8Messages and AV12Status into
      // the holders.
      initialize();
      privateExecute();
   }

   /**
    * Typed entry point; delegates to execute_int.
    */
   public void execute(SdtModel aP0,
                       SdtProvider aP1,
                       GXBaseCollection<SdtMessages_Message>[] aP2,
                       String[] aP3) 
   {
      check.this.execute_int(aP0, aP1, aP2, aP3);
   }

   @Override
   public boolean execute(IPropertiesObject this_) 
   {
      // A missing model or provider property leaves these default-constructed SDTs in place.
      SdtModel gxTv_SdtModel_Parm = new SdtModel() ;
      SdtProvider gxTv_SdtProvider_Parm = new SdtProvider() ;
      // This collection exists only so the procedure has a slot to write into; no Messages
      // property is read into it.
      GXBaseCollection<SdtMessages_Message>[] gxTv_SdtMessages_Message_Parm = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "")} ;
      String[] gxTv_SdtGXEnum_Parm = new String[]{""} ;
      IEntity gxTv_SdtModel_Parm_GXBaseEntity = (IEntity)this_.getProperty("model");
      if (gxTv_SdtModel_Parm_GXBaseEntity != null) {
        gxTv_SdtModel_Parm.entitytosdt(gxTv_SdtModel_Parm_GXBaseEntity);
      }
      IEntity gxTv_SdtProvider_Parm_GXBaseEntity = (IEntity)this_.getProperty("provider");
      if (gxTv_SdtProvider_Parm_GXBaseEntity != null) {
        gxTv_SdtProvider_Parm.entitytosdt(gxTv_SdtProvider_Parm_GXBaseEntity);
      }
      // After this call, slot 0 holds the collection created in initialize, not the one allocated
      // above.
      execute(gxTv_SdtModel_Parm,gxTv_SdtProvider_Parm,gxTv_SdtMessages_Message_Parm,gxTv_SdtGXEnum_Parm );
      // Messages are converted back into a new entity list, one entity per item in order, which
      // replaces the Messages property.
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
      // Status is trimmed before it is stored, and the method always returns true.
      this_.setProperty("Status", GXutil.trim(gxTv_SdtGXEnum_Parm[0]));
      return true;
    }
   /**
    * Same steps as execute_int with its own status holder; the return value is slot 0 after
    * cleanup, which is the empty string set in initialize.
    */
   public String executeUdp( SdtModel aP0,
                             SdtProvider aP1,
                             GXBaseCollection<SdtMessages_Message>[] aP2)
   {
      check.this.AV9model = aP0;
      check.this.AV11provider = aP1;
      this.outMessages = aP2;
      this.outStatus = new String[]{""};
      initialize();
      privateExecute();
      return outStatus[0];
   }

   /**
    * Leads straight to cleanup.
    */
   protected void privateExecute()
   {
      cleanup();
   }

   @Override
   protected void cleanup()
   {
      // These writes need holder arrays already stored by an entry point, or they throw a
      // NullPointerException.
      outMessages[ 0] = AV8Messages;
      outStatus[ 0] = AV12Status;
      this.CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors()
   {
   }

   @Override
   public void initialize()
   {
      // A new collection on each call means any messages already in the caller's holder are
      // replaced, not appended to.
      AV8Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      AV12Status = "";
   }

   public check(int remoteHandle)
   {
      // Creates its own ModelContext for this class; the second constructor reuses a supplied one.
      super(remoteHandle, new ModelContext(check.class), "");
   }

   public check(int remoteHandle, ModelContext context)
   {
      super(remoteHandle, context, "");
   }

   /**
    * Single-slot arrays written in cleanup to pass results back to the caller.
    */
   private GXBaseCollection<SdtMessages_Message>[] outMessages ;
   private String[] outStatus ;
   private SdtModel AV9model ;
   private String AV12Status ;
   private GXBaseCollection<SdtMessages_Message> AV8Messages ;
   private SdtProvider AV11provider ;
}
