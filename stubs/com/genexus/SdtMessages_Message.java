// Stands in for the app runtime: its own Messages.Message SDT (Id, Type, Description).
package com.genexus;

import com.artech.base.services.IEntity;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

public final  class SdtMessages_Message extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtMessages_Message( )
	{
		this(  new ModelContext(SdtMessages_Message.class));
	}

	public SdtMessages_Message( ModelContext context )
	{
		super( context, "SdtMessages_Message");
	}

	public SdtMessages_Message( int remoteHandle ,
			                    ModelContext context )
	{
		super( remoteHandle, context, "SdtMessages_Message");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	public void sdttoentity( IEntity entity )
	{
		entity.setProperty("Id", GXutil.trim( gxTv_SdtMessages_Message_Id));
		entity.setProperty("Type", GXutil.trim( GXutil.str( gxTv_SdtMessages_Message_Type, 2, 0)));
		entity.setProperty("Description", GXutil.trim( gxTv_SdtMessages_Message_Description));
	}

	public void entitytosdt( IEntity entity )
	{
		setgxTv_SdtMessages_Message_Id( entity.optStringProperty("Id") );
		setgxTv_SdtMessages_Message_Type( (byte)(GXutil.lval( entity.optStringProperty("Type"))) );
		setgxTv_SdtMessages_Message_Description( entity.optStringProperty("Description") );
	}

	public short readxml( XMLReader oReader ,
			              String sName )
	{
		short readResult = 1;
		formatError = false;
		sTagName = oReader.getName();
		if ( oReader.getIsSimple() == 0 )
		{
			readResult = oReader.read();
			nOutParmCount = (short)(0);
			while ( (GXutil.strcmp(oReader.getName(), sTagName)!=0 || oReader.getNodeType() == 1 ) && (readResult > 0) )
			{
				readOk = (short)(0);
				readElement = (boolean)(false);
				if ( GXutil.strcmp2(oReader.getLocalName(), "Id") )
				{
					gxTv_SdtMessages_Message_Id = oReader.getValue();
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "Type") )
				{
					gxTv_SdtMessages_Message_Type = (byte)(GXutil.lval( oReader.getValue()));
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "Description") )
				{
					gxTv_SdtMessages_Message_Description = oReader.getValue();
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				if ( ! readElement )
				{
					readOk = (short)(1);
					readResult = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					readResult = (short) (nOutParmCount * -1) ;
				}
			}
		}
		return readResult ;
	}

	public void writexml( XMLWriter oWriter ,
			              String sName ,
			              String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( XMLWriter oWriter ,
			              String sName ,
			              String sNamespace ,
			              boolean sIncludeState )
	{
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "Message" : sName );
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "Messages";
		}
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("Id", gxTv_SdtMessages_Message_Id);
		if ( GXutil.strcmp(sNamespace, "Messages") != 0 )
		{
			oWriter.writeAttribute("xmlns", "Messages");
		}
		oWriter.writeElement("Type", GXutil.trim( GXutil.str( gxTv_SdtMessages_Message_Type, 2, 0)));
		if ( GXutil.strcmp(sNamespace, "Messages") != 0 )
		{
			oWriter.writeAttribute("xmlns", "Messages");
		}
		oWriter.writeElement("Description", gxTv_SdtMessages_Message_Description);
		if ( GXutil.strcmp(sNamespace, "Messages") != 0 )
		{
			oWriter.writeAttribute("xmlns", "Messages");
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true);
	}

	public void tojson( boolean includeState ,
			            boolean includeNonInitialized )
	{
		AddObjectProperty("Id", gxTv_SdtMessages_Message_Id, false, false);
		AddObjectProperty("Type", gxTv_SdtMessages_Message_Type, false, false);
		AddObjectProperty("Description", gxTv_SdtMessages_Message_Description, false, false);
	}

	public String getgxTv_SdtMessages_Message_Id( )
	{
		return gxTv_SdtMessages_Message_Id ;
	}

	public void setgxTv_SdtMessages_Message_Id( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtMessages_Message_Id = value;
	}

	/**
	 * This stub has no getter to go with this setter, unlike the runtime's generated SDT, which
	 * has getgxTv_SdtMessages_Message_Type. As a result, GXBaseCollection.sort with a "[Type]" key
	 * finds no matching property here and reads every Type as null, so that key never orders
	 * messages and ties fall to the next key.
	 */
	public void setgxTv_SdtMessages_Message_Type( byte value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtMessages_Message_Type = value;
	}

	public String getgxTv_SdtMessages_Message_Description( )
	{
		return gxTv_SdtMessages_Message_Description ;
	}

	public void setgxTv_SdtMessages_Message_Description( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtMessages_Message_Description = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		gxTv_SdtMessages_Message_Id = "";
		sdtIsNull = (byte)(1);
		gxTv_SdtMessages_Message_Type = 0;
		gxTv_SdtMessages_Message_Description = "";
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtMessages_Message Clone( )
	{
		return (SdtMessages_Message)(clone());
	}

	protected byte sdtIsNull;
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected boolean formatError;
	protected String sTagName;
	protected String gxTv_SdtMessages_Message_Id;
	protected byte gxTv_SdtMessages_Message_Type;
	protected String gxTv_SdtMessages_Message_Description;
}
