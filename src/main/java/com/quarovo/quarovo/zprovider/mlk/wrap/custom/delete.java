/*
 * Handles a delete request for a custom model on a provider and reports a success flag and a
 * messages collection. The property-bag execute reads the model and provider entities, calls the
 * typed execute, then sets Messages and a trimmed string form of the flag. The typed path stores
 * the inputs, creates a new empty messages collection in initialize, and copies it and AV12Success
 * into slot 0 of the caller's holders in cleanup. AV12Success is never assigned in this class, so
 * it keeps Java's default of false.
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
 * Instance fields hold one call's state, and each entry point overwrites them.
 */
public final  class delete extends GXProcedure implements IGxProcedure
{   private void execute_int(SdtModel aP0,
                        SdtProvider aP1,
                        GXBaseCollection<SdtMessages_Message>[] aP2,
                        boolean[] aP3) 
   {
      delete.this.AV9model = aP0;
      delete.this.AV11provider = aP1;
      // The messages holder is only written, in cleanup; its incoming content is ignored.
      this.outMessages = aP2;
      this.outSuccess = aP3;
      // initialize prepares AV8Messages; it does not touch AV12Success, which stays at its field
      // default.
      initialize();
      privateExecute();
   }

   /**
    * Typed entry point delegating to execute_int.
    */
   public void execute(SdtModel aP0,
                       SdtProvider aP1,
                       GXBaseCollection<SdtMessages_Message>[] aP2,
                       boolean[] aP3) 
   {
      delete.this.execute_int(aP0, aP1, aP2, aP3);
   }

   @Override
   public boolean execute(IPropertiesObject this_) 
   {
      // Defaults stand when the model or provider property is absent.
      SdtModel gxTv_SdtModel_Parm = new SdtModel() ;
      SdtProvider gxTv_SdtProvider_Parm = new SdtProvider() ;
      GXBaseCollection<SdtMessages_Message>[] gxTv_SdtMessages_Message_Parm = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "")} ;
      // The flag holder starts false; cleanup overwrites it with AV12Success, which is also false.
      boolean[] gxTv_SdtGXBoolean_Parm = new boolean[]{false} ;
      IEntity gxTv_SdtModel_Parm_GXBaseEntity = (IEntity)this_.getProperty("model");
      if (gxTv_SdtModel_Parm_GXBaseEntity != null) {
        gxTv_SdtModel_Parm.entitytosdt(gxTv_SdtModel_Parm_GXBaseEntity);
      }
      IEntity gxTv_SdtProvider_Parm_GXBaseEntity = (IEntity)this_.getProperty("provider");
      if (gxTv_SdtProvider_Parm_GXBaseEntity != null) {
        gxTv_SdtProvider_Parm.entitytosdt(gxTv_SdtProvider_Parm_GXBaseEntity);
      }
      // After this call the holders contain the new messages collection and the success flag.
      execute(gxTv_SdtModel_Parm,gxTv_SdtProvider_Parm,gxTv_SdtMessages_Message_Parm,gxTv_SdtGXBoolean_Parm );
      // Each message becomes a new Messages.Message entity in a fresh list that replaces the
      // client's property.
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
      // GXutil.booltostr converts the flag to text and GXutil.trim strips it before storing; the
      // method always returns true.
      this_.setProperty("Success", GXutil.trim(GXutil.booltostr(gxTv_SdtGXBoolean_Parm[0])));
      return true;
    }
   /**
    * Runs like execute_int but allocates the success holder and returns its slot 0 after cleanup.
    */
   public boolean executeUdp( SdtModel aP0,
                              SdtProvider aP1,
                              GXBaseCollection<SdtMessages_Message>[] aP2)
   {
      delete.this.AV9model = aP0;
      delete.this.AV11provider = aP1;
      this.outMessages = aP2;
      this.outSuccess = new boolean[]{false};
      initialize();
      privateExecute();
      return outSuccess[0];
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
      // The holder arrays must already be stored by an entry point, or these assignments throw a
      // NullPointerException.
      outMessages[ 0] = AV8Messages;
      outSuccess[ 0] = AV12Success;
      this.CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors()
   {
   }

   @Override
   public void initialize()
   {
      // A new collection on each call, so earlier messages in the caller's holder are dropped.
      AV8Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
   }

   public delete(int remoteHandle)
   {
      // Builds a ModelContext for this class; the overload below uses the caller's.
      super(remoteHandle, new ModelContext(delete.class), "");
   }

   public delete(int remoteHandle, ModelContext context)
   {
      super(remoteHandle, context, "");
   }

   /**
    * Single-element arrays used as out parameters and written in cleanup.
    */
   private GXBaseCollection<SdtMessages_Message>[] outMessages ;
   private boolean[] outSuccess ;
   private SdtModel AV9model ;
   private boolean AV12Success ;
   private GXBaseCollection<SdtMessages_Message> AV8Messages ;
   private SdtProvider AV11provider ;
}
