/*
 * Runs landmark recognition on an image through the ML Kit wrapper and returns each landmark as an
 * OutputLabel whose info list carries its bounding box and locations as JSON strings.
 * execute(IPropertiesObject) converts the "image", "provider" and "Messages" properties into SDTs
 * and calls execute, then writes "Messages" and "outputLabels" back as entity lists. execute and
 * executeUdp set shared fields, call initialize and then privateExecute, whose exits all go
 * through cleanup to publish messages and labels into the caller's one-element arrays. On success
 * the label list is sorted by confidence before it is published.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.image;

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
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.SdtOutputLabel_Item;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.json.jsonproperties;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeLandmarks;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtRecognizeLandmarks_resultItem;
import com.solnero.genexus.common.SdtLog;

import java.util.Date;
import java.util.List;

public final  class detectscene extends GXProcedure implements IGxProcedure
{
	/**
	 * If "provider" is absent, an empty SdtProvider is passed on, and if "Messages" is absent, an
	 * empty collection is. The method returns true on every path, so failure shows up only as
	 * entries in "Messages".
	 */
	public boolean execute( IPropertiesObject obj )
	{
		SdtProvider sdtProvider = new SdtProvider() ;
		GXBaseCollection<SdtMessages_Message>[] resMessages = new GXBaseCollection[]{new GXBaseCollection(SdtMessages_Message.class, "internal", "")} ;
		// One-element holder whose index 0 cleanup replaces with the label collection built during
		// the call.
		GXBaseCollection<SdtOutputLabel>[] resOutputLabels = new GXBaseCollection[]{new GXBaseCollection(SdtOutputLabel.class, "internal", "")} ;
		String pImage = obj.optStringProperty( "image") ;
		IEntity providerEntity ;
		providerEntity = (IEntity) obj.getProperty( "provider") ;
		if ( providerEntity != null )
			sdtProvider.entitytosdt(providerEntity);
		List<IEntity> msgList = (List<IEntity>)obj.getProperty( "Messages") ;
		if ( msgList != null )
		{
			for ( IEntity msgItem : msgList )
			{
				SdtMessages_Message sdtMessage = new SdtMessages_Message() ;
				sdtMessage.entitytosdt(msgItem);
				resMessages[0].add(sdtMessage);
			}
		}
		// Afterwards resMessages[0] holds the input messages plus any added error, and
		// resOutputLabels[0] holds the labels, which are empty on any failure.
		this.execute( pImage, sdtProvider, resMessages, resOutputLabels );
		IEntityList<IEntity> gxResMessages ;
		IEntity gxMessage ;
		gxResMessages = AndroidContext.ApplicationContext.createEntityList() ;
		if( resMessages[0] != null )
		{
			for (int i=0; i < resMessages[0].size(); i++)
			{
				SdtMessages_Message msg = (SdtMessages_Message)resMessages[0].elementAt(i	);
				// The list is rebuilt from scratch from the final messages collection, so the
				// property written below replaces the incoming one.
				gxMessage = AndroidContext.ApplicationContext.createEntity( "genexus.common", "Messages.Message",null, gxResMessages);
				msg.sdttoentity(gxMessage);
				gxResMessages.add(gxMessage);
			}
		}
		obj.setProperty("Messages", gxResMessages );

		IEntityList<IEntity> gxResOutputLabels ;
		IEntity gxOutputLabel ;
		gxResOutputLabels = AndroidContext.ApplicationContext.createEntityList() ;
		if( resOutputLabels[0] != null )
		{
			for (int i=0; i < resOutputLabels[0].size(); i++)
			{
				SdtOutputLabel output = (SdtOutputLabel)resOutputLabels[0].elementAt(i	);
				// Each label, including its info items, is converted by sdttoentity into a
				// "quarovo"/"OutputLabel" entity.
				gxOutputLabel = AndroidContext.ApplicationContext.createEntity( "quarovo", "OutputLabel",null, gxResOutputLabels);
				output.sdttoentity(gxOutputLabel);
				gxResOutputLabels.add(gxOutputLabel);
			}
		}
		// Written even when empty, so a stale "outputLabels" value on obj never survives the call.
		obj.setProperty("outputLabels", gxResOutputLabels );

		return true;
	}

	private String blob ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> messages ;
	private SdtProvider provider ;
	private GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel> outputLabels ;
	private String image ;
	private GXProperties properties ;
	private GXProperties tempProperties ;
	private GXProperties[] tempPropertiesArray ;
	private String exception ;
	private long elapsed ;
	private int index ;
	private Date tic ;
	private Date toc ;
	private String programName ;
	/**
	 * Single-slot holder used to hand messages to the raise procedures and take back whatever
	 * collection they leave there.
	 */
	private GXBaseCollection<com.genexus.SdtMessages_Message> tempMessages[] ;
	private SdtLog log ;
	private SdtRecognizeLandmarks_resultItem resultItem ;
	private SdtRecognizeLandmarks recognizeLandmarks ;
	private String appId ;
	private String apiKey ;
	private SdtOutputLabel outputLabel ;
	private SdtOutputLabel_Item outputLabelInfo ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> messagesOut[] ;
	/**
	 * Together with messagesOut, these are the caller's arrays; cleanup is the only place that
	 * writes them.
	 */
	private GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel> outputLabelsOut[] ;
	private boolean returnInSub ;

	public detectscene( int remoteHandle )
	{
		super( remoteHandle ,new ModelContext( detectscene.class ), "" );
	}

	public detectscene( int remoteHandle ,
	                    ModelContext context )
	{
		super( remoteHandle ,context, "");
	}

	/**
	 * Same flow as execute, but it allocates its own label holder and returns its index 0 after
	 * cleanup has filled it.
	 */
	public GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel> executeUdp( String aP0 ,
	                                                                            SdtProvider aP1 ,
	                                                                            GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 )
	{
		this.image = aP0;
		this.provider = aP1;
		this.messages = aP2[0];
		this.messagesOut = aP2;
		this.outputLabelsOut = new GXBaseCollection[]{new GXBaseCollection<SdtOutputLabel>()} ;
		initialize();
		privateExecute();
		return outputLabelsOut[ 0] ;
	}

	public void execute( String aP0 ,
	                     SdtProvider aP1 ,
	                     GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
	                     GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * The argument fields are assigned first because initialize leaves them untouched while
	 * resetting the working fields privateExecute relies on.
	 */
	private void execute_int( String aP0 ,
	                          SdtProvider aP1 ,
	                          GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
	                          GXBaseCollection<com.quarovo.quarovo.SdtOutputLabel>[] aP3 )
	{
		this.image = aP0;
		this.provider = aP1;
		this.messages = aP2[0];
		this.messagesOut = aP2;
		this.outputLabelsOut = aP3;
		initialize();
		privateExecute();
	}

	/**
	 * Resolves Id and Key from the provider properties, calls recognizelandmarks when both are
	 * non-empty, and maps the results. It ends in exactly one of four exits (provider error, empty
	 * result, mapped labels, missing credentials), each ending in cleanup.
	 */
	protected void privateExecute( )
	{
		//curentProvider
		
		tempProperties = properties ;
		tempPropertiesArray[0] = tempProperties;
		 // The provider properties go out as JSON and come back parsed in tempPropertiesArray[0],
		 // which may be a different object from the one passed in.
		 new jsonproperties(remoteHandle, context).execute( provider.getgxTv_SdtProvider_Properties().toJSonString(false), tempPropertiesArray) ;
		tempProperties = tempPropertiesArray[0];
		properties = tempProperties ;
		appId = properties.get("Id") ;
		apiKey = properties.get("Key") ;
		
		//API KEY and APP ID validation
		
		if ( (GXutil.strcmp("", appId) != 0) && (GXutil.strcmp("", apiKey) != 0) )
		{
			blob = image ;
			
			//Recognize Landmarks
			
			tic = GXutil.nowms() ;
			// Only the ML Kit call sits between tic and toc, so the debug log measures that call
			// alone.
			recognizeLandmarks = (new SdtMLKit(remoteHandle, context)).recognizelandmarks( blob, appId, apiKey) ;
			toc = GXutil.nowms() ;
			elapsed = (long)(GXutil.dtdiffms(toc, tic)*1000) ;
			log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(elapsed), 12, 0), "", "", "", "", "", "", "", ""), programName) ;
			// Failure is detected from a non-empty error message. Here the error's Status is
			// forwarded as the first argument, while the missing-credential branch forwards Code.
			if ( GXutil.strcmp("", recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().getgxTv_SdtRecognizeLandmarks_error_Message()) != 0 )
			{
				tempMessages[0] = messages ;
				new raiseexceptionprovider(remoteHandle, context).execute( recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().getgxTv_SdtRecognizeLandmarks_error_Status(), recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().getgxTv_SdtRecognizeLandmarks_error_Message(), "", tempMessages) ;
				messages = tempMessages[0];
				returnInSub = true;
				cleanup();
				if (true) return;
			}
			else
			{
				if ( recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Result().size() == 0 )
				{
					tempMessages[0] = messages ;
					// A successful call that found nothing is still reported, as GXAI1000 with
					// byte argument 2, and outputLabels stays empty.
					new raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)(2), "", tempMessages) ;
					messages = tempMessages[0];
					returnInSub = true;
					cleanup();
					if (true) return;
				}
				else
				{
					index = 1 ;
					while ( index <= recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Result().size() )
					{
						// The 1-based index is shifted to 0-based for elementAt; with 2 results,
						// elements 0 and 1 are read.
						resultItem = (SdtRecognizeLandmarks_resultItem)recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Result().elementAt(-1+index);
						outputLabel = new SdtOutputLabel(remoteHandle, context);
						outputLabel.setgxTv_SdtOutputLabel_Label( resultItem.getgxTv_SdtRecognizeLandmarks_resultItem_Landmark() );
						// Truncated to 3 decimals rather than rounded, so 0.91239 becomes 0.912.
						outputLabel.setgxTv_SdtOutputLabel_Confidence( GXutil.truncDecimal( resultItem.getgxTv_SdtRecognizeLandmarks_resultItem_Confidence(),3) );
						// Each label gets two Property/Value info items: "boundingBox" holding the
						// box serialized to JSON and trimmed, and "locations" holding the
						// locations collection as JSON. A new item is created for each, so the two
						// entries are separate objects.
						outputLabelInfo = new SdtOutputLabel_Item(remoteHandle, context);
						outputLabelInfo.setgxTv_SdtOutputLabel_Item_Property( "boundingBox" );
						outputLabelInfo.setgxTv_SdtOutputLabel_Item_Value( GXutil.trim( resultItem.getgxTv_SdtRecognizeLandmarks_resultItem_Boundingbox().toJSonString(false, true)) );
						outputLabel.getgxTv_SdtOutputLabel_Info().add(outputLabelInfo, 0);
						outputLabelInfo = new SdtOutputLabel_Item(remoteHandle, context);
						outputLabelInfo.setgxTv_SdtOutputLabel_Item_Property( "locations" );
						outputLabelInfo.setgxTv_SdtOutputLabel_Item_Value( GXutil.trim( resultItem.getgxTv_SdtRecognizeLandmarks_resultItem_Locations().toJSonString(false)) );
						outputLabel.getgxTv_SdtOutputLabel_Info().add(outputLabelInfo, 0);
						// outputLabel is created anew on every pass, so each element added is
						// independent of the previous ones.
						outputLabels.add(outputLabel, 0);
						index = (int)(index+1) ;
					}
					// Sorted once, after all labels are added, and only on the non-empty success
					// path; the key string is passed in its bracketed form.
					outputLabels.sort( "[confidence]");
				}
			}
			cleanup();
		}
		else
		{
			// recognizeLandmarks here is still the blank object from initialize, because no call
			// was made; its error fields only carry code and message into raiseexceptionprovider.
			exception = "GXAI4000" ;
			// If Id or Key is missing, GXAI4000 and its localized description are stored on
			// recognizeLandmarks' error and added to messages.
			recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().setgxTv_SdtRecognizeLandmarks_error_Code( exception );
			recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().setgxTv_SdtRecognizeLandmarks_error_Message( httpContext.getMessage( gxdomainexception.getDescription( httpContext, exception), "" ) );
			tempMessages[0] = messages ;
			new raiseexceptionprovider(remoteHandle, context).execute( recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().getgxTv_SdtRecognizeLandmarks_error_Code(), recognizeLandmarks.getgxTv_SdtRecognizeLandmarks_Error().getgxTv_SdtRecognizeLandmarks_error_Message(), "", tempMessages) ;
			messages = tempMessages[0];
			returnInSub = true;
			cleanup();
			if (true) return;
		}
	}

	/**
	 * Publishes messages and outputLabels into the caller's arrays; skipping it before a return
	 * would leave those arrays unchanged.
	 */
	protected void cleanup( )
	{
		this.messagesOut[0] = this.messages;
		this.outputLabelsOut[0] = this.outputLabels;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Gives the working fields new values per call, so repeated calls on one instance don't
	 * accumulate labels. It has to run after the argument fields are set and before
	 * privateExecute.
	 */
	public void initialize( )
	{
		outputLabels = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle);
		properties = new GXProperties();
		tempProperties = new GXProperties();
		tempPropertiesArray = new GXProperties[1];
		appId = "" ;
		apiKey = "" ;
		exception = "" ;
		recognizeLandmarks = new SdtRecognizeLandmarks(remoteHandle, context);
		blob = "" ;
		tic = GXutil.resetTime( GXutil.nullDate() );
		toc = GXutil.resetTime( GXutil.nullDate() );
		log = new SdtLog(remoteHandle, context);
		programName = "" ;
		tempMessages = new GXBaseCollection[1];
		resultItem = new SdtRecognizeLandmarks_resultItem(remoteHandle, context);
		outputLabel = new SdtOutputLabel(remoteHandle, context);
		outputLabelInfo = new SdtOutputLabel_Item(remoteHandle, context);
		programName = "QuaroVo.zProvider.MLK.Wrap.Image.DetectScene" ;
	}

	/**
	 * No cursors are used here; the hook exists only because cleanup calls it.
	 */
	protected void CloseOpenCursors( )
	{
	}

}
