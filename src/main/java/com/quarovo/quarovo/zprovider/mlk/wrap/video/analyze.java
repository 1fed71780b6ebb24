/*
 * Wraps a video analysis request for the mobile runtime. execute(IPropertiesObject) unpacks a
 * video id, a provider and incoming messages, runs the typed execute and writes the messages and
 * an OutputAnalysis entity back. The typed paths store their arguments in fields, then call
 * initialize, which creates a fresh SdtOutputAnalysis, and then privateExecute. privateExecute
 * goes straight to cleanup, so the caller gets its messages back unchanged along with the analysis
 * object created in initialize.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.video;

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
import com.quarovo.quarovo.video.SdtOutputAnalysis;

import java.util.List;

public final class analyze extends GXProcedure implements IGxProcedure
      {
           @Override
           public boolean execute( IPropertiesObject pr_object )
           {
              SdtProvider auxProvider = new SdtProvider();
              GXBaseCollection[] auxMessages = new GXBaseCollection[] {new GXBaseCollection<>(SdtMessages_Message.class, "internal", "")};
              // The holder starts with an empty analysis, but cleanup overwrites it with the
              // object created in initialize.
              SdtOutputAnalysis[] auxOutputAnalysis = new SdtOutputAnalysis[] {new SdtOutputAnalysis()};
              String auxVideoId = pr_object.optStringProperty("videoId");
             IEntity auxiliar;
             IEntityList auxiliarList;
             auxiliar = (IEntity )pr_object.getProperty("provider");
             if ( auxiliar != null )
             {
                auxProvider.entitytosdt(auxiliar);
             }
             // Incoming messages are converted one by one in list order into the internal
             // collection.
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
             // The typed execute fills auxMessages[0] and auxOutputAnalysis[0] through cleanup
             // before the conversion back to entities.
             execute(auxVideoId, auxProvider, auxMessages, auxOutputAnalysis);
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
             // This entity is created without a parent list. It is attached under OutputAnalysis
             // even when the holder is null, in which case it stays unfilled.
             auxiliar = AndroidContext.ApplicationContext.createEntity("quarovo.video", "OutputAnalysis",null);
             SdtOutputAnalysis auxiliarAnalysis = auxOutputAnalysis[0];
             if (auxiliarAnalysis != null) {    auxiliarAnalysis.sdttoentity(auxiliar); }
             pr_object.setProperty("OutputAnalysis", auxiliar);
             return true;
           }
           public analyze( int remoteHandle )
           {
              super( remoteHandle , new ModelContext( analyze.class ), "");
           }

           public analyze( int remoteHandle ,
                           ModelContext context )
           {
              super( remoteHandle , context, "");
           }

           /**
            * Same flow as execute, but it makes its own result holder and returns the analysis,
            * while messages are still written back into aP2[0].
            */
           public SdtOutputAnalysis executeUdp( String aP0 ,
                                                SdtProvider aP1 ,
                                                GXBaseCollection<SdtMessages_Message>[] aP2 )
           {
              analyze.this.videoId = aP0;
              analyze.this.provider = aP1;
              // messages refers to the caller's collection, and cleanup stores it back into
              // aP2[0].
              analyze.this.messages = aP2[0];
              this.aP2 = aP2;
              this.aP3 = new SdtOutputAnalysis[] {new SdtOutputAnalysis()};
              initialize();
              privateExecute();
              return aP3[0];
           }

           public void execute( String aP0 ,
                                SdtProvider aP1 ,
                                GXBaseCollection<SdtMessages_Message>[] aP2 ,
                                SdtOutputAnalysis[] aP3 )
           {
              execute_int(aP0, aP1, aP2, aP3);
           }

           private void execute_int( String aP0 ,
                                     SdtProvider aP1 ,
                                     GXBaseCollection<SdtMessages_Message>[] aP2 ,
                                     SdtOutputAnalysis[] aP3 )
           {
              analyze.this.videoId = aP0;
              analyze.this.provider = aP1;
              analyze.this.messages = aP2[0];
              this.aP2 = aP2;
              this.aP3 = aP3;
              // initialize must come first because cleanup publishes the outputAnalysis it
              // creates; without it the caller would receive null.
              initialize();
              privateExecute();
           }

           /**
            * No work happens between initialization and cleanup, so the outputs are exactly the
            * initial state.
            */
           protected void privateExecute( )
           {
              cleanup();
           }

           @Override
           protected void cleanup( )
           {
              // Publishes both outputs into the caller's arrays, then closes cursors and exits
              // through the base class.
              this.aP2[0] = analyze.this.messages;
              this.aP3[0] = analyze.this.outputAnalysis;
              CloseOpenCursors();
              exitApplication();
           }

           @Override
           public void initialize( )
           {
              // Creates a new analysis object on every run, so results never carry over between
              // calls on the same instance.
              outputAnalysis = new SdtOutputAnalysis(remoteHandle, context);
           }

           protected void CloseOpenCursors( )
           {
           }

           private String videoId ;
           private SdtProvider provider ;
           private GXBaseCollection<SdtMessages_Message> messages ;
           private SdtOutputAnalysis outputAnalysis ;
           private GXBaseCollection<SdtMessages_Message>[] aP2 ;
           private SdtOutputAnalysis[] aP3 ;
      }
