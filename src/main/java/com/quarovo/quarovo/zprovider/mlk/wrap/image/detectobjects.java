/*
 * Runs object detection on an image through the ML Kit wrapper and turns each detected object into
 * an OutputRegion with a label, a truncated confidence and a top/left/width/height box. The
 * Android entry point execute(IPropertiesObject) converts entity properties into SDTs and calls
 * execute. execute stores the arguments in fields, then runs initialize and privateExecute, and
 * the resulting messages and regions are converted back to entity lists. Results pass through
 * shared fields and one-element arrays, and every exit of privateExecute goes through cleanup,
 * which publishes them. Failures are handed, with the messages collection, to
 * raiseexceptionprovider or raiseexception.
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
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.json.jsonproperties;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectObjects;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectObjects_resultItem;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.solnero.genexus.common.SdtLog;

import java.util.Date;
import java.util.List;

public final  class detectobjects extends GXProcedure implements IGxProcedure
{
	/**
	 * If "provider" is absent, a default SdtProvider is used; if "Messages" is absent, the call
	 * starts from an empty collection. The method returns true whatever happens, so callers must
	 * inspect "Messages" to detect failure.
	 */
	public boolean execute( IPropertiesObject obj )
	{
		SdtProvider sdtProvider = new SdtProvider() ;
		// Each output is wrapped in a one-element array so that execute can replace the collection
		// itself, not just fill it; cleanup stores the final collections at index 0.
		GXBaseCollection<SdtMessages_Message>[] resMessages = new GXBaseCollection[]{new GXBaseCollection(SdtMessages_Message.class, "internal", "")} ;
		GXBaseCollection<SdtOutputRegion>[] resOutputRegions = new GXBaseCollection[]{new GXBaseCollection(SdtOutputRegion.class, "internal", "")} ;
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
		// Afterwards resMessages[0] holds the incoming messages plus any error added during
		// detection. resOutputRegions[0] holds the regions, which stay empty on every failure
		// path.
		this.execute( pImage, sdtProvider, resMessages, resOutputRegions );
		IEntityList<IEntity> gxResMessages ;
		IEntity gxMessage ;
		gxResMessages = AndroidContext.ApplicationContext.createEntityList() ;
		if( resMessages[0] != null )
		{
			for (int i=0; i < resMessages[0].size(); i++)
			{
				SdtMessages_Message msg = (SdtMessages_Message)resMessages[0].elementAt(i	);
				// Each message becomes a new "genexus.common"/"Messages.Message" entity in a
				// freshly created list, so the property below is replaced, not appended to.
				gxMessage = AndroidContext.ApplicationContext.createEntity( "genexus.common", "Messages.Message",null, gxResMessages);
				msg.sdttoentity(gxMessage);
				gxResMessages.add(gxMessage);
			}
		}
		obj.setProperty("Messages", gxResMessages );

		IEntityList<IEntity> gxResOutputRegions ;
		IEntity gxOutputRegion ;
		gxResOutputRegions = AndroidContext.ApplicationContext.createEntityList() ;
		if( resOutputRegions[0] != null )
		{
			for (int i=0; i < resOutputRegions[0].size(); i++)
			{
				SdtOutputRegion output = (SdtOutputRegion)resOutputRegions[0].elementAt(i	);
				gxOutputRegion = AndroidContext.ApplicationContext.createEntity( "quarovo", "OutputRegion",null, gxResOutputRegions);
				output.sdttoentity(gxOutputRegion);
				gxResOutputRegions.add(gxOutputRegion);
			}
		}
		// Set even when no regions were produced, so any earlier "outputRegions" value on obj is
		// overwritten.
		obj.setProperty("outputRegions", gxResOutputRegions );

		return true;
	}

	private String blob ;
	private GXBaseCollection<com.genexus.SdtMessages_Message> messages ;
	private SdtProvider provider ;
	private GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion> outputRegions ;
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
	 * One-element holder that passes messages to the raise procedures; whatever collection they
	 * leave at index 0 is read back into messages.
	 */
	private GXBaseCollection<com.genexus.SdtMessages_Message> tempMessages[] ;
	private SdtLog log ;
	private SdtDetectObjects_resultItem resultItem ;
	private SdtDetectObjects detectObjects ;
	private String appId ;
	private String apiKey ;
	private SdtOutputRegion outputRegion ;
	/**
	 * Together with messagesOut, these are the caller's holder arrays; only cleanup writes into
	 * them.
	 */
	private GXBaseCollection<com.genexus.SdtMessages_Message> messagesOut[] ;
	private GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion> outputRegionsOut[] ;
	private boolean returnInSub ;

	public detectobjects( int remoteHandle )
	{
		super( remoteHandle ,new ModelContext( detectobjects.class ), "" );
	}

	public detectobjects( int remoteHandle ,
	                      ModelContext context )
	{
		super( remoteHandle ,context, "");
	}

	/**
	 * Returns the regions instead of taking an output array: it allocates its own holder, which
	 * cleanup fills, so the returned collection is the one built during this call.
	 */
	public GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion> executeUdp( String aP0 ,
	                                                                             SdtProvider aP1 ,
	                                                                             GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 )
	{
		this.image = aP0;
		this.provider = aP1;
		this.messages = aP2[0];
		this.messagesOut = aP2;
		this.outputRegionsOut = new GXBaseCollection[]{new GXBaseCollection<SdtOutputRegion>()} ;
		initialize();
		privateExecute();
		return outputRegionsOut[ 0] ;
	}

	public void execute( String aP0 ,
	                     SdtProvider aP1 ,
	                     GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
	                     GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * The argument fields are set before initialize, which does not reset image, provider,
	 * messages or the out arrays, so they survive into privateExecute.
	 */
	private void execute_int( String aP0 ,
	                          SdtProvider aP1 ,
	                          GXBaseCollection<com.genexus.SdtMessages_Message>[] aP2 ,
	                          GXBaseCollection<com.quarovo.quarovo.SdtOutputRegion>[] aP3 )
	{
		this.image = aP0;
		this.provider = aP1;
		this.messages = aP2[0];
		this.messagesOut = aP2;
		this.outputRegionsOut = aP3;
		initialize();
		privateExecute();
	}

	/**
	 * Reads Id and Key from the provider properties and calls ML Kit only when both are non-empty.
	 * It then takes one of four exits: provider error, no results, mapped results, or missing
	 * credentials, and each of them calls cleanup.
	 */
	protected void privateExecute( )
	{
		//curentProvider
		
		tempProperties = properties ;
		tempPropertiesArray[0] = tempProperties;
		 // The provider properties are serialized to JSON and parsed into a GXProperties through
		 // the one-element array, which jsonproperties may replace; index 0 is read back
		 // afterwards.
		 new jsonproperties(remoteHandle, context).execute( provider.getgxTv_SdtProvider_Properties().toJSonString(false), tempPropertiesArray) ;
		tempProperties = tempPropertiesArray[0];
		properties = tempProperties ;
		// An empty value for either Id or Key sends control to the GXAI4000 branch below.
		appId = properties.get("Id") ;
		apiKey = properties.get("Key") ;
		
		//API KEY and APP ID validation
		
		if ( (GXutil.strcmp("", appId) != 0) && (GXutil.strcmp("", apiKey) != 0) )
		{
			blob = image ;
			
			//Detect Objects
			
			tic = GXutil.nowms() ;
			// tic and toc bracket only the ML Kit call, so the logged time excludes property
			// parsing and result mapping.
			detectObjects = (new SdtMLKit(remoteHandle, context)).detectobjects( blob, appId, apiKey) ;
			toc = GXutil.nowms() ;
			// The dtdiffms result is multiplied by 1000 and cast to long, which truncates any
			// fraction left, then logged at debug level under programName.
			elapsed = (long)(GXutil.dtdiffms(toc, tic)*1000) ;
			log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(elapsed), 12, 0), "", "", "", "", "", "", "", ""), programName) ;
			// The call counts as failed when the error message is non-empty, not when the code is;
			// both code and message are forwarded.
			if ( GXutil.strcmp("", detectObjects.getgxTv_SdtDetectObjects_Error().getgxTv_SdtDetectObjects_error_Message()) != 0 )
			{
				tempMessages[0] = messages ;
				new raiseexceptionprovider(remoteHandle, context).execute( detectObjects.getgxTv_SdtDetectObjects_Error().getgxTv_SdtDetectObjects_error_Code(), detectObjects.getgxTv_SdtDetectObjects_Error().getgxTv_SdtDetectObjects_error_Message(), "", tempMessages) ;
				messages = tempMessages[0];
				returnInSub = true;
				cleanup();
				if (true) return;
			}
			else
			{
				if ( detectObjects.getgxTv_SdtDetectObjects_Result().size() == 0 )
				{
					tempMessages[0] = messages ;
					// An error-free call with zero results is still reported, with code GXAI1000
					// and the byte argument 2, and no regions are returned.
					new raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)(2), "", tempMessages) ;
					messages = tempMessages[0];
					returnInSub = true;
					cleanup();
					if (true) return;
				}
				else
				{
					// index counts from 1 and elementAt receives index-1, so for 3 results the
					// elements read are 0, 1 and 2.
					index = 1 ;
					while ( index <= detectObjects.getgxTv_SdtDetectObjects_Result().size() )
					{
						resultItem = (SdtDetectObjects_resultItem)detectObjects.getgxTv_SdtDetectObjects_Result().elementAt(-1+index);
						outputRegion = new SdtOutputRegion(remoteHandle, context);
						outputRegion.setgxTv_SdtOutputRegion_Label( resultItem.getgxTv_SdtDetectObjects_resultItem_Category() );
						// Truncated, not rounded, to 3 decimals: 0.98765 becomes 0.987.
						outputRegion.setgxTv_SdtOutputRegion_Confidence( GXutil.truncDecimal( resultItem.getgxTv_SdtDetectObjects_resultItem_Confidence(),3) );
						outputRegion.setgxTv_SdtOutputRegion_Top( resultItem.getgxTv_SdtDetectObjects_resultItem_Boundingbox().getgxTv_SdtDetectObjects_resultItem_boundingBox_Top() );
						outputRegion.setgxTv_SdtOutputRegion_Left( resultItem.getgxTv_SdtDetectObjects_resultItem_Boundingbox().getgxTv_SdtDetectObjects_resultItem_boundingBox_Left() );
						// The box arrives as edges, and the sizes are their differences: left 40,
						// right 160, top 30, bottom 90 give width 120 and height 60.
						outputRegion.setgxTv_SdtOutputRegion_Width( resultItem.getgxTv_SdtDetectObjects_resultItem_Boundingbox().getgxTv_SdtDetectObjects_resultItem_boundingBox_Right()-resultItem.getgxTv_SdtDetectObjects_resultItem_Boundingbox().getgxTv_SdtDetectObjects_resultItem_boundingBox_Left() );
						outputRegion.setgxTv_SdtOutputRegion_Height( resultItem.getgxTv_SdtDetectObjects_resultItem_Boundingbox().getgxTv_SdtDetectObjects_resultItem_boundingBox_Bottom()-resultItem.getgxTv_SdtDetectObjects_resultItem_Boundingbox().getgxTv_SdtDetectObjects_resultItem_boundingBox_Top() );
						// A new outputRegion is created on each pass, so every element added is a
						// distinct object; the second argument is the position value 0.
						outputRegions.add(outputRegion, 0);
						index = (int)(index+1) ;
					}
				}
			}
			cleanup();
		}
		else
		{
			// No ML Kit call was made here, so detectObjects is still the empty object from
			// initialize; its error fields only carry the code and message into
			// raiseexceptionprovider.
			exception = "GXAI4000" ;
			// If Id or Key is missing, GXAI4000 and its localized description are stored on
			// detectObjects' error and added to messages.
			detectObjects.getgxTv_SdtDetectObjects_Error().setgxTv_SdtDetectObjects_error_Code( exception );
			detectObjects.getgxTv_SdtDetectObjects_Error().setgxTv_SdtDetectObjects_error_Message( httpContext.getMessage( gxdomainexception.getDescription( httpContext, exception), "" ) );
			tempMessages[0] = messages ;
			new raiseexceptionprovider(remoteHandle, context).execute( detectObjects.getgxTv_SdtDetectObjects_Error().getgxTv_SdtDetectObjects_error_Code(), detectObjects.getgxTv_SdtDetectObjects_Error().getgxTv_SdtDetectObjects_error_Message(), "", tempMessages) ;
			messages = tempMessages[0];
			returnInSub = true;
			cleanup();
			if (true) return;
		}
	}

	/**
	 * Must run before each return of privateExecute; without it the caller's arrays would keep
	 * their previous index-0 contents.
	 */
	protected void cleanup( )
	{
		this.messagesOut[0] = this.messages;
		this.outputRegionsOut[0] = this.outputRegions;
		CloseOpenCursors();
		exitApplication();
	}

	/**
	 * Gives the working fields fresh values for each call, so a reused instance starts with an
	 * empty region collection and a new detectObjects. It must run after the argument fields are
	 * set and before privateExecute.
	 */
	public void initialize( )
	{
		outputRegions = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		properties = new GXProperties();
		tempProperties = new GXProperties();
		tempPropertiesArray = new GXProperties[1];
		appId = "" ;
		apiKey = "" ;
		exception = "" ;
		detectObjects = new SdtDetectObjects(remoteHandle, context);
		blob = "" ;
		tic = GXutil.resetTime( GXutil.nullDate() );
		toc = GXutil.resetTime( GXutil.nullDate() );
		log = new SdtLog(remoteHandle, context);
		programName = "" ;
		tempMessages = new GXBaseCollection[1];
		resultItem = new SdtDetectObjects_resultItem(remoteHandle, context);
		outputRegion = new SdtOutputRegion(remoteHandle, context);
		programName = "QuaroVo.zProvider.MLK.Wrap.Image.DetectObjects" ;
	}

	/**
	 * This procedure opens no cursors, but cleanup still calls this hook.
	 */
	protected void CloseOpenCursors( )
	{
	}

}
