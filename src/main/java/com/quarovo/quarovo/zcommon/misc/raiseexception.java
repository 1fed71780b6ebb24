/*
 * Adds one message, built from an exception code, a message type and optional extra text, to a
 * collection of messages. The text comes from the domain description for the code, passed through
 * the context's message lookup, with the extra text appended when present. Callers can pass a
 * one-element array whose collection is extended and written back by cleanup, or use executeUdp to
 * get a new collection. They can also go through the props entry, which converts entity lists to
 * messages and back around the call.
 */
package com.quarovo.quarovo.zcommon.misc;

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
import com.quarovo.quarovo.zcommon.gxdomainexception;

import java.util.List;

public final  class raiseexception extends GXProcedure implements IGxProcedure
{
   public boolean execute( IPropertiesObject props )
   {
      GXBaseCollection<SdtMessages_Message>[] aP3 = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
      String aP0 = props.optStringProperty("exception");

      // The type arrives as text, is parsed to a long, then narrowed to a byte, so values outside
      // -128..127 wrap; for example "300" becomes 44.
      byte aP1 = (byte)(GXutil.lval(props.optStringProperty("type")));
      String aP2 = props.optStringProperty("addional");

      List messageEntities ;

      // Incoming messages are copied into the collection first, so the new message joins them
      // rather than replacing them.
      messageEntities = (List) props.getProperty("Messages");
      if ( messageEntities != null )
      {
         for ( IEntity messageEntity : (List<IEntity>) messageEntities )
         {
            SdtMessages_Message inputMessage = new SdtMessages_Message();
            inputMessage.entitytosdt( messageEntity);
            aP3[ 0 ].add(inputMessage);
         }
      }


      execute( aP0 ,
               aP1 ,
               aP2 ,
               aP3 );
      // The whole collection, incoming messages included, is turned back into entities and
      // replaces the Messages property.
      IEntityList messageList = AndroidContext.ApplicationContext.createEntityList();

      if ( aP3 [ 0 ] != null )
      {
         for ( int idx = 0 ; idx < aP3 [ 0 ].size() ; idx++ )
         {
            SdtMessages_Message outputMessage = (SdtMessages_Message)aP3[0].elementAt(idx);
            IEntity messageEntity = AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, messageList);
            outputMessage.sdttoentity(messageEntity);
            messageList.add(messageEntity);
         }
      }

      props.setProperty( "Messages" , messageList);
      return true;
   }

   public raiseexception( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(raiseexception.class), "");
   }

   public raiseexception( int remoteHandle ,
                          ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public GXBaseCollection<SdtMessages_Message> executeUdp( String aP0 ,
                                                            byte aP1 ,
                                                            String aP2 )
   {
      raiseexception.this.AV9exception = aP0;
      raiseexception.this.AV12type = aP1;
      raiseexception.this.AV8addional = aP2;
      // A fresh empty collection is the target, so the returned collection holds only the new
      // message.
      raiseexception.this.aP3 = new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>()};
      raiseexception.this.AV11Messages = aP3[0];
      initialize();
      privateExecute();
      return aP3[0];
   }

   public void execute( String aP0 ,
                        byte aP1 ,
                        String aP2 ,
                        GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      execute_int(aP0, aP1, aP2, aP3);
   }

   private void execute_int( String aP0 ,
                             byte aP1 ,
                             String aP2 ,
                             GXBaseCollection<SdtMessages_Message>[] aP3 )
   {
      raiseexception.this.AV9exception = aP0;
      raiseexception.this.AV12type = aP1;
      raiseexception.this.AV8addional = aP2;
      // The caller's collection itself is the target, so the message is added to it in place, and
      // cleanup stores that same collection back into the array.
      raiseexception.this.AV11Messages = aP3[0];
      raiseexception.this.aP3 = aP3;
      // initialize only creates a new message object, so the inputs stored above survive it.
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      AV10message = new com.genexus.SdtMessages_Message(remoteHandle, context);
      AV10message.setgxTv_SdtMessages_Message_Type(AV12type);
      AV10message.setgxTv_SdtMessages_Message_Id(AV9exception);
      // The code is first turned into its domain description, and that text is then passed through
      // the context's message lookup.
      AV10message.setgxTv_SdtMessages_Message_Description( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV9exception), ""));
      // Extra text is joined with ". ", so description "Not found" with extra "id 7" gives "Not
      // found. id 7". Empty extra text leaves the description unchanged apart from the trim below.
      if ( GXutil.strcmp("", AV8addional) != 0 )
      {
         AV10message.setgxTv_SdtMessages_Message_Description( GXutil.format( "%1. %2", AV10message.getgxTv_SdtMessages_Message_Description(), AV8addional, "", "", "", "", "", "", ""));
      }
      AV10message.setgxTv_SdtMessages_Message_Description( GXutil.trim( AV10message.getgxTv_SdtMessages_Message_Description()));
      AV11Messages.add(AV10message, 0);
      cleanup();
   }

   protected void cleanup( )
   {
      aP3[0] = AV11Messages;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV10message = new com.genexus.SdtMessages_Message(remoteHandle, context);
   }

   private byte AV12type ;
   private String AV8addional ;
   private String AV9exception ;
   private com.genexus.SdtMessages_Message AV10message ;
   private GXBaseCollection<SdtMessages_Message> AV11Messages ;
   private GXBaseCollection<SdtMessages_Message>[] aP3 ;
}
