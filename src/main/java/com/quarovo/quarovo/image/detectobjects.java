/*
 * Runs object detection on an image through a configured provider and returns a list of
 * SdtOutputRegion results together with a list of messages. The property-object execute unpacks
 * the "image", "provider" and "Messages" properties, calls the typed execute, then turns the
 * messages and regions back into entity lists. The typed entry points store their arguments in
 * fields, then call initialize and then privateExecute. privateExecute checks the provider name,
 * sends the work to the on-device or cloud detectobjects procedure, and adds GXAI6001 when both
 * outputs are empty. cleanup then writes the results into element 0 of the caller's holder arrays.
 * All per-call state lives in instance fields, so one instance can serve only one call at a time.
 */
package com.quarovo.quarovo.image;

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
import com.quarovo.quarovo.SdtOutputRegion;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class detectobjects extends GXProcedure implements IGxProcedure
{
	/**
	 * Adapts the property-object calling style to the typed execute. A missing provider leaves a
	 * default SdtProvider, a missing Messages property leaves an empty list, and the method
	 * returns true whatever messages the run produced.
	 */
	public boolean execute( IPropertiesObject obj )
	{
		SdtProvider _provider = new SdtProvider();
		// One-element arrays serve as out parameters: cleanup replaces element 0 with the
		// procedure's own collections, so the lists read after the call are not the ones created
		// here.
		GXBaseCollection<SdtMessages_Message>[] _Messages = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		GXBaseCollection<SdtOutputRegion>[] _outputregions = new GXBaseCollection[]{new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "internal", "")};
		String _image = obj.optStringProperty("image");
		IEntity _provider_ = (IEntity)obj.getProperty("provider");
		if (_provider_ != null)
			_provider.entitytosdt(_provider_); 
		List _Messages_ = (List)obj.getProperty("Messages");
		if (_Messages_ != null)
		{
			for(IEntity entity : (List<IEntity>)_Messages_ )	
			{
				SdtMessages_Message _m = new SdtMessages_Message();
				_m.entitytosdt( entity);
				_Messages[0].add(_m);
			}
		}
		execute(_image,_provider,_Messages,_outputregions);
		
		IEntityList _Messages__ = AndroidContext.ApplicationContext.createEntityList(); 
		// cleanup stores into element 0 on every path, so this check only guards against a null
		// collection coming back from the device branch.
		if (_Messages[0] != null )
		{
			for (int i=0; i< _Messages[0].size(); i++)
			{
				SdtMessages_Message  m = (SdtMessages_Message) _Messages[0].elementAt(i);
				IEntity e = (IEntity)AndroidContext.ApplicationContext.createEntity("genexus.common","Messages.Message" , null, _Messages__);
				m.sdttoentity(e);
				_Messages__.add(e);
			}
		}
		// Replaces the caller's Messages property with the result list. Incoming messages do not
		// survive, because privateExecute starts with a new collection.
		obj.setProperty("Messages", _Messages__);
		
		// Regions are converted the same way as messages and published under "OutputRegions", with
		// an empty list when nothing was found.
		IEntityList _outputregions__ = AndroidContext.ApplicationContext.createEntityList(); 
		if (_outputregions[0] != null )
		{
			for (int i=0; i< _outputregions[0].size(); i++)
			{
				SdtOutputRegion  m = (SdtOutputRegion) _outputregions[0].elementAt(i);
				IEntity e = (IEntity)AndroidContext.ApplicationContext.createEntity("quarovo","OutputRegion" , null, _outputregions__);
				m.sdttoentity(e);
				_outputregions__.add(e);
			}
		}
		obj.setProperty("OutputRegions", _outputregions__);
		
		return true ;
	}

	public detectobjects( int remoteHandle )
	{
		// Builds its own ModelContext from this class when the caller supplies none.
		super( remoteHandle, new ModelContext( detectobjects.class ), "" );
	}

	public detectobjects( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle, context, "");
	}

	/**
	 * Returns only the regions. The messages come back through the message array's element 0.
	 */
	public GXBaseCollection<SdtOutputRegion> executeUdp( String aP0 ,
								  SdtProvider aP1 ,
								  GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.AV8image = aP0;
		this.AV12provider = aP1;
		this.AV11Messages = aP2[0];
		this.messagesOut = aP2;
		// This holder is private to the call, and cleanup fills its element 0 with the regions
		// that are returned below.
		this.regionsOut = new GXBaseCollection[]{ new GXBaseCollection<SdtOutputRegion>() };
		initialize();
		privateExecute();
		return regionsOut[0] ;
	}

	public void execute( String aP0 ,
						 SdtProvider aP1 ,
						 GXBaseCollection<SdtMessages_Message>[] aP2 ,
						 GXBaseCollection<SdtOutputRegion>[] aP3 )
	{
		// The public entry point only forwards, so both entry points share one field setup and
		// execution path.
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( String aP0 ,
							  SdtProvider aP1 ,
							  GXBaseCollection<SdtMessages_Message>[] aP2 ,
							  GXBaseCollection<SdtOutputRegion>[] aP3 )
	{
		// Inputs and out-holders are set before initialize, which resets only the working fields
		// and leaves these untouched.
		this.AV8image = aP0;
		this.AV12provider = aP1;
		this.AV11Messages = aP2[0];
		this.messagesOut = aP2;
		this.regionsOut = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// Output messages come only from this run. Whatever aP2[0] held is dropped here.
		AV11Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle) ;
		// A provider with an empty name stops the run early. For example, name "" yields exactly
		// one message of type 1 with id GXAI6000 and zero regions.
		if ( GXutil.strcmp("", AV12provider.getgxTv_SdtProvider_Name()) == 0 )
		{
			AV13Exception = "GXAI6000";
			AV10message = new SdtMessages_Message(remoteHandle, context);
			AV10message.setgxTv_SdtMessages_Message_Type((byte)1);
			AV10message.setgxTv_SdtMessages_Message_Id(AV13Exception);
			AV10message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV13Exception), ""));
			// Inserting at index 0 puts this message first in the list.
			AV11Messages.add(AV10message, 0);
			returnInSub = true;
			cleanup();
			return  ;
		}
		/* Environment 2 runs the on-device inference; otherwise the cloud procedure is invoked. */
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			regionsTemp = AV9OutputRegions;
			messagesRef[0] = AV11Messages;
			regionsRef[0] = regionsTemp;
			// The device procedure receives the messages and regions through one-slot arrays, and
			// its results are read back from element 0 afterwards.
			new com.quarovo.quarovo.image.inference.device.detectobjects(remoteHandle, context).execute( AV8image,  AV12provider, messagesRef, regionsRef );
			AV11Messages = messagesRef[0];
			regionsTemp = regionsRef[0];
			AV9OutputRegions = regionsTemp;
		}
		else
		{
			regionsTemp = AV9OutputRegions;
			inProperties = AndroidContext.ApplicationContext.createPropertyObject();
			// The cloud procedure takes positional properties: "0" is the trimmed image string and
			// "1" is the provider entity.
			inProperties.setProperty( "0",  GXutil.trim( AV8image));
			inProvider = (IEntity)AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			// With a null provider, an empty Provider entity is sent instead.
			if (AV12provider != null)
				AV12provider.sdttoentity(inProvider);
			inProperties.setProperty( "1", inProvider);
			messagesRef[0] = AV11Messages;
			regionsRef[0] = regionsTemp;
			// The procedure is run by name. If it returns null, the messages stay empty and the
			// regions stay the empty collection from initialize, so the GXAI6001 check below
			// fires.
			outProperties = (IPropertiesObject)AndroidContext.ApplicationContext.runGxObjectFromProcedure( "quarovo.image.inference.cloud.detectobjects",  inProperties );
			if ( outProperties != null  )
			{
				AV11Messages = new GXBaseCollection<SdtMessages_Message>();
				// Output property "1" holds the message entities and "2" holds the region
				// entities. Each is copied into a new collection, and a missing list leaves that
				// collection empty.
				outMessagesList = (List)outProperties.getProperty( "1");
				if (outMessagesList != null)
				{
					for(IEntity entity : (List<IEntity>)outMessagesList )	
					{
						SdtMessages_Message _m = new SdtMessages_Message();
						_m.entitytosdt( entity);
						AV11Messages.add(_m);
					}
				}
				regionsTemp = new GXBaseCollection<SdtOutputRegion>();
				outRegionsList = (List)outProperties.getProperty( "2");
				if (outRegionsList != null)
				{
					for(IEntity entity : (List<IEntity>)outRegionsList )	
					{
						SdtOutputRegion _m = new SdtOutputRegion();
						_m.entitytosdt( entity);
						regionsTemp.add(_m);
					}
				}
			}
			// Both branches end with AV9OutputRegions holding the result, which is what the
			// emptiness check and cleanup read.
			AV9OutputRegions = regionsTemp;
		}
		// Only when there are neither regions nor messages. The GXAI6001 description gets %1
		// replaced by the program name (for example "QuaroVo.Image.DetectObjects"), %2 by the
		// provider type description and %3 by the environment name.
		if ( (0==AV9OutputRegions.size()) && (0==AV11Messages.size()) )
		{
			AV13Exception = "GXAI6001";
			AV10message = new SdtMessages_Message(remoteHandle, context);
			AV10message.setgxTv_SdtMessages_Message_Type((byte)0);
			AV10message.setgxTv_SdtMessages_Message_Id(AV13Exception);
			AV10message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV13Exception), ""));
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%1", AV18Pgmname));
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%2", gxdomainprovidertype.getDescription(httpContext,AV12provider.getgxTv_SdtProvider_Type())));
			environmentName = "";
			environmentNameOut[0] = environmentName;
			// environmentname returns its result through element 0 of a one-slot array, so the
			// value is read back from that slot.
			new environmentname(remoteHandle, context).execute( environmentNameOut );
			environmentName = environmentNameOut[0];
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%3", environmentName));
			// The GXAI6001 message has type 0, unlike the type 1 used for GXAI6000. With no
			// regions, it becomes the single entry in the list.
			AV11Messages.add(AV10message, 0);
			returnInSub = true;
			cleanup();
			return  ;
		}
		cleanup();
	}

	protected void cleanup( )
	{
		// Publishes the results to the caller's holders before exiting. All three exits from
		// privateExecute pass through here, so the holders are always written.
		messagesOut[0] = AV11Messages;
		regionsOut[0] = AV9OutputRegions;
		this.CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// Resets per-call working state. Collections start empty, which is why an unanswered cloud
		// call ends with zero regions.
		AV9OutputRegions = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle) ;
		AV13Exception = "";
		AV10message = new SdtMessages_Message(remoteHandle, context);
		regionsTemp = new GXBaseCollection<SdtOutputRegion>(SdtOutputRegion.class, "OutputRegion", "QuaroVo", remoteHandle) ;
		messagesRef = new GXBaseCollection[1] ;
		regionsRef = new GXBaseCollection[1] ;
		AV18Pgmname = "";
		environmentName = "";
		environmentNameOut = new String[1] ;
		/* GeneXus formulas. */
		AV18Pgmname = "QuaroVo.Image.DetectObjects" ;
	}

	protected void CloseOpenCursors( )
	{
	}

	private SdtMessages_Message AV10message ;
	private GXBaseCollection<SdtMessages_Message> AV11Messages ;
	private SdtProvider AV12provider ;
	private String AV13Exception ;
	private String AV18Pgmname ;
	private String AV8image ;
	private String environmentName ;
	private GXBaseCollection<SdtOutputRegion> regionsTemp ;
	private String[] environmentNameOut ;
	/**
	 * Scratch one-slot holders used to pass collections to the device procedure and get them back.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesRef ;
	private GXBaseCollection<SdtOutputRegion>[] regionsRef ;
	/**
	 * Caller-owned holders that cleanup fills. They are set by execute_int or executeUdp before
	 * initialize runs.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private GXBaseCollection<SdtOutputRegion>[] regionsOut ;
	private GXBaseCollection<SdtOutputRegion> AV9OutputRegions ;
	private IEntity inProvider;
	private IPropertiesObject inProperties;
	private List<IEntity> outMessagesList;
	private List<IEntity> outRegionsList;
	private IPropertiesObject outProperties;
	private boolean returnInSub;
}
