/*
 * Runs a speech-to-text request through a procedure that can be called in two ways: as a typed
 * Java call, or as a property-bag action from the Android client. The property-bag execute turns
 * incoming entities into SDTs and calls the typed execute. That call stores the inputs in fields,
 * runs initialize and then privateExecute. privateExecute goes straight to cleanup, which copies
 * the working fields into the caller's one-element holder arrays. The messages collection passes
 * through by reference, and the output text is the SdtOutputText that initialize builds;
 * executeUdp follows the same steps but returns the output directly.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.audio;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.SdtOutputText;
import com.quarovo.quarovo.configuration.SdtProvider;

import java.util.List;

/**
 * Each call overwrites the instance fields, so one instance can serve only one call at a time.
 */
public final  class speechtotext extends GXProcedure implements IGxProcedure
{   private void execute_int(String aP0,
                        String aP1,
                        SdtProvider aP2,
                        GXBaseCollection<SdtMessages_Message>[] aP3,
                        SdtOutputText[] aP4) 
   {
      // Inputs are stored before initialize runs, and initialize resets only AV11OutputText, so
      // these values survive it.
      speechtotext.this.AV8audio = aP0;
      speechtotext.this.AV9locale = aP1;
      speechtotext.this.AV13provider = aP2;
      // AV10Messages is the same collection the caller put in aP3[0], and cleanup writes that same
      // reference back. aP3 must be a non-null array with at least one slot.
      speechtotext.this.AV10Messages = aP3[0];
      this.outMessages = aP3;
      speechtotext.this.outOutputText = aP4;
      // initialize must run first: cleanup copies AV11OutputText into outOutputText[0], and
      // without initialize that copy would be null or left over from an earlier call.
      initialize();
      privateExecute();
   }

   /**
    * Public typed entry point; all the work happens in execute_int.
    */
   public void execute(String aP0,
                       String aP1,
                       SdtProvider aP2,
                       GXBaseCollection<SdtMessages_Message>[] aP3,
                       SdtOutputText[] aP4) 
   {
      speechtotext.this.execute_int(aP0, aP1, aP2, aP3, aP4);
   }

   @Override
   public boolean execute(IPropertiesObject this_) 
   {
      // Defaults are built up front, so a missing provider or Messages property still gives a
      // non-null SdtProvider and an empty collection.
      SdtProvider gxTv_SdtProvider_Parm = new SdtProvider() ;
      GXBaseCollection<SdtMessages_Message>[] gxTv_SdtMessages_Message_Parm = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "")} ;
      SdtOutputText[] gxTv_SdtOutputText_Parm = new SdtOutputText[]{new SdtOutputText()} ;
      String gxTv_SdtGXAudio_Parm = this_.optStringProperty("audio");
      String gxTv_SdtGXEnum_Parm = this_.optStringProperty("locale");
      IEntity gxTv_SdtProvider_Parm_GXBaseEntity = (IEntity)this_.getProperty("provider");
      if (gxTv_SdtProvider_Parm_GXBaseEntity != null) {
        gxTv_SdtProvider_Parm.entitytosdt(gxTv_SdtProvider_Parm_GXBaseEntity);
      }
      // Each incoming message entity becomes a new SdtMessages_Message appended in list order;
      // three entities give items at indices 0 to 2.
      List<IEntity> gxTv_SdtMessages_Message_Parm_GXBaseEntity = (List<IEntity>)this_.getProperty("Messages");
      if (gxTv_SdtMessages_Message_Parm_GXBaseEntity != null) {
        for (IEntity gxTv_SdtMessages_Message_Parm_GXBaseEntity_Item : gxTv_SdtMessages_Message_Parm_GXBaseEntity) {
          SdtMessages_Message gxTv_SdtMessages_Message_Parm_Item = new SdtMessages_Message () ;
          gxTv_SdtMessages_Message_Parm_Item.entitytosdt(gxTv_SdtMessages_Message_Parm_GXBaseEntity_Item);
          gxTv_SdtMessages_Message_Parm[0].add(gxTv_SdtMessages_Message_Parm_Item);
        }
      }
      // After this call, slot 0 of each holder array holds the result: the messages collection and
      // the output text.
      execute(gxTv_SdtGXAudio_Parm,gxTv_SdtGXEnum_Parm,gxTv_SdtProvider_Parm,gxTv_SdtMessages_Message_Parm, gxTv_SdtOutputText_Parm );
      // The messages are rebuilt into a new entity list, with each entity created under that list
      // and then added, so the Messages property is replaced rather than edited in place.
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
      IEntity gxTv_SdtOutputText_Parm_GXBaseEntity = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputText", null);
      SdtOutputText gxTv_SdtOutputText_Parm_Sdt = gxTv_SdtOutputText_Parm[0];
      // The OutputText entity is created even when the slot is null; the guard then leaves it
      // unfilled instead of failing.
      if (gxTv_SdtOutputText_Parm_Sdt != null) {
        gxTv_SdtOutputText_Parm_Sdt.sdttoentity(gxTv_SdtOutputText_Parm_GXBaseEntity);
      }
      this_.setProperty("OutputText", gxTv_SdtOutputText_Parm_GXBaseEntity);
      // The method always returns true; results reach the client only through the Messages and
      // OutputText properties.
      return true;
    }
   /**
    * Follows the same sequence as execute_int, but creates the output holder here and returns its
    * slot 0. The messages holder is still read at index 0 and written back.
    */
   public SdtOutputText executeUdp( String aP0,
                                    String aP1,
                                    SdtProvider aP2,
                                    GXBaseCollection<SdtMessages_Message>[] aP3)
   {
      speechtotext.this.AV8audio = aP0;
      speechtotext.this.AV9locale = aP1;
      speechtotext.this.AV13provider = aP2;
      speechtotext.this.AV10Messages = aP3[0];
      this.outMessages = aP3;
      speechtotext.this.outOutputText = new SdtOutputText[]{new SdtOutputText()};
      initialize();
      privateExecute();
      return outOutputText[ 0];
   }

   /**
    * Goes straight to cleanup, so nothing runs between initialize and the copying of outputs.
    */
   protected void privateExecute()
   {
      cleanup();
   }

   @Override
   protected void cleanup()
   {
      // Writes go into the holder arrays that execute_int or executeUdp stored; if neither ran
      // first, this line throws a NullPointerException.
      outMessages[ 0] = AV10Messages;
      outOutputText[ 0] = AV11OutputText;
      this.CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors()
   {
   }

   @Override
   public void initialize()
   {
      // Builds a new SdtOutputText with this procedure's remoteHandle and context on every call,
      // so a later call never returns an earlier call's object.
      AV11OutputText = (SdtOutputText)(new SdtOutputText(remoteHandle, context));
   }

   public speechtotext(int remoteHandle)
   {
      // This constructor builds a ModelContext from this class; the two-argument constructor
      // reuses the caller's context instead.
      super(remoteHandle, new ModelContext(speechtotext.class), "");
   }

   public speechtotext(int remoteHandle, ModelContext context)
   {
      super(remoteHandle, context, "");
   }

   /**
    * One-element arrays act as out parameters: Java passes references by value, so writing slot 0
    * is how results reach the caller.
    */
   private GXBaseCollection<SdtMessages_Message>[] outMessages ;
   private SdtOutputText[] outOutputText ;
   private String AV8audio ;
   private String AV9locale ;
   private SdtOutputText AV11OutputText ;
   private GXBaseCollection<SdtMessages_Message> AV10Messages ;
   private SdtProvider AV13provider ;
}
