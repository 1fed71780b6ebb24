/*
 * Runs a text-to-speech request through a procedure that takes text, a voice type, a locale, a
 * provider and a messages collection, and produces an audio string. The property-bag execute reads
 * those values from the client's properties, calls the typed execute and writes Messages and a
 * trimmed audio value back. The typed path stores the inputs, runs initialize to reset the audio
 * field, and then reaches cleanup through privateExecute. cleanup copies the messages reference
 * and the audio string into slot 0 of the caller's holders, and executeUdp returns the audio
 * directly.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.audio;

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

import java.util.List;

/**
 * Per-call state lives in fields that each call overwrites, so an instance should not run two
 * calls at once.
 */
public final  class texttospeech extends GXProcedure implements IGxProcedure
{   private void execute_int(String aP0,
                        String aP1,
                        String aP2,
                        SdtProvider aP3,
                        GXBaseCollection<SdtMessages_Message>[] aP4,
                        String[] aP5) 
   {
      // These fields are filled before initialize, which touches only AV8audio, so the inputs are
      // not cleared.
      texttospeech.this.AV12text = aP0;
      texttospeech.this.AV13voiceType = aP1;
      texttospeech.this.AV14locale = aP2;
      texttospeech.this.AV11provider = aP3;
      // The caller's collection is kept by reference and handed back unchanged by cleanup, so aP4
      // needs at least one slot.
      texttospeech.this.AV9Messages = aP4[0];
      this.outMessages = aP4;
      texttospeech.this.outAudio = aP5;
      // The order matters: initialize sets AV8audio to an empty string, and cleanup copies
      // AV8audio into outAudio[0]. Skipping initialize would return null, or a value left over
      // from an earlier call.
      initialize();
      privateExecute();
   }

   /**
    * Typed entry point that delegates to execute_int.
    */
   public void execute(String aP0,
                       String aP1,
                       String aP2,
                       SdtProvider aP3,
                       GXBaseCollection<SdtMessages_Message>[] aP4,
                       String[] aP5) 
   {
      texttospeech.this.execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
   }

   @Override
   public boolean execute(IPropertiesObject this_) 
   {
      // Defaults ensure that a missing provider or missing Messages property still gives a usable
      // SdtProvider and an empty collection.
      SdtProvider gxTv_SdtProvider_Parm = new SdtProvider() ;
      GXBaseCollection<SdtMessages_Message>[] gxTv_SdtMessages_Message_Parm = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message> (SdtMessages_Message.class, "internal", "")} ;
      // The audio holder starts as an empty string so slot 0 is never null before the call fills
      // it.
      String[] gxTv_SdtGXAudio_Parm = new String[]{""} ;
      String textParm = this_.optStringProperty("text");
      String voiceTypeParm = this_.optStringProperty("voiceType");
      String localeParm = this_.optStringProperty("locale");
      IEntity gxTv_SdtProvider_Parm_GXBaseEntity = (IEntity)this_.getProperty("provider");
      if (gxTv_SdtProvider_Parm_GXBaseEntity != null) {
        gxTv_SdtProvider_Parm.entitytosdt(gxTv_SdtProvider_Parm_GXBaseEntity);
      }
      List<IEntity> gxTv_SdtMessages_Message_Parm_GXBaseEntity = (List<IEntity>)this_.getProperty("Messages");
      if (gxTv_SdtMessages_Message_Parm_GXBaseEntity != null) {
        // Each message entity is converted into a new SdtMessages_Message and appended, keeping
        // the client's order.
        for (IEntity gxTv_SdtMessages_Message_Parm_GXBaseEntity_Item : gxTv_SdtMessages_Message_Parm_GXBaseEntity) {
          SdtMessages_Message gxTv_SdtMessages_Message_Parm_Item = new SdtMessages_Message () ;
          gxTv_SdtMessages_Message_Parm_Item.entitytosdt(gxTv_SdtMessages_Message_Parm_GXBaseEntity_Item);
          gxTv_SdtMessages_Message_Parm[0].add(gxTv_SdtMessages_Message_Parm_Item);
        }
      }
      execute(textParm,voiceTypeParm,localeParm,gxTv_SdtProvider_Parm,gxTv_SdtMessages_Message_Parm,gxTv_SdtGXAudio_Parm );
      // The resulting messages are copied into a new entity list, one Messages.Message entity per
      // item, and that list replaces the Messages property.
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
      // GXutil.trim strips surrounding blanks before storing the value, so the audio property
      // holds the trimmed string.
      this_.setProperty("audio", GXutil.trim(gxTv_SdtGXAudio_Parm[0]));
      // The method always returns true; any outcome travels in Messages and audio.
      return true;
    }
   /**
    * Same steps as execute_int, except that this method allocates the audio holder itself and
    * returns its content. With initialize as it stands, that content is the empty string.
    */
   public String executeUdp( String aP0,
                             String aP1,
                             String aP2,
                             SdtProvider aP3,
                             GXBaseCollection<SdtMessages_Message>[] aP4)
   {
      texttospeech.this.AV12text = aP0;
      texttospeech.this.AV13voiceType = aP1;
      texttospeech.this.AV14locale = aP2;
      texttospeech.this.AV11provider = aP3;
      texttospeech.this.AV9Messages = aP4[0];
      this.outMessages = aP4;
      texttospeech.this.outAudio = new String[]{""};
      initialize();
      privateExecute();
      return outAudio[0];
   }

   /**
    * Goes straight to cleanup, so the outputs are exactly what initialize left in the fields.
    */
   protected void privateExecute()
   {
      cleanup();
   }

   @Override
   protected void cleanup()
   {
      // Both writes assume the holder arrays were stored by one of the two entry points.
      outMessages[ 0] = AV9Messages;
      outAudio[ 0] = AV8audio;
      this.CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors()
   {
   }

   @Override
   public void initialize()
   {
      // Resets the result on every call, so reusing an instance cannot leak a previous call's
      // audio.
      AV8audio = "";
   }

   public texttospeech(int remoteHandle)
   {
      // Builds a fresh ModelContext for this class; the overload below accepts an existing one.
      super(remoteHandle, new ModelContext(texttospeech.class), "");
   }

   public texttospeech(int remoteHandle, ModelContext context)
   {
      super(remoteHandle, context, "");
   }

   /**
    * Holder arrays through which results reach the caller: slot 0 is written in cleanup.
    */
   private GXBaseCollection<SdtMessages_Message>[] outMessages ;
   private String[] outAudio ;
   private String AV12text ;
   private String AV13voiceType ;
   private String AV8audio ;
   private String AV14locale ;
   private GXBaseCollection<SdtMessages_Message> AV9Messages ;
   private SdtProvider AV11provider ;
}
