/*
 * Wraps a text translation request for the mobile runtime. The execute(IPropertiesObject) entry
 * point unpacks the text, the source and target languages, a provider and incoming messages from a
 * property bag, then calls the typed execute and writes the messages and translatedText back. The
 * typed paths store their arguments in fields, call initialize and then privateExecute.
 * privateExecute reads Id and Key from the provider's JSON properties, validates the inputs, calls
 * SdtMLKit.translatetext and logs how long it took. Every exit runs cleanup, which copies messages
 * and translatedText into the caller's one-element arrays, so those arrays act as output
 * parameters.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.text;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.json.jsonproperties;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtTranslateText;
import com.solnero.genexus.common.SdtLog;

import java.util.Date;
import java.util.List;

public final class translate extends GXProcedure implements IGxProcedure
      {
           @Override
           public boolean execute( IPropertiesObject pr_object )
           {
              SdtProvider auxProvider = new SdtProvider();
              // The messages collection sits in a one-element array so the called code can hand
              // back a different collection than the one passed in.
              GXBaseCollection[] auxMessages = new GXBaseCollection[] {new GXBaseCollection<>(SdtMessages_Message.class, "internal", "")};
              // Output holder for the result; cleanup always overwrites it, with "" on every path
              // that does not reach a successful translation.
              String[] auxTranslatedText = new String[] {""};
              String auxText = pr_object.optStringProperty("text");
              String auxSourceLanguage = pr_object.optStringProperty("sourceLanguage");
              String auxTargetLanguage = pr_object.optStringProperty("targetLanguage");
             IEntity auxiliar;
             IEntityList auxiliarList;
             // The provider entity is converted only when present; otherwise the default
             // SdtProvider goes through, and its empty properties lead to the GXAI4000
             // missing-credentials message.
             auxiliar = (IEntity )pr_object.getProperty("provider");
             if ( auxiliar != null )
             {
                auxProvider.entitytosdt(auxiliar);
             }
             // Incoming messages are copied in list order, so any error added later at index 0
             // ends up ahead of them.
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
             execute(auxText, auxSourceLanguage, auxTargetLanguage, auxProvider, auxMessages, auxTranslatedText);
              // Builds a new entity list from whatever collection cleanup left in auxMessages[0],
              // creating each entity with the list as its parent before adding it.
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
             // The translated text is trimmed only here, so typed callers of execute and
             // executeUdp get it untrimmed.
             pr_object.setProperty("translatedText",GXutil.trim( auxTranslatedText[0]));
             return true;
           }
           public translate( int remoteHandle )
           {
              super( remoteHandle , new ModelContext( translate.class ), "");
           }

           public translate( int remoteHandle ,
                             ModelContext context )
           {
              super( remoteHandle , context, "");
           }

           /**
            * Same flow as execute, but it makes its own result holder and returns the translated
            * text, while messages are still written back into aP4[0].
            */
           public String executeUdp( String aP0 ,
                                     String aP1 ,
                                     String aP2 ,
                                     SdtProvider aP3 ,
                                     GXBaseCollection<SdtMessages_Message>[] aP4 )
           {
              translate.this.text = aP0;
              translate.this.sourceLanguage = aP1;
              translate.this.targetLanguage = aP2;
              translate.this.provider = aP3;
              // messages refers to the caller's collection, so errors inserted by privateExecute
              // change it directly; cleanup still stores the field back because the
              // raise-exception paths may replace it.
              translate.this.messages = aP4[0];
              this.aP4 = aP4;
              this.aP5 = new String[] {""};
              // initialize must run before privateExecute: it resets translatedText and creates
              // the property holders, the result object and the logger that privateExecute uses.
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
              translate.this.text = aP0;
              translate.this.sourceLanguage = aP1;
              translate.this.targetLanguage = aP2;
              translate.this.provider = aP3;
              translate.this.messages = aP4[0];
              this.aP4 = aP4;
              this.aP5 = aP5;
              initialize();
              privateExecute();
           }

           protected void privateExecute( )
           {
              // The properties go through a one-element array so jsonproperties can fill or
              // replace them from the provider's JSON; the value read back becomes the working
              // set.
              tempProperties = properties;
              AV20PropertiesTmp[0] = tempProperties ;
              new jsonproperties(remoteHandle, context).execute( provider.getgxTv_SdtProvider_Properties().toJSonString(false), AV20PropertiesTmp) ;
              tempProperties = AV20PropertiesTmp[0] ;
              properties = tempProperties ;
              appId = properties.get("Id");
              apiKey = properties.get("Key");
              // If either credential is empty, GXAI4000 is recorded both on the result object's
              // error and as a type 1 message, and the service is not called.
              if ( (GXutil.strcmp("", appId)==0) || (GXutil.strcmp("", apiKey)==0) )
              {
                 exceptionId = "GXAI4000";
                 AV13TranslateText.getgxTv_SdtTranslateText_Error().setgxTv_SdtTranslateText_error_Code(exceptionId);
                 AV13TranslateText.getgxTv_SdtTranslateText_Error().setgxTv_SdtTranslateText_error_Message(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
                 message = new SdtMessages_Message(remoteHandle, context);
                 message.setgxTv_SdtMessages_Message_Type((byte)1);
                 message.setgxTv_SdtMessages_Message_Id(exceptionId);
                 message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
                 // Inserting at index 0 puts the newest error ahead of any messages the caller
                 // passed in.
                 messages.add(message, 0);
                 returnInSub = true;
                 cleanup();
                 // cleanup has already published the outputs; the return stops the rest of the
                 // checks and the service call.
                 if (true) return;
              }
              // Equal languages return the text unchanged without calling the service. This check
              // comes before the empty-text and empty-target checks, so source "" and target ""
              // return the text with no GXAI4004 message, and empty text with equal languages
              // returns "" with no error.
              if ( GXutil.strcmp(sourceLanguage, targetLanguage) == 0 )
              {
                 translatedText = text ;
                 returnInSub = true;
                 cleanup();
                 if (true) return;
              }
              /* Validate parameters: text and target language are required */
              if ( GXutil.strcmp("", text) == 0 )
              {
                 // Empty text produces GXAI4001, with its description looked up from the error id.
                 exceptionId = "GXAI4001";
                 message = new SdtMessages_Message(remoteHandle, context);
                 message.setgxTv_SdtMessages_Message_Type((byte)1);
                 message.setgxTv_SdtMessages_Message_Id(exceptionId);
                 message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
                 messages.add(message, 0);
                 returnInSub = true;
                 cleanup();
                 if (true) return;
              }
              if ( GXutil.strcmp("", targetLanguage) == 0 )
              {
                 // An empty target language produces GXAI4004, but only when the languages differ,
                 // because equal languages already returned above.
                 exceptionId = "GXAI4004";
                 message = new SdtMessages_Message(remoteHandle, context);
                 message.setgxTv_SdtMessages_Message_Type((byte)1);
                 message.setgxTv_SdtMessages_Message_Id(exceptionId);
                 message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,exceptionId), ""));
                 messages.add(message, 0);
                 returnInSub = true;
                 cleanup();
                 if (true) return;
              }
              // The service call is bracketed by two timestamps so its duration can be logged.
              tic = GXutil.nowms() ;
              AV13TranslateText = new SdtMLKit(remoteHandle, context).translatetext( text, sourceLanguage, appId, targetLanguage, apiKey);
              toc = GXutil.nowms() ;
              elapsed = (long)(GXutil.dtdiffms( toc, tic)*1000) ;
              // The elapsed value is logged at debug level under pgmname, so the log shows which
              // procedure made the call.
              AV8Log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(elapsed), 12, 0), "", "", "", "", "", "", "", ""), pgmname);
              // A non-empty error message from the service takes priority over any result. The
              // error code and message go to raiseexceptionprovider through a one-element array,
              // and the collection read back replaces messages.
              if ( GXutil.strcmp("", AV13TranslateText.getgxTv_SdtTranslateText_Error().getgxTv_SdtTranslateText_error_Message()) != 0 )
              {
                 tempMessages[0] = messages ;
                 new raiseexceptionprovider(remoteHandle, context).execute( AV13TranslateText.getgxTv_SdtTranslateText_Error().getgxTv_SdtTranslateText_error_Code(), AV13TranslateText.getgxTv_SdtTranslateText_Error().getgxTv_SdtTranslateText_error_Message(), "", tempMessages) ;
                 messages = tempMessages[0] ;
                 returnInSub = true;
                 cleanup();
                 if (true) return;
              }
              // A call with no error but an empty result is still treated as a failure and
              // reported as GXAI1000 with type 2.
              if ( GXutil.strcmp("", AV13TranslateText.getgxTv_SdtTranslateText_Result()) == 0 )
              {
                 tempMessages[0] = messages ;
                 new raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)2, "", tempMessages) ;
                 messages = tempMessages[0] ;
                 returnInSub = true;
                 cleanup();
                 if (true) return;
              }
              // Reached only when the service gave no error message and a non-empty result.
              translatedText = AV13TranslateText.getgxTv_SdtTranslateText_Result() ;
              cleanup();
           }

           @Override
           protected void cleanup( )
           {
              // Writes both outputs into the caller's arrays; every path through privateExecute
              // ends here, so the holders are always filled.
              this.aP4[0] = translate.this.messages;
              this.aP5[0] = translate.this.translatedText;
              CloseOpenCursors();
              exitApplication();
           }

           @Override
           public void initialize( )
           {
              // Resets every per-run field, so an instance that is run again does not keep the
              // previous run's result or credentials.
              translatedText = "" ;
              properties = new GXProperties( ) ;
              tempProperties = new GXProperties( ) ;
              AV20PropertiesTmp = new GXProperties[1] ;
              appId = "" ;
              apiKey = "" ;
              exceptionId = "" ;
              AV13TranslateText = new SdtTranslateText(remoteHandle, context);
              message = new SdtMessages_Message(remoteHandle, context);
              tic = GXutil.resetTime( GXutil.nullDate() ) ;
              toc = GXutil.resetTime( GXutil.nullDate() ) ;
              AV8Log = new SdtLog(remoteHandle, context);
              pgmname = "" ;
              tempMessages = new GXBaseCollection[1] ;
              // pgmname is first cleared and then set to the name used as the log source in
              // privateExecute.
              pgmname = "QuaroVo.zProvider.MLK.Wrap.Text.Translate" ;
           }

           protected void CloseOpenCursors( )
           {
           }

           private boolean returnInSub ;
           private long elapsed ;
           private String sourceLanguage ;
           private String targetLanguage ;
           private String appId ;
           private String apiKey ;
           private String pgmname ;
           private Date tic ;
           private Date toc ;
           private String exceptionId ;
           private String text ;
           private String translatedText ;
           private SdtLog AV8Log ;
           private GXProperties[] AV20PropertiesTmp ;
           private GXProperties tempProperties ;
           private GXProperties properties ;
           private GXBaseCollection<SdtMessages_Message> messages ;
           private SdtMessages_Message message ;
           private SdtTranslateText AV13TranslateText ;
           /**
            * The caller's messages holder, kept so cleanup can write the final collection back
            * into it.
            */
           private GXBaseCollection<SdtMessages_Message>[] aP4 ;
           private SdtProvider provider ;
           /**
            * The caller's result holder; in executeUdp it is a private array whose element is
            * returned.
            */
           private String[] aP5 ;
           private GXBaseCollection<SdtMessages_Message>[] tempMessages ;
      }
