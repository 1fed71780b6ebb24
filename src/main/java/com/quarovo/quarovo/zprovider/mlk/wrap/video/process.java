/*
 * Wraps a video processing request for the mobile runtime. execute(IPropertiesObject) unpacks the
 * video, a locale, a callback object, a provider and incoming messages, runs the typed execute and
 * writes the messages and a trimmed videoId back. The typed paths store their arguments in fields,
 * then call initialize, which sets videoId to "", and then privateExecute. privateExecute goes
 * straight to cleanup, so callers get their messages unchanged and an empty video id.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.video;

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

public final class process extends GXProcedure implements IGxProcedure
      {
           @Override
           public boolean execute( IPropertiesObject pr_object )
           {
              SdtProvider auxProvider = new SdtProvider();
              GXBaseCollection[] auxMessages = new GXBaseCollection[] {new GXBaseCollection<>(SdtMessages_Message.class, "internal", "")};
              // Output holder for the video id; cleanup overwrites it with the value initialize
              // set.
              String[] auxVideoId = new String[] {""};
              String auxVideo = pr_object.optStringProperty("video");
              String auxLocale = pr_object.optStringProperty("locale");
              // video, locale and callbackObject are read as strings and stored unchanged in
              // fields by execute_int.
              String auxCallbackObject = pr_object.optStringProperty("callbackObject");
             IEntity auxiliar;
             IEntityList auxiliarList;
             // The provider is converted only when the entity is present; otherwise a default
             // SdtProvider is passed on.
             auxiliar = (IEntity )pr_object.getProperty("provider");
             if ( auxiliar != null )
             {
                auxProvider.entitytosdt(auxiliar);
             }
             List auxiliarItems = (List )pr_object.getProperty("Messages");
             if ( auxiliarItems != null )
             {
                for ( IEntity auxiliarItem : (List<IEntity> )auxiliarItems )
                {
                      SdtMessages_Message auxiliarSdt = new SdtMessages_Message();
                      auxiliarSdt.entitytosdt(auxiliarItem);
                      auxMessages[0].add(auxiliarSdt);
                }
             }
             // Runs the typed path, which fills auxMessages[0] and auxVideoId[0] through cleanup.
             execute(auxVideo, auxLocale, auxCallbackObject, auxProvider, auxMessages, auxVideoId);
              // Builds a new entity list from the returned collection, creating each entity with
              // the list as its parent.
              auxiliarList = AndroidContext.ApplicationContext.createEntityList();
              if(auxMessages[0] != null) {
                  for (int i=0;i< auxMessages[0].size();i++) {
                     SdtMessages_Message auxiliarSdt = (SdtMessages_Message)auxMessages[0].elementAt(i);
                     auxiliar = AndroidContext.ApplicationContext.createEntity("genexus.common",
                              "Messages.Message", null, auxiliarList);
                     auxiliarSdt.sdttoentity(auxiliar);
                     auxiliarList.add(auxiliar);
                  }
              }
             pr_object.setProperty("Messages", auxiliarList );
             // The id is trimmed only on this path; typed callers receive it as cleanup stored it.
             pr_object.setProperty("videoId",GXutil.trim( auxVideoId[0]));
             return true;
           }
           public process( int remoteHandle )
           {
              super( remoteHandle , new ModelContext( process.class ), "");
           }

           public process( int remoteHandle ,
                           ModelContext context )
           {
              super( remoteHandle , context, "");
           }

           /**
            * Same flow as execute, but it returns the video id from a private holder, while
            * messages are still written back into aP4[0].
            */
           public String executeUdp( String aP0 ,
                                     String aP1 ,
                                     String aP2 ,
                                     SdtProvider aP3 ,
                                     GXBaseCollection<SdtMessages_Message>[] aP4 )
           {
              process.this.video = aP0;
              process.this.locale = aP1;
              process.this.callbackObject = aP2;
              process.this.provider = aP3;
              // messages refers to the caller's collection, which cleanup stores back unchanged.
              process.this.messages = aP4[0];
              this.aP4 = aP4;
              this.aP5 = new String[] {""};
              initialize();
              privateExecute();
              return aP5[0];
           }

           public void execute( String aP0 ,
                                String aP1 ,
                                String aP2 ,
                                SdtProvider aP3 ,
                                GXBaseCollection<SdtMessages_Message>[] aP4 ,
                                String[] aP5 )
           {
              execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
           }

           private void execute_int( String aP0 ,
                                     String aP1 ,
                                     String aP2 ,
                                     SdtProvider aP3 ,
                                     GXBaseCollection<SdtMessages_Message>[] aP4 ,
                                     String[] aP5 )
           {
              process.this.video = aP0;
              process.this.locale = aP1;
              process.this.callbackObject = aP2;
              process.this.provider = aP3;
              process.this.messages = aP4[0];
              this.aP4 = aP4;
              this.aP5 = aP5;
              // initialize sets videoId before cleanup publishes it, so the caller gets "" rather
              // than null.
              initialize();
              privateExecute();
           }

           /**
            * No work runs before cleanup, so the outputs are the values set during initialization.
            */
           protected void privateExecute( )
           {
              cleanup();
           }

           @Override
           protected void cleanup( )
           {
              // Writes both outputs into the caller's arrays, then closes cursors and exits
              // through the base class.
              this.aP4[0] = process.this.messages;
              this.aP5[0] = process.this.videoId;
              CloseOpenCursors();
              exitApplication();
           }

           @Override
           public void initialize( )
           {
              // The reset to "" means a reused instance never returns an id from an earlier call.
              videoId = "" ;
           }

           protected void CloseOpenCursors( )
           {
           }

           private GXBaseCollection<SdtMessages_Message> messages ;
           private SdtProvider provider ;
           private String video ;
           private String videoId ;
           private String callbackObject ;
           private String locale ;
           private GXBaseCollection<SdtMessages_Message>[] aP4 ;
           private String[] aP5 ;
      }
