/*
 * Runs face detection on an image through ML Kit and turns each detected face into an OutputRegion
 * with a label, an integer bounding box and name/value info items. Callers enter through one of
 * three paths. The property-bag execute turns "image", "provider" and "Messages" into SDTs, runs
 * the procedure, then writes "Messages" and "outputRegions" back as entity lists. The typed
 * execute and executeUdp both store their arguments in fields, call initialize and then
 * privateExecute. privateExecute reads Id and Key from the provider properties, calls
 * SdtMLKit.detectfaces and fills the region collection; every exit from it goes through cleanup,
 * which hands the messages and regions back to the caller's one-element arrays.
 */
package com.quarovo.quarovo.zprovider.mlk.wrap.image;

import com.artech.base.services.IGxProcedure;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.genexus.util.GXProperties;
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.SdtOutputRegion_Item;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.json.jsonproperties;
import com.quarovo.quarovo.zcommon.misc.raiseexception;
import com.quarovo.quarovo.zcommon.misc.raiseexceptionprovider;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_landmarksItem;
import com.quarovo.quarovo.zprovider.mlk.core.definition.SdtMLKit;
import com.solnero.genexus.common.SdtLog;

/**
 * Keeps all working values of a run in instance fields, and initialize resets them at the start of
 * every typed run.
 */
public final  class detectfaces extends GXProcedure implements IGxProcedure
{
	/**
	 * Bridges the property-bag interface to the typed execute and returns true whatever the
	 * outcome; failures reach the caller only as entries in "Messages".
	 */
	public boolean execute( com.artech.base.services.IPropertiesObject props )
	{
		SdtProvider obj = new SdtProvider();

		// One-element arrays serve as in/out parameters: the procedure replaces element 0 in
		// cleanup, and this method reads element 0 afterwards.
		GXBaseCollection[] sdtCollectionMessages= new GXBaseCollection[] {new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")} ;
		GXBaseCollection[] AV19outputRegions_aux= new GXBaseCollection[] {new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "internal", "")} ;
		String AV14image = props.optStringProperty("image") ;

		com.artech.base.services.IEntity providerEntity = (com.artech.base.services.IEntity)props.getProperty("provider");
		// Without a "provider" entity, obj stays a freshly constructed SdtProvider.
		if (providerEntity != null)
			obj.entitytosdt(providerEntity);

		// Incoming messages are copied into the collection passed to the procedure, so any errors
		// it raises are added to what the caller already had.
		java.util.List messageEntities = (java.util.List)props.getProperty("Messages");
		if (messageEntities != null)
		{
			for (com.artech.base.services.IEntity messageEntity : (java.util.List<com.artech.base.services.IEntity>)messageEntities)
			{
				SdtMessages_Message inputMessage = new SdtMessages_Message();
				inputMessage.entitytosdt(messageEntity);
				sdtCollectionMessages[0].add(inputMessage);
			}
		}

		execute(AV14image, obj,sdtCollectionMessages,AV19outputRegions_aux );

		// A new entity list replaces the "Messages" property, so the caller sees the collection as
		// it stands after the run.
		com.artech.base.services.IEntityList entityAV16Messages = com.artech.base.services.AndroidContext.ApplicationContext.createEntityList() ;
		if (sdtCollectionMessages[0] != null)
		{
			for (int i=0; i< sdtCollectionMessages[0].size(); i++)
			{
				SdtMessages_Message outputMessage = ((SdtMessages_Message) sdtCollectionMessages[0].elementAt(i));
				com.artech.base.services.IEntity messageEntity = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("genexus.common", "Messages.Message", null, entityAV16Messages) ;
				outputMessage.sdttoentity(messageEntity);
				entityAV16Messages.add(messageEntity);
			}
		}
		props.setProperty("Messages", entityAV16Messages);

		// "outputRegions" is always set, and it is an empty list when an error path was taken.
		com.artech.base.services.IEntityList entityAV19outputRegions = com.artech.base.services.AndroidContext.ApplicationContext.createEntityList() ;
		if (AV19outputRegions_aux[0] != null)
		{
			for (int i=0; i< AV19outputRegions_aux[0].size(); i++)
			{
				SdtOutputRegion outputRegion = ((SdtOutputRegion) AV19outputRegions_aux[0].elementAt(i));
				com.artech.base.services.IEntity regionEntity = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion", null, entityAV19outputRegions) ;
				outputRegion.sdttoentity(regionEntity);
				entityAV19outputRegions.add(regionEntity);
			}
		}
		props.setProperty("outputRegions", entityAV19outputRegions);

		return true;

	}

