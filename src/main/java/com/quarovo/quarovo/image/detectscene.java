/*
 * Classifies the scene in an image through a configured provider, returning SdtOutputLabel results
 * plus messages. execute(IPropertiesObject) reads the image, provider and Messages properties,
 * runs the typed execute, and publishes "Messages" and "OutputLabels" entity lists. The typed
 * paths set input fields and out-holders, then call initialize and privateExecute. privateExecute
 * rejects a provider without a name, calls the on-device or cloud detectscene procedure, and adds
 * a GXAI6001 message when no labels and no messages came back. cleanup copies the results into
 * element 0 of the caller's arrays. The working state is held in fields, so an instance must not
 * run two calls at once.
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
import com.quarovo.quarovo.SdtOutputLabel;
import com.quarovo.quarovo.configuration.SdtProvider;
import com.quarovo.quarovo.configuration.gxdomainprovidertype;
import com.quarovo.quarovo.zcommon.gxdomainexception;
import com.quarovo.quarovo.zcommon.misc.environmentname;
import com.solnero.genexus.common.SdtRuntime;

import java.util.List;

public final  class detectscene extends GXProcedure implements IGxProcedure
{
	/**
	 * Returns true on every path, including after a GXAI6000 or GXAI6001 outcome. The caller must
	 * inspect Messages to tell success from failure.
	 */
	public boolean execute( IPropertiesObject obj )
	{
		SdtProvider _provider = new SdtProvider();
		// The one-slot arrays let the typed execute hand back collections, because cleanup
		// replaces element 0 instead of filling the arrays created here.
		GXBaseCollection<SdtMessages_Message>[] _Messages = new GXBaseCollection[]{new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "internal", "")};
		GXBaseCollection<SdtOutputLabel>[] _outputlabels = new GXBaseCollection[]{new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "internal", "")};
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
		// On return, element 0 of both arrays points at the collections built inside
		// privateExecute.
		execute(_image,_provider,_Messages,_outputlabels);
		
		IEntityList _Messages__ = AndroidContext.ApplicationContext.createEntityList(); 
		// This only matters if a null collection was written back from the device branch.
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
		// The input messages are overwritten, because the run discards them and builds its own
		// list.
		obj.setProperty("Messages", _Messages__);
		
		IEntityList _outputlabels__ = AndroidContext.ApplicationContext.createEntityList(); 
		if (_outputlabels[0] != null )
		{
			for (int i=0; i< _outputlabels[0].size(); i++)
			{
				SdtOutputLabel  m = (SdtOutputLabel) _outputlabels[0].elementAt(i);
				IEntity e = (IEntity)AndroidContext.ApplicationContext.createEntity("quarovo","OutputLabel" , null, _outputlabels__);
				m.sdttoentity(e);
				_outputlabels__.add(e);
			}
		}
		// An empty label list is still published, so the property is always set after a call.
		obj.setProperty("OutputLabels", _outputlabels__);
		
		return true ;
	}

	public detectscene( int remoteHandle )
	{
		// This variant creates a ModelContext for this class itself.
		super( remoteHandle, new ModelContext( detectscene.class ), "" );
	}

	public detectscene( int remoteHandle ,
					   ModelContext context )
	{
		super( remoteHandle, context, "");
	}

	/**
	 * Returns only the labels. The messages come back through the message array's element 0.
	 */
	public GXBaseCollection<SdtOutputLabel> executeUdp( String aP0 ,
								 SdtProvider aP1 ,
								 GXBaseCollection<SdtMessages_Message>[] aP2 )
	{
		this.AV9image = aP0;
		this.AV12provider = aP1;
		this.AV11Messages = aP2[0];
		this.messagesOut = aP2;
		// A new one-slot holder that cleanup fills, and its element 0 is what this method returns.
		this.labelsOut = new GXBaseCollection[]{ new GXBaseCollection<SdtOutputLabel>() };
		initialize();
		privateExecute();
		return labelsOut[0] ;
	}

	public void execute( String aP0 ,
						 SdtProvider aP1 ,
						 GXBaseCollection<SdtMessages_Message>[] aP2 ,
						 GXBaseCollection<SdtOutputLabel>[] aP3 )
	{
		// Forwards to execute_int, the shared setup path.
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( String aP0 ,
							  SdtProvider aP1 ,
							  GXBaseCollection<SdtMessages_Message>[] aP2 ,
							  GXBaseCollection<SdtOutputLabel>[] aP3 )
	{
		// These assignments must come before initialize, which leaves them alone but resets all
		// the scratch fields.
		this.AV9image = aP0;
		this.AV12provider = aP1;
		this.AV11Messages = aP2[0];
		this.messagesOut = aP2;
		this.labelsOut = aP3;
		initialize();
		privateExecute();
	}

	protected void privateExecute( )
	{
		// The message list always begins empty, so messages passed in by the caller never reach
		// the output.
		AV11Messages = new GXBaseCollection<SdtMessages_Message>(SdtMessages_Message.class, "Message", "GeneXus", remoteHandle) ;
		// Worked case: a provider named "" returns one type 1 GXAI6000 message and zero labels,
		// without calling any inference procedure.
		if ( GXutil.strcmp("", AV12provider.getgxTv_SdtProvider_Name()) == 0 )
		{
			AV13Exception = "GXAI6000";
			AV10message = new SdtMessages_Message(remoteHandle, context);
			AV10message.setgxTv_SdtMessages_Message_Type((byte)1);
			AV10message.setgxTv_SdtMessages_Message_Id(AV13Exception);
			AV10message.setgxTv_SdtMessages_Message_Description(httpContext.getMessage( gxdomainexception.getDescription(httpContext,AV13Exception), ""));
			AV11Messages.add(AV10message, 0);
			returnInSub = true;
			cleanup();
			return  ;
		}
		/* Environment 2 runs the on-device inference; otherwise the cloud procedure is invoked. */
		if ( new SdtRuntime(remoteHandle, context).getgxTv_SdtRuntime_Environment() == 2 )
		{
			labelsTemp = AV8OutputLabels;
			messagesRef[0] = AV11Messages;
			labelsRef[0] = labelsTemp;
			// Collections travel to the device procedure in one-slot arrays, and the updated
			// references are copied back from element 0.
			new com.quarovo.quarovo.image.inference.device.detectscene(remoteHandle, context).execute( AV9image,  AV12provider, messagesRef, labelsRef );
			AV11Messages = messagesRef[0];
			labelsTemp = labelsRef[0];
			AV8OutputLabels = labelsTemp;
		}
		else
		{
			labelsTemp = AV8OutputLabels;
			inProperties = AndroidContext.ApplicationContext.createPropertyObject();
			// Positional inputs for the cloud procedure: "0" is the trimmed image and "1" is the
			// provider entity, which stays empty if AV12provider is null.
			inProperties.setProperty( "0",  GXutil.trim( AV9image));
			inProvider = (IEntity)AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider", null);
			if (AV12provider != null)
				AV12provider.sdttoentity(inProvider);
			inProperties.setProperty( "1", inProvider);
			messagesRef[0] = AV11Messages;
			labelsRef[0] = labelsTemp;
			// If the cloud procedure returns null, the messages stay empty and the labels keep the
			// empty collection from initialize, which leads to GXAI6001.
			outProperties = (IPropertiesObject)AndroidContext.ApplicationContext.runGxObjectFromProcedure( "quarovo.image.inference.cloud.detectscene",  inProperties );
			if ( outProperties != null  )
			{
				AV11Messages = new GXBaseCollection<SdtMessages_Message>();
				// Results come back under "1" for messages and "2" for labels, and each entity is
				// converted into a new collection.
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
				labelsTemp = new GXBaseCollection<SdtOutputLabel>();
				outLabelsList = (List)outProperties.getProperty( "2");
				if (outLabelsList != null)
				{
					for(IEntity entity : (List<IEntity>)outLabelsList )	
					{
						SdtOutputLabel _m = new SdtOutputLabel();
						_m.entitytosdt( entity);
						labelsTemp.add(_m);
					}
				}
			}
			// Both branches finish by storing labels in AV8OutputLabels, which the emptiness test
			// and cleanup use.
			AV8OutputLabels = labelsTemp;
		}
		// Only when there are neither labels nor messages. The GXAI6001 description gets %1
		// replaced by the program name (for example "QuaroVo.Image.DetectScene"), %2 by the
		// provider type description and %3 by the environment name.
		if ( (0==AV8OutputLabels.size()) && (0==AV11Messages.size()) )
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
			// environmentname writes the environment name into the single slot of
			// environmentNameOut.
			new environmentname(remoteHandle, context).execute( environmentNameOut );
			environmentName = environmentNameOut[0];
			AV10message.setgxTv_SdtMessages_Message_Description( GXutil.strReplace( AV10message.getgxTv_SdtMessages_Message_Description(), "%3", environmentName));
			// Type 0 here versus type 1 for GXAI6000. Index 0 places it first, and it is the only
			// message in this case.
			AV11Messages.add(AV10message, 0);
			returnInSub = true;
			cleanup();
			return  ;
		}
		cleanup();
	}

	protected void cleanup( )
	{
		// Hands the labels and messages to the caller's holders before exitApplication. Each
		// return in privateExecute goes through here.
		messagesOut[0] = AV11Messages;
		labelsOut[0] = AV8OutputLabels;
		this.CloseOpenCursors();
		exitApplication();
	}

	public void initialize( )
	{
		// Starts each run with empty label collections and fresh scratch arrays.
		AV8OutputLabels = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle) ;
		AV13Exception = "";
		AV10message = new SdtMessages_Message(remoteHandle, context);
		labelsTemp = new GXBaseCollection<SdtOutputLabel>(SdtOutputLabel.class, "OutputLabel", "QuaroVo", remoteHandle) ;
		messagesRef = new GXBaseCollection[1] ;
		labelsRef = new GXBaseCollection[1] ;
		AV18Pgmname = "";
		environmentName = "";
		environmentNameOut = new String[1] ;
		/* GeneXus formulas. */
		AV18Pgmname = "QuaroVo.Image.DetectScene" ;
	}

	protected void CloseOpenCursors( )
	{
	}

	private SdtMessages_Message AV10message ;
	private GXBaseCollection<SdtMessages_Message> AV11Messages ;
	private SdtProvider AV12provider ;
	private String AV13Exception ;
	private String AV18Pgmname ;
	private String AV9image ;
	private String environmentName ;
	private GXBaseCollection<SdtOutputLabel> labelsTemp ;
	private String[] environmentNameOut ;
	/**
	 * Scratch holders for exchanging collections with the device procedure.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesRef ;
	private GXBaseCollection<SdtOutputLabel>[] labelsRef ;
	/**
	 * Holders owned by the caller and filled by cleanup.
	 */
	private GXBaseCollection<SdtMessages_Message>[] messagesOut ;
	private GXBaseCollection<SdtOutputLabel>[] labelsOut ;
	private GXBaseCollection<SdtOutputLabel> AV8OutputLabels ;
	private IEntity inProvider;
	private IPropertiesObject inProperties;
	private List<IEntity> outMessagesList;
	private List<IEntity> outLabelsList;
	private IPropertiesObject outProperties;
	private boolean returnInSub;
}
