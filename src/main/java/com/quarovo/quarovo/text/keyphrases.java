/*
 * Requests key phrases for a text in a given language from an AI provider, and returns them as
 * labels alongside any messages. The property-bag execute converts entities into typed objects,
 * calls the typed execute, and converts the results back. The typed entries copy their arguments
 * into fields, call initialize, and then call privateExecute. privateExecute validates the
 * provider, then delegates to a device or cloud key-phrase procedure based on the runtime
 * environment value. Results leave only through cleanup, which fills element 0 of the caller's
 * arrays.
 */
package com.quarovo.quarovo.text;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class keyphrases extends GXProcedure implements IGxProcedure
{
   /**
    * Entry point for property-bag callers. Each message entity is copied into an
    * SdtMessages_Message before the call, and each result is copied back into a new entity list
    * afterwards. It always answers true; problems are reported only through Messages.
    */
   public boolean execute( IPropertiesObject values )
   {
      SdtProvider AV11provider = new SdtProvider();
      GXBaseCollection<SdtMessages_Message> AV10Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "" );
      GXSimpleCollection<String> AV8Labels = new GXSimpleCollection<String>(String.class, "internal", "" );

      String AV12text = values.optStringProperty("text");
      String AV14language = values.optStringProperty("language");
      IEntity EntityProvider = (IEntity)values.getProperty("provider");
      if ( EntityProvider != null )
      {
         AV11provider.entitytosdt((IEntity)EntityProvider);
      }
      List<IEntity> ListMessageProperties = (List<IEntity>)values.getProperty("Messages");
      if ( ListMessageProperties != null )
      {
         SdtMessages_Message obj;
         for(IEntity item:ListMessageProperties)
         {
            obj = new SdtMessages_Message();
            obj.entitytosdt((IEntity)item);
            AV10Messages.add(obj);
         }
      }
      // Wrapping the collections in one-element arrays lets the callee substitute whole new
      // collections. The results are therefore taken from aP3[0] and aP4[0] after the call.
      GXBaseCollection<SdtMessages_Message>[] aP3=new GXBaseCollection[]{AV10Messages};
      GXSimpleCollection<String>[] aP4=new GXSimpleCollection[]{AV8Labels};
      execute(AV12text, AV14language, AV11provider, aP3, aP4);
      IEntityList _Messages = AndroidContext.ApplicationContext.createEntityList();
      if ( aP3[0] != null )
      {
         SdtMessages_Message value;
         for( int i=0; i< aP3[0].size(); i++)
         {
            value = (SdtMessages_Message)aP3[0].elementAt(i);
            IEntity newobj = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, _Messages);
            value.sdttoentity(newobj);
            _Messages.add(newobj);
         }
      }
      // Messages is written even when empty. Labels is written only when a label collection
      // exists, and it is serialized to a JSON string.
      values.setProperty("Messages", _Messages);
      if ( aP4[0] != null )
      {
         values.setProperty("Labels", aP4[0].toJSonString());
      }
      return true;
   }

   public keyphrases( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( keyphrases.class ), "" );
   }

   public keyphrases( int remoteHandle ,
                      ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   /**
    * Returns the labels instead of taking a label array from the caller. aP3 must still have at
    * least one element to receive the messages.
    */
   public GXSimpleCollection<String> executeUdp( String aP0 ,
                                            String aP1 ,
                                            SdtProvider aP2 ,
                                            GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      AV12text = aP0;
      AV14language = aP1;
      AV11provider = aP2;
      AV10Messages = aP3[0];
      this.aP3 = aP3;
      this.aP4 = new GXSimpleCollection[] {new GXSimpleCollection<String>(String.class, "internal", "")} ;
      initialize();
      privateExecute();
      return aP4[0];
   }

   public void execute( String aP0 ,
                        String aP1 ,
                        SdtProvider aP2 ,
                        GXBaseCollection<SdtMessages_Message>[] aP3 ,
                        GXSimpleCollection<String>[] aP4 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4);
   }

   /**
    * Storing the arguments before initialize matters: initialize resets labels and scratch holders
    * but leaves these fields alone. privateExecute then depends on the holders initialize creates.
    */
   private void execute_int( String aP0 ,
                             String aP1 ,
                             SdtProvider aP2 ,
                             GXBaseCollection<SdtMessages_Message>[] aP3 ,
                             GXSimpleCollection<String>[] aP4 )
   {
      AV12text = aP0;
      AV14language = aP1;
      AV11provider = aP2;
      AV10Messages = aP3[0];
      this.aP3 = aP3;
      this.aP4 = aP4;
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      // A fresh collection replaces whatever aP3 held on entry, so the caller sees only messages
      // produced during this run.
      AV10Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle);
      // An empty provider name produces a single GXAI6000 message of type 1 and skips inference. A
      // null provider would fail here, so callers must pass one.
      if ( GXutil.strcmp("", AV11provider.getgxTv_SdtProvider_Name()) == 0 )
      {
         AV13Exception = "GXAI6000";
         AV9message = new SdtMessages_Message(remoteHandle, context);
         AV9message.setgxTv_SdtMessages_Message_Type( (byte)(1) );
         AV9message.setgxTv_SdtMessages_Message_Id( AV13Exception );
         AV9message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV13Exception), "") );
         AV10Messages.add(AV9message, 0);
         returnInSub = true;
         cleanup();
         if (true) return;
      }
      // Only environment value 2 runs the in-process device procedure; every other value uses the
      // cloud procedure named below.
      if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
      {
         // The device procedure receives and returns its collections through these holders; the
         // fields are refreshed from element 0 afterwards.
         GXt_objcol_svchar1 = AV8Labels;
         GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
         GXv_objcol_svchar3[0] = GXt_objcol_svchar1;
         new com.quarovo.quarovo.text.inference.device.keyphrases(remoteHandle, context).execute( AV12text, AV14language, AV11provider, GXv_objcol_SdtMessages_Message2, GXv_objcol_svchar3) ;
         AV10Messages = GXv_objcol_SdtMessages_Message2[0];
         GXt_objcol_svchar1 = GXv_objcol_svchar3[0];
         AV8Labels = GXt_objcol_svchar1;
      }
      else
      {
         GXt_objcol_svchar1 = AV8Labels;
         // The cloud call takes positional keys: 0 for the trimmed text, 1 for the trimmed
         // language, and 2 for the provider entity.
         inPropertyObject = AndroidContext.ApplicationContext.createPropertyObject();
         inPropertyObject.setProperty("0", GXutil.trim( AV12text));
         inPropertyObject.setProperty("1", GXutil.trim( AV14language));
         inObjAV11provider = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
         if ( AV11provider != null )
         {
            (AV11provider).sdttoentity(inObjAV11provider);
         }
         inPropertyObject.setProperty("2", inObjAV11provider);
         GXv_objcol_SdtMessages_Message2[0] = AV10Messages;
         GXv_objcol_svchar3[0] = GXt_objcol_svchar1;
         // On return, key 1 carries the message entities and key 2 the key phrases as a JSON
         // string array.
         outPropertyObject = AndroidContext.ApplicationContext.runGxObjectFromProcedure("quarovo.text.inference.cloud.keyphrases",inPropertyObject);
         // A null result leaves both messages and labels empty, which falls through to the
         // GXAI6001 report below.
         if ( outPropertyObject != null )
         {
            AV10Messages = new GXBaseCollection<SdtMessages_Message>();
            outObjAV10Messages = (List<IEntity>)outPropertyObject.getProperty("1");
            if ( outObjAV10Messages != null )
            {
               SdtMessages_Message obj;
               for(IEntity item:outObjAV10Messages)
               {
                  obj = new SdtMessages_Message();
                  obj.entitytosdt(item);
                  AV10Messages.add(obj);
               }
            }
            GXt_objcol_svchar1 = new GXSimpleCollection<String>(String.class, "internal", "");
            GXt_objcol_svchar1.fromJSonString(outPropertyObject.optStringProperty("2"));
         }
         AV8Labels = GXt_objcol_svchar1;
      }
      // Raises GXAI6001 of type 0 only when both collections are empty. For example, zero labels
      // with one provider message from the call does not trigger it.
      if ( ( AV8Labels.size() == 0 ) && ( AV10Messages.size() == 0 ) )
      {
         AV13Exception = "GXAI6001";
         AV9message = new SdtMessages_Message(remoteHandle, context);
         AV9message.setgxTv_SdtMessages_Message_Type( (byte)(0) );
         AV9message.setgxTv_SdtMessages_Message_Id( AV13Exception );
         AV9message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV13Exception), "") );
         // Placeholders are replaced in order: %1 with QuaroVo.Text.KeyPhrases, %2 with the
         // provider type's description, and %3 with the name returned by environmentname.
         AV9message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%1", AV18Pgmname) );
         AV9message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,AV11provider.getgxTv_SdtProvider_Type())) );
         GXt_char4 = "";
         GXv_char5[0] = "";
         new environmentname(remoteHandle, context).execute( GXv_char5) ;
         GXt_char4 = GXv_char5[0];
         AV9message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV9message.getgxTv_SdtMessages_Message_Description(), "%3", GXt_char4) );
         // Inserted at position 0 so that it precedes any messages already collected.
         AV10Messages.add(AV9message, 0);
         returnInSub = true;
         cleanup();
         if (true) return;
      }
      cleanup();
   }

   /**
    * Hands messages and labels to the caller's arrays, then exits. The write-back must come before
    * exitApplication so that the results are in place when the procedure ends.
    */
   protected void cleanup( )
   {
      this.aP3[0] = keyphrases.this.AV10Messages;
      this.aP4[0] = keyphrases.this.AV8Labels;
      CloseOpenCursors();
      exitApplication();
   }

   /**
    * Gives each working field a fresh value for this run, and sets the program name used in the
    * GXAI6001 text.
    */
   public void initialize( )
   {
      AV8Labels = new GXSimpleCollection<String>(String.class, "internal", "");
      AV13Exception = "";
      AV9message = new SdtMessages_Message(remoteHandle, context);
      GXt_objcol_svchar1 = new GXSimpleCollection<String>(String.class, "internal", "");
      GXv_objcol_SdtMessages_Message2 = new GXBaseCollection[1] ;
      GXv_objcol_svchar3 = new GXSimpleCollection[1] ;
      AV18Pgmname = "";
      GXt_char4 = "";
      GXv_char5 = new String[1] ;
      /* GeneXus formulas. */
      AV18Pgmname = "QuaroVo.Text.KeyPhrases";
   }

   protected void CloseOpenCursors( )
   {
   }

   private String AV12text ;
   private String AV14language ;
   private String AV13Exception ;
   private String AV18Pgmname ;
   private String GXt_char4 ;
   private String[] GXv_char5 ;
   private SdtProvider AV11provider ;
   private SdtMessages_Message AV9message ;
   private boolean returnInSub ;
   private IPropertiesObject inPropertyObject ;
   private IEntity inObjAV11provider ;
   private List<IEntity> outObjAV10Messages ;
   private IPropertiesObject outPropertyObject ;
   /**
    * Output arrays supplied by the caller; cleanup writes into their first element.
    */
   private GXBaseCollection<SdtMessages_Message> aP3[] ;
   private GXSimpleCollection<String> aP4[] ;
   private GXSimpleCollection<String> GXt_objcol_svchar1 ;
   private GXBaseCollection<SdtMessages_Message>[] GXv_objcol_SdtMessages_Message2 ;
   private GXSimpleCollection<String>[] GXv_objcol_svchar3 ;
   private GXBaseCollection<SdtMessages_Message> AV10Messages ;
   private GXSimpleCollection<String> AV8Labels ;
   private List<IEntity> outObjGXt_objcol_svchar1 ;
}