	public detectfaces( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( detectfaces.class ), "" );
	}

	public detectfaces( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "");
	}

	/**
	 * Returns the regions directly; aP3 is a fresh local array here only so that cleanup has
	 * somewhere to write, while messages still go back through aP2.
	 */
	public GXBaseCollection<SdtOutputRegion> executeUdp( String aP0 ,
			SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		AV14image = aP0;
		AV21provider = aP1;
		AV16Messages = aP2[0];
		// Kept so that cleanup can write the final message collection into the caller's array.
		this.aP2 = aP2;
		aP3 = new GXBaseCollection[] {new GXBaseCollection()};
		initialize();
		privateExecute();
		return aP3[0];
	}

	public void execute( String aP0 ,
			SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 ,
			GXBaseCollection<SdtOutputRegion>[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	/**
	 * Both typed entry points follow the same order: assign fields, then initialize, then
	 * privateExecute. initialize must come before privateExecute because it creates the empty
	 * region collection and result holder that privateExecute uses.
	 */
	private void execute_int( String aP0 ,
			SdtProvider aP1 ,
			GXBaseCollection<SdtMessages_Message>[] aP2 ,
			GXBaseCollection<SdtOutputRegion>[] aP3 )
	{
		AV14image = aP0;
		AV21provider = aP1;
		AV16Messages = aP2[0];
		this.aP2 = aP2;
		this.aP3 = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// jsonproperties returns its result in element 0 of GXv_properties2, so the value goes out
		// and comes back through that array. The provider's Properties are serialized to JSON and
		// parsed into a GXProperties from which Id and Key are read.
		GXt_properties1 = AV20Properties;
		GXv_properties2[0] = GXt_properties1;
		new jsonproperties(remoteHandle, context).execute( AV21provider.getgxTv_SdtProvider_Properties().toJSonString(false), GXv_properties2 );
		GXt_properties1 = GXv_properties2[0];
		AV20Properties = GXt_properties1;
		AV9appId = AV20Properties.get("Id");
		AV8apiKey = AV20Properties.get("Key");
		// An empty Id or an empty Key alone is enough to skip the ML Kit call. The error is added
		// to Messages and no region is produced.
		if ( ( GXutil.strcmp("", AV9appId) == 0 ) || ( GXutil.strcmp("", AV8apiKey) == 0 ) )
		{
			/* Missing credentials: record the error on the result without calling ML Kit */
			AV13Exception = "GXAI4000";
			// AV11DetectFaces is still the empty instance created by initialize, so here it only
			// carries the code and message into raiseexceptionprovider.
			AV11DetectFaces.getgxTv_SdtDetectFaces_Error().setgxTv_SdtDetectFaces_error_Code( AV13Exception );
			AV11DetectFaces.getgxTv_SdtDetectFaces_Error().setgxTv_SdtDetectFaces_error_Message( httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV13Exception), "") );
			GXv_objcol_SdtMessages_Message3[0] = AV16Messages;
			new raiseexceptionprovider(remoteHandle, context).execute( AV11DetectFaces.getgxTv_SdtDetectFaces_Error().getgxTv_SdtDetectFaces_error_Code(), AV11DetectFaces.getgxTv_SdtDetectFaces_Error().getgxTv_SdtDetectFaces_error_Message(), "", GXv_objcol_SdtMessages_Message3) ;
			AV16Messages = GXv_objcol_SdtMessages_Message3[0];
			returnInSub = true;
			cleanup();
			// Ends the run right after cleanup has copied the messages and the still-empty region
			// collection to the caller.
			if (true) return;
		}
		// The image string is passed to ML Kit exactly as received.
		AV10blob = AV14image;
		AV23tic = GXutil.nowms( );
		AV11DetectFaces = new SdtMLKit(remoteHandle, context).detectfaces(  AV10blob,  AV9appId,  AV8apiKey) ;
		AV24toc = GXutil.nowms( );
		// The timing covers only the ML Kit call; the dtdiffms result is multiplied by 1000 and
		// truncated to a long for the debug line.
		AV12elapsed = (long)(GXutil.dtdiffms( AV24toc, AV23tic)*1000.0);
		AV25Log.debug( GXutil.format( "Elapsed: %1ms", GXutil.ltrimstr( DecimalUtil.doubleToDec(AV12elapsed), 12, 0), "", "", "", "", "", "", "", ""), AV28Pgmname);
		// Any non-empty error message from the provider stops processing, whatever its code, and
		// the provider's own code and message are forwarded.
		if ( ( GXutil.strcmp("", AV11DetectFaces.getgxTv_SdtDetectFaces_Error().getgxTv_SdtDetectFaces_error_Message()) != 0 ) )
		{
			GXv_objcol_SdtMessages_Message3[0] = AV16Messages;
			new raiseexceptionprovider(remoteHandle, context).execute( AV11DetectFaces.getgxTv_SdtDetectFaces_Error().getgxTv_SdtDetectFaces_error_Code(), AV11DetectFaces.getgxTv_SdtDetectFaces_Error().getgxTv_SdtDetectFaces_error_Message(), "", GXv_objcol_SdtMessages_Message3) ;
			AV16Messages = GXv_objcol_SdtMessages_Message3[0];
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		// Finding no faces counts as an error: GXAI1000 is raised with type 2 through
		// raiseexception rather than the provider variant, and no regions are returned.
		if ( AV11DetectFaces.getgxTv_SdtDetectFaces_Result().size() == 0 )
		{
			GXv_objcol_SdtMessages_Message3[0] = AV16Messages;
			new raiseexception(remoteHandle, context).execute( "GXAI1000", (byte)(2), "", GXv_objcol_SdtMessages_Message3) ;
			AV16Messages = GXv_objcol_SdtMessages_Message3[0];
			returnInSub = true;
			cleanup();
			if (true) return;
		}
		/* One output region per detected face */
		AV29GXV1 = 1;
		// The counter is 1-based, so elementAt receives AV29GXV1 - 1.
		while ( AV29GXV1 <= AV11DetectFaces.getgxTv_SdtDetectFaces_Result().size() )
		{
			AV22r = (SdtDetectFaces_resultItem)AV11DetectFaces.getgxTv_SdtDetectFaces_Result().elementAt(AV29GXV1 - 1);
			AV17outputRegion = new SdtOutputRegion(remoteHandle, context);
			// The tracking id is formatted with width 4 and no decimals, then left-trimmed;
			// tracking id 3 gives "Face 3".
			AV17outputRegion.setgxTv_SdtOutputRegion_Label( GXutil.format( "Face %1", GXutil.ltrimstr( AV22r.getgxTv_SdtDetectFaces_resultItem_Trackingid(), 4, 0), "", "", "", "", "", "", "", "") );
			// Every face gets the same fixed confidence of 1.0, because no per-face score from the
			// result is used.
			AV17outputRegion.setgxTv_SdtOutputRegion_Confidence( DecimalUtil.stringToDec("1.0") );
			AV17outputRegion.setgxTv_SdtOutputRegion_Top( (int)(DecimalUtil.decToDouble(AV22r.getgxTv_SdtDetectFaces_resultItem_Boundingbox().getgxTv_SdtDetectFaces_resultItem_boundingBox_Top())) );
			AV17outputRegion.setgxTv_SdtOutputRegion_Left( (int)(DecimalUtil.decToDouble(AV22r.getgxTv_SdtDetectFaces_resultItem_Boundingbox().getgxTv_SdtDetectFaces_resultItem_boundingBox_Left())) );
			// Width is right minus left and height is bottom minus top, each truncated to int. For
			// example, left 10.7 and right 50.2 give a width of 39.5, stored as 39, while Left
			// itself is stored as 10.
			AV17outputRegion.setgxTv_SdtOutputRegion_Width( (int)(DecimalUtil.decToDouble(AV22r.getgxTv_SdtDetectFaces_resultItem_Boundingbox().getgxTv_SdtDetectFaces_resultItem_boundingBox_Right().subtract(AV22r.getgxTv_SdtDetectFaces_resultItem_Boundingbox().getgxTv_SdtDetectFaces_resultItem_boundingBox_Left()))) );
			AV17outputRegion.setgxTv_SdtOutputRegion_Height( (int)(DecimalUtil.decToDouble(AV22r.getgxTv_SdtDetectFaces_resultItem_Boundingbox().getgxTv_SdtDetectFaces_resultItem_boundingBox_Bottom().subtract(AV22r.getgxTv_SdtDetectFaces_resultItem_Boundingbox().getgxTv_SdtDetectFaces_resultItem_boundingBox_Top()))) );
			/* Only positive classification values are reported */
			if ( AV22r.getgxTv_SdtDetectFaces_resultItem_Headeulerangley().doubleValue() > 0.0 )
			{
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( "headEulerAngleY" );
				// Formatted with 5 decimals and trimmed, so 0.8 becomes "0.80000".
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( GXutil.trim( GXutil.str( AV22r.getgxTv_SdtDetectFaces_resultItem_Headeulerangley(), 10, 5)) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
			}
			// A value of zero or below is treated as absent, so negative head angles never appear
			// in Info.
			if ( AV22r.getgxTv_SdtDetectFaces_resultItem_Headeuleranglez().doubleValue() > 0.0 )
			{
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( "headEulerAngleZ" );
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( GXutil.trim( GXutil.str( AV22r.getgxTv_SdtDetectFaces_resultItem_Headeuleranglez(), 10, 5)) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
			}
			if ( AV22r.getgxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability().doubleValue() > 0.0 )
			{
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( "leftEyeOpenProbability" );
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( GXutil.trim( GXutil.str( AV22r.getgxTv_SdtDetectFaces_resultItem_Lefteyeopenprobability(), 10, 5)) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
			}
			if ( AV22r.getgxTv_SdtDetectFaces_resultItem_Righteyeopenprobability().doubleValue() > 0.0 )
			{
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( "rightEyeOpenProbability" );
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( GXutil.trim( GXutil.str( AV22r.getgxTv_SdtDetectFaces_resultItem_Righteyeopenprobability(), 10, 5)) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
			}
			if ( AV22r.getgxTv_SdtDetectFaces_resultItem_Smilingprobability().doubleValue() > 0.0 )
			{
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( "smilingProbability" );
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( GXutil.trim( GXutil.str( AV22r.getgxTv_SdtDetectFaces_resultItem_Smilingprobability(), 10, 5)) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
			}
			/* Landmarks and contours are stored as JSON under their lower-cased type */
			AV30GXV2 = 1;
			while ( AV30GXV2 <= AV22r.getgxTv_SdtDetectFaces_resultItem_Landmarks().size() )
			{
				AV26l = (SdtDetectFaces_resultItem_landmarksItem)AV22r.getgxTv_SdtDetectFaces_resultItem_Landmarks().elementAt(AV30GXV2 - 1);
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				// The property name is the lower-cased landmark type, so two landmarks of the same
				// type produce two items with the same name.
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( GXutil.lower( AV26l.getgxTv_SdtDetectFaces_resultItem_landmarksItem_Type()) );
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( AV26l.getgxTv_SdtDetectFaces_resultItem_landmarksItem_Position().toJSonString(false, true) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
				AV30GXV2 = (int)(AV30GXV2+1);
			}
			AV31GXV3 = 1;
			while ( AV31GXV3 <= AV22r.getgxTv_SdtDetectFaces_resultItem_Contours().size() )
			{
				AV27c = (SdtDetectFaces_resultItem_contoursItem)AV22r.getgxTv_SdtDetectFaces_resultItem_Contours().elementAt(AV31GXV3 - 1);
				AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Property( GXutil.lower( AV27c.getgxTv_SdtDetectFaces_resultItem_contoursItem_Type()) );
				// Contour points use the one-argument toJSonString, while landmark positions use
				// the two-argument form.
				AV18outputRegionInfo.setgxTv_SdtOutputRegion_Item_Value( AV27c.getgxTv_SdtDetectFaces_resultItem_contoursItem_Points().toJSonString(false) );
				AV17outputRegion.getgxTv_SdtOutputRegion_Info().add(AV18outputRegionInfo, 0);
				AV31GXV3 = (int)(AV31GXV3+1);
			}
			AV19outputRegions.add(AV17outputRegion, 0);
			AV29GXV1 = (int)(AV29GXV1+1);
		}
		// Because every region has confidence 1.0, this sort compares equal keys.
		AV19outputRegions.sort("[confidence]");
		cleanup();
	}

	/**
	 * Runs on every exit from privateExecute. It copies the final messages into aP2[0] and the
	 * region collection into aP3[0]; in executeUdp that is the local array whose element is
	 * returned.
	 */
	protected void cleanup( )
	{
		this.aP2[0] = AV16Messages;
		this.aP3[0] = detectfaces.this.AV19outputRegions;
		// CloseOpenCursors has an empty body, so this call does nothing.
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	/**
	 * Gives each working field a fresh value before a run, so nothing is carried over from an
	 * earlier call on the same instance.
	 */
	public void initialize( )
	{
		AV19outputRegions = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle);
		AV20Properties = new GXProperties();
		GXt_properties1 = new GXProperties();
		GXv_properties2 = new GXProperties [1] ;
		AV9appId = "";
		AV8apiKey = "";
		AV13Exception = "";
		AV11DetectFaces = new SdtDetectFaces(remoteHandle, context);
		AV10blob = "";
		// tic and toc start as the reset null date and are set only around the ML Kit call.
		AV23tic = GXutil.resetTime( GXutil.nullDate() );
		AV24toc = GXutil.resetTime( GXutil.nullDate() );
		AV25Log = new SdtLog(remoteHandle, context);
		AV28Pgmname = "";
		GXv_objcol_SdtMessages_Message3 = new GXBaseCollection [1] ;
		AV22r = new SdtDetectFaces_resultItem(remoteHandle, context);
		AV17outputRegion = new SdtOutputRegion(remoteHandle, context);
		AV18outputRegionInfo = new SdtOutputRegion_Item(remoteHandle, context);
		AV26l = new SdtDetectFaces_resultItem_landmarksItem(remoteHandle, context);
		AV27c = new SdtDetectFaces_resultItem_contoursItem(remoteHandle, context);
		// Used as the source name on the elapsed-time debug log line.
		AV28Pgmname = "QuaroVo.zProvider.MLK.Wrap.Image.DetectFaces";
	}

	private String AV10blob ;
	private String AV8apiKey ;
	private String AV9appId ;
	private String AV13Exception ;
	private String AV14image ;
	/**
	 * 1-based loop counters over faces, landmarks and contours in privateExecute.
	 */
	private int AV29GXV1 ;
	private int AV30GXV2 ;
	private int AV31GXV3 ;
	private long AV12elapsed ;
	private String AV28Pgmname ;
	private java.util.Date AV23tic ;
	private java.util.Date AV24toc ;
	private boolean returnInSub ;
	/**
	 * The caller's array; cleanup writes the final message collection into element 0.
	 */
	private GXBaseCollection<SdtMessages_Message>[] aP2 ;
	/**
	 * The array that receives the region collection in cleanup; it belongs to the caller in
	 * execute and is local in executeUdp.
	 */
	private GXBaseCollection<SdtOutputRegion>[] aP3 ;
	private GXProperties[] GXv_properties2 ;
	private GXBaseCollection<SdtOutputRegion> AV19outputRegions ;
	private GXBaseCollection<SdtMessages_Message>[] GXv_objcol_SdtMessages_Message3 ;
	private SdtProvider AV21provider ;
	/**
	 * Holds the ML Kit result, or on the missing-credentials path only the error code and message.
	 */
	private SdtDetectFaces AV11DetectFaces ;
	private GXBaseCollection<SdtMessages_Message> AV16Messages ;
	private SdtLog AV25Log ;
	private GXProperties AV20Properties ;
	private GXProperties GXt_properties1 ;
	private SdtDetectFaces_resultItem AV22r ;
	private SdtOutputRegion AV17outputRegion ;
	private SdtOutputRegion_Item AV18outputRegionInfo ;
	private SdtDetectFaces_resultItem_landmarksItem AV26l ;
	private SdtDetectFaces_resultItem_contoursItem AV27c ;
}
