/*
 * Evaluates a model against a provider and yields a measure plus a list of messages, handing the
 * work to a device or a cloud inference procedure. The property-object execute unpacks model,
 * provider and messages into typed objects and calls the typed execute. It then packs Messages and
 * Measure back into the same object. The typed entry points store their arguments in fields, reset
 * working state in initialize, then run privateExecute, whose every return path goes through
 * cleanup to copy AV11Messages and AV9Measure into the caller's one-element holder arrays. Each
 * call overwrites the instance fields, so one instance cannot serve two calls at once.
 */
package com.quarovo.quarovo.custom;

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
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class evaluate extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject obj )
   {
      SdtModel aP0 = new SdtModel() ;
      SdtProvider aP1 = new SdtProvider() ;
      // One-element arrays act as out parameters: the callee replaces element 0, and the code
      // below reads the result from there.
      GXBaseCollection<SdtMessages_Message>[] aP2 = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")} ;
      SdtMeasure[] aP3 = new SdtMeasure[] {new SdtMeasure()} ;
      IEntity auxObj;
      auxObj = (IEntity)obj.getProperty("model");
      if (auxObj != null)
      {
         aP0.entitytosdt(auxObj);
      }
      auxObj = (IEntity)obj.getProperty("provider");
      if (auxObj != null)
      {
         aP1.entitytosdt(auxObj);
      }
      // Incoming messages are copied in, but privateExecute starts a fresh collection, so the
      // returned list holds only messages produced by this run.
      List<IEntity> externalObjectParm2 = (List<IEntity>)obj.getProperty("Messages");
      if (externalObjectParm2 != null)
      {
         for (IEntity externalObjectParm2Item : externalObjectParm2)
         {
            SdtMessages_Message sdtMessageItem = new SdtMessages_Message();
            sdtMessageItem.entitytosdt(externalObjectParm2Item);
            aP2[0].add(sdtMessageItem);
         }
      }
      execute(aP0, aP1, aP2, aP3);
      IEntityList outerList = AndroidContext.ApplicationContext.createEntityList();
      if ( aP2[0] != null )
      {
         for (int i =0; i < aP2[0].size(); i++)
         {
            SdtMessages_Message sdtMessageItem = (SdtMessages_Message) aP2[0].elementAt(i);
            // Each entity is created with outerList as its parent before it is filled and added.
            IEntity externalObjectParm2Item = AndroidContext.ApplicationContext.createEntity( "genexus.common", "Messages.Message", null, outerList );
            sdtMessageItem.sdttoentity(externalObjectParm2Item);
            outerList.add(externalObjectParm2Item);
         }
      }
      obj.setProperty("Messages", outerList);
      // The Measure entity is created even when the output is null, so the property is always set,
      // possibly to an empty entity.
      IEntity aP30 = AndroidContext.ApplicationContext.createEntity( "quarovo.custom", "Measure", null );
      SdtMeasure measureOut = aP3[0];
      if (measureOut != null)
      {
         measureOut.sdttoentity(aP30);
      }
      obj.setProperty("Measure", aP30);
      return true;
   }

   public evaluate( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( evaluate.class ), "" );
   }

   public evaluate( int remoteHandle ,
                    ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   /**
    * Same flow as execute, but with a private measure holder whose element is returned. Messages
    * still go back through the caller's aP2[0].
    */
   public SdtMeasure executeUdp( SdtModel aP0 ,
                                 SdtProvider aP1 ,
                                 GXBaseCollection<SdtMessages_Message>[] aP2 )
   {
      this.AV12model = aP0;
      this.AV13provider = aP1;
      this.AV11Messages = aP2[0];
      this.aP2 = aP2;
      this.aP3 = new SdtMeasure[] {new SdtMeasure()};
      initialize();
      privateExecute();
      return aP3[0];
   }

   public void execute( SdtModel aP0 ,
                        SdtProvider aP1 ,
                        GXBaseCollection<SdtMessages_Message>[] aP2 ,
                        SdtMeasure[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( SdtModel aP0 ,
                             SdtProvider aP1 ,
                             GXBaseCollection<SdtMessages_Message>[] aP2 ,
                             SdtMeasure[] aP3 )
   {
      this.AV12model = aP0;
      this.AV13provider = aP1;
      this.AV11Messages = aP2[0];
      this.aP2 = aP2;
      this.aP3 = aP3;
      // initialize must run after the arguments are stored and before privateExecute, since it
      // resets the measure and holder fields that the run writes into.
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // Replaces the collection taken from aP2[0]; cleanup later writes this new collection back
      // into the caller's holder.
      AV11Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      // An empty provider name stops the run at once. A type 1 message, whose text is looked up by
      // id through gxdomainexception, is put first in the list. The measure stays the empty one
      // made by initialize.
      if ( GXutil.strcmp("", AV13provider.getgxTv_SdtProvider_Name()) == 0 )
      {
         AV8Exception = "GXAI6000" ;
         AV10message = new SdtMessages_Message(remoteHandle, context);
         AV10message.setgxTv_SdtMessages_Message_Type( (byte)(1) );
         AV10message.setgxTv_SdtMessages_Message_Id( AV8Exception );
         AV10message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV8Exception), "") );
         AV11Messages.add(AV10message, 0);
         returnInSub = true;
         cleanup();
         if (true) return;
      }
      // A runtime environment value of 2 calls the device evaluate procedure directly; any other
      // value runs the cloud evaluate procedure by name through the Android application context.
      if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
      {
         GXt_SdtMeasure1 = AV9Measure;
         // Values pass through the GXv holder arrays and are read back after the call, since the
         // callee may replace the elements.
         GXv_objcol_SdtMessages_Message2[0] = AV11Messages;
         GXv_SdtMeasure3[0] = GXt_SdtMeasure1;
         new com.quarovo.quarovo.custom.inference.device.evaluate(remoteHandle, context).execute( AV12model, AV13provider, GXv_objcol_SdtMessages_Message2, GXv_SdtMeasure3) ;
         AV11Messages = GXv_objcol_SdtMessages_Message2[0];
         GXt_SdtMeasure1 = GXv_SdtMeasure3[0];
         AV9Measure = GXt_SdtMeasure1;
      }
      else
      {
         GXt_SdtMeasure1 = AV9Measure;
         inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
         IEntity auxObj;
         auxObj = inObjAV12model = AndroidContext.ApplicationContext.createEntity( "quarovo.custom", "Model", null );
         if (AV12model != null)
         {
            AV12model.sdttoentity(auxObj);
         }
         // Inputs are keyed by position, "0" for model and "1" for provider; outputs are read back
         // from "1" for messages and "2" for the measure.
         inPropertyObject.setProperty("0", inObjAV12model);
         auxObj = inObjAV13provider = AndroidContext.ApplicationContext.createEntity( "quarovo.configuration", "Provider", null );
         if (AV13provider != null)
         {
            AV13provider.sdttoentity(auxObj);
         }
         inPropertyObject.setProperty("1", inObjAV13provider);
         GXv_objcol_SdtMessages_Message2[0] = AV11Messages;
         GXv_SdtMeasure3[0] = GXt_SdtMeasure1;
         outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.custom.inference.cloud.evaluate", inPropertyObject);
         // If the call returns null, messages and measure keep their prior values: the fresh empty
         // collection and the measure made by initialize.
         if ( outPropertyObject != null)
         {
            AV11Messages = new GXBaseCollection<SdtMessages_Message>();
            List<IEntity> externalObjectParm4 = outObjAV11Messages = (List<IEntity>)outPropertyObject.getProperty("1");
            if (externalObjectParm4 != null)
            {
               for (IEntity externalObjectParm4Item : externalObjectParm4)
               {
                  SdtMessages_Message sdtMessageItem = new SdtMessages_Message();
                  sdtMessageItem.entitytosdt(externalObjectParm4Item);
                  AV11Messages.add(sdtMessageItem);
               }
            }
            outObjGXt_SdtMeasure1 = (IEntity)outPropertyObject.getProperty("2");
            if (outObjGXt_SdtMeasure1 != null)
            {
               // GXt_SdtMeasure1 starts as AV9Measure, so the response fills that same object
               // unless it is null.
               if ( GXt_SdtMeasure1 == null )
               {
                  GXt_SdtMeasure1 = new SdtMeasure(remoteHandle, context);
               }
               GXt_SdtMeasure1.entitytosdt(outObjGXt_SdtMeasure1);
            }
         }
         AV9Measure = GXt_SdtMeasure1;
      }
      // Because && binds tighter than ||, the run ends without a message when the score is neither
      // 0 nor -1, or the measure has additional entries, or any message exists. Example: score 0
      // with no additional entries and no messages falls through to the message below, while score
      // 0.7 returns at once.
      if ( ( AV9Measure.getgxTv_SdtMeasure_Score().doubleValue() != 0 ) && ( AV9Measure.getgxTv_SdtMeasure_Score().doubleValue() != -1 ) || ( AV9Measure.getgxTv_SdtMeasure_Additional().size() != 0 ) || ( AV11Messages.size() != 0 ) )
      {
         cleanup();
         if (true) return;
      }
      // Builds a type 0 message and puts it first in the list. Its text fills %1 with the program
      // name, %2 with the provider type description and %3 with the name returned by
      // environmentname.
      AV8Exception = "GXAI6001" ;
      AV10message = new SdtMessages_Message(remoteHandle, context);
      AV10message.setgxTv_SdtMessages_Message_Type( (byte)(0) );
      AV10message.setgxTv_SdtMessages_Message_Id( AV8Exception );
      AV10message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV8Exception), "") );
      AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%1", AV14Pgmname) );
      AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,AV13provider.getgxTv_SdtProvider_Type())) );
      GXt_char4 = "" ;
      GXv_char5[0] = "" ;
      new com.quarovo.quarovo.zcommon.misc.environmentname(remoteHandle, context).execute( GXv_char5) ;
      GXt_char4 = GXv_char5[0] ;
      AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%3", GXt_char4) );
      AV11Messages.add(AV10message, 0);
      returnInSub = true;
      cleanup();
   }

   /**
    * Publishes results by writing into element 0 of the caller's holders, so a return path that
    * skips this leaves the caller without output.
    */
   protected void cleanup( )
   {
      this.aP2[0] = AV11Messages;
      this.aP3[0] = AV9Measure;
      this.CloseOpenCursors();
      this.exitApplication();
   }

   public void initialize( )
   {
      AV9Measure = new SdtMeasure(remoteHandle, context);
      AV8Exception = "" ;
      AV10message = new SdtMessages_Message(remoteHandle, context);
      GXt_SdtMeasure1 = new SdtMeasure(remoteHandle, context);
      GXv_objcol_SdtMessages_Message2 = new GXBaseCollection[1] ;
      GXv_SdtMeasure3 = new SdtMeasure[1] ;
      // Set just below to the program name that fills the %1 placeholder.
      AV14Pgmname = "" ;
      GXt_char4 = "" ;
      GXv_char5 = new String[1] ;
      /* GeneXus formulas. */
      AV14Pgmname = "QuaroVo.Custom.Evaluate";
   }

   protected void CloseOpenCursors( )
   {
   }

   private SdtMessages_Message AV10message ;
   private IEntity inObjAV13provider ;
   private IEntity inObjAV12model ;
   private IPropertiesObject inPropertyObject ;
   private IEntity outObjGXt_SdtMeasure1 ;
   private IPropertiesObject outPropertyObject ;
   /**
    * Caller's measure holder; cleanup writes the result into element 0.
    */
   private SdtMeasure[] aP3 ;
   private boolean returnInSub ;
   private String AV8Exception ;
   private String AV14Pgmname ;
   private String GXt_char4 ;
   private String GXv_char5[] ;
   /**
    * Caller's message holder; cleanup writes the final collection into element 0.
    */
   private GXBaseCollection<SdtMessages_Message>[] aP2 ;
   private GXBaseCollection<SdtMessages_Message>[] GXv_objcol_SdtMessages_Message2 ;
   private GXBaseCollection<SdtMessages_Message> AV11Messages ;
   private List<IEntity> outObjAV11Messages ;
   private SdtModel AV12model ;
   private SdtProvider AV13provider ;
   private SdtMeasure AV9Measure ;
   private SdtMeasure GXt_SdtMeasure1 ;
   private SdtMeasure[] GXv_SdtMeasure3 ;
}
